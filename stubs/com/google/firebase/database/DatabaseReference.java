// Replacement for Firebase Realtime Database's DatabaseReference (com.google.firebase.database): a
// '/'-separated path into the in-process JSON tree of FirebaseDatabase.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> names = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, String.join("/", names) + "/" + name);
    }

    /** Stores the value's JSON at this node; null removes the node. */
    public void setValue(Object value) {
        // Unlike Firebase, whose setValue returns a Task and sends the write to a server, this
        // changes the in-process tree at once and returns nothing.
        synchronized (database) {
            JsonElement json = value == null ? null : new Gson().toJsonTree(value);
            JsonObject parent = database.root;
            for (String name : names.subList(0, names.size() - 1)) {
                JsonElement next = parent.get(name);
                if (next == null || !next.isJsonObject()) {
                    if (json == null) {
                        return;
                    }
                    next = new JsonObject();
                    parent.add(name, next);
                }
                parent = next.getAsJsonObject();
            }
            String last = names.get(names.size() - 1);
            if (json == null) {
                parent.remove(last);
            } else {
                parent.add(last, json);
            }
        }
    }

    /** Delivers a snapshot of this node's current value on the main thread's next turn. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // This stub only ever calls onDataChange, while Firebase calls onCancelled when a read is
        // refused.
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(new DataSnapshot(read())));
    }

    private JsonElement read() {
        synchronized (database) {
            JsonElement node = database.root;
            for (String name : names) {
                if (node == null || !node.isJsonObject()) {
                    return null;
                }
                node = node.getAsJsonObject().get(name);
            }
            return node == null ? null : node.deepCopy();
        }
    }
}
