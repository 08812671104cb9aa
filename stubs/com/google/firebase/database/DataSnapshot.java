// Replacement for Firebase Realtime Database's DataSnapshot (com.google.firebase.database): a copy of
// one node of the in-process JSON tree.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /** Converts the node back through Gson, or gives null where the node is absent. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : new Gson().fromJson(value, valueType);
    }
}
