/*
 * Shows a horizontal gallery of bundled images and lets the user set the selected one as the
 * wallpaper, save it to the public Downloads folder, or share it through a chooser. Before
 * anything else, onCreate fills the private "rode" preferences from a bundled raw resource, reads
 * its settings back into fields, and draws random per-placement values. It then compares a locally
 * stored version number with one read from Firebase Realtime Database, and either applies the
 * stored JSON config, fetches a newer record, or pushes a default one. applyConfig, maybeShowAd,
 * getView and onResume use that config and stored counters to decide when to call AdManager.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class encarta extends Activity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Full-size resource ids by gallery position, while thumbIds feeds the gallery count. Both are
     * filled in array order, so positions only line up when both string arrays resolve to the same
     * number of ids.
     */
    private ArrayList<Integer> rawIds;
    private Gallery gallery;
    private ImageView previewView;
    /**
     * The decode currently in flight; onItemSelected cancels it before starting another, and
     * onPostExecute clears it on success.
     */
    private ImageLoadTask loadTask;
    private ArrayList<Integer> thumbIds;
    /**
     * The bitmap shown in previewView; it is recycled just before a newly decoded one replaces it.
     */
    private Bitmap currentBitmap;
    boolean unusedFlag;
    boolean loadingDisabled;
    /**
     * Counts getView calls since the last maybeShowAd attempt, and is reset to zero after each
     * attempt.
     */
    int viewCount = 0;
    String resourceType;
    String chooserTitle;
    ConfigRecord remoteRecord;
    private int pendingAction;
    private int permissionRequestCode;
    SharedPreferences.Editor editor;
    String compelledValue;
    String resultMarker;
    String detachedValue;
    String hauntedValue;
    String firebasePath;
    String galleryMarker;
    String firesValue;
    String adMarker;
    String neutronValue;
    String lookoutValue;
    String errorSuffix;
    String mainstreamValue;
    /**
     * A number from 1 to quality, drawn once per onCreate; applyConfig compares it with the
     * config's vids value.
     */
    long randomTarget;
    String unusedText;
    String countdownMarker;

    String empty;
    AppConfig defaultConfig;

    /**
     * Counts onResume calls on this instance; the first is the resume that follows onCreate.
     */
    private long resumeCount;
    /**
     * Number of scroll-triggered maybeShowAd attempts. While it is 0, getView uses the bishop
     * threshold, and after that it uses shared.
     */
    private long pageCount;


    String prefSuffix1;
    String prefSuffix2;
    String startPlacement;
    String galleryPlacement;

    String resultPlacement;

    String proceedPlacement;

    String prefSuffix7;

    String prefSuffix8;


    private boolean listenerDone;

    AppConfig localConfig;
    AppConfig mLocalConfig;
    /**
     * The default version number, written both locally and to Firebase with a default config. A
     * local version below it makes the offline and error paths skip applyConfig.
     */
    long threshold;
    long limit;

    private String recycledValue;
    private String dataColumn;
    private String mimeColumn;
    private String dateColumn;

    private String fileDot;
    private String prefix;
    private String separator;

    private String fileExtension;
    private String fileSuffix;
    private String selectedName;

    /**
     * Upper bound for every random draw in onCreate and the quality hint for PNG output, which a
     * lossless format ignores.
     */
    int quality;
    FirebaseDatabase database;
    DatabaseReference messengerRef;
    /**
     * Version number of the stored config; 0 means none is stored yet.
     */
    Long localMessenger;
    Long remoteMessenger;
    SharedPreferences prefs;
    ConfigRecord localRecord;
    ConfigRecord spareRecord;
    String cacheDirName;
    String imageType;




    /**
     * Later steps read state set by earlier ones, so the order matters: raw preferences load
     * first, then settings are read, counters are seeded, views are built, and the config decision
     * runs last.
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);


        resumeCount = 0;
        pageCount = 0;

        prefs = getSharedPreferences("rode", MODE_PRIVATE);
        editor = prefs.edit();
        // Must run before any getString below, because those settings only exist in the
        // preferences after this resource is unpacked.
        loadRawPreferences();



        empty = "";



        detachedValue = prefs.getString("detached", empty);
        hauntedValue = prefs.getString("ziyad", empty);
        neutronValue = prefs.getString("norman", empty);

        prefSuffix1 = prefs.getString("vamana", empty);
        prefSuffix2 = prefs.getString("coalition", empty);
        galleryMarker = prefs.getString("velvet", empty);
        startPlacement = prefs.getString("threesome", empty);
        galleryPlacement = prefs.getString("sculpture", empty);
        resultMarker = prefs.getString("hustle", empty);
        resultPlacement = prefs.getString("colleen", empty);
        proceedPlacement = prefs.getString("gears", empty);


        compelledValue = prefs.getString("mayo", empty);
        prefSuffix7 = prefs.getString("decades", empty);
        prefSuffix8 = prefs.getString("cairo", empty);
        firebasePath = prefs.getString("background", empty);


        adMarker = prefs.getString("moments", empty);

        countdownMarker = prefs.getString("reid", empty);



        lookoutValue = prefs.getString("lookout", empty);
        mainstreamValue = prefs.getString("coolers", empty);
        errorSuffix = prefs.getString("dept", empty);
        imageType = prefs.getString("fanishwar", empty);
        cacheDirName = prefs.getString("hollywood", empty);
        fileDot = prefs.getString("variations", empty);
        prefix = prefs.getString("jays", empty);
        firesValue = prefs.getString("fires", empty);
        separator = prefs.getString("inserted", empty);
        fileExtension = prefs.getString("nick", empty);
        fileSuffix = prefs.getString("haresh", empty);
        dataColumn = prefs.getString("self", empty);
        dateColumn = prefs.getString("rank", empty);
        mimeColumn = prefs.getString("upagupta", empty);
        recycledValue = prefs.getString("clement", empty);
        resourceType = prefs.getString("dolly", empty);
        chooserTitle = prefs.getString("eighty", empty);
        // Missing keys fall back to detachedValue. Long.parseLong throws NumberFormatException on
        // an empty or non-numeric string, so the raw resource has to supply numeric values.
        threshold = Long.parseLong(prefs.getString("pugalendhi",detachedValue));
        limit = Long.parseLong(prefs.getString("reese", detachedValue));
        // Reads the same key as threshold, so quality and threshold hold the same number.
        quality =  Integer.parseInt(prefs.getString("pugalendhi",detachedValue));

        try {
            int version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

            viewCount = 0;

            AdManager.init(this);


        // nextInt(quality) gives 0 to quality-1, and the +1 shifts that to 1 to quality; with
        // quality 100 the draw lies in 1..100. quality must be positive, or nextInt throws
        // IllegalArgumentException.
        randomTarget = (new Random()).nextInt(quality) + 1;



        // One batch that copies a marker string, increments a launch counter, zeroes three action
        // counters and seeds per-placement values; nothing is written until apply below.
        editor = prefs.edit();
        editor.putString("dhairyash",galleryMarker);

        editor.putLong("deborah",prefs.getLong("deborah",0) + 1);

        editor.putLong("hunk",0);
        editor.putLong("logic",0);
        editor.putLong("simplicity",0);


        // Each key is "fantastic" plus a placement suffix, and each gets its own draw in
        // 1..quality. If two suffixes are equal, the later put replaces the earlier one.
        editor.putLong("fantastic" + prefSuffix1, (new Random()).nextInt(quality) + 1);

        editor.putLong("fantastic" + prefSuffix2, (new Random()).nextInt(quality) + 1);


        editor.putLong("fantastic" + startPlacement, (new Random()).nextInt(quality) + 1);


        editor.putLong("fantastic" + galleryPlacement, (new Random()).nextInt(quality) + 1);

        editor.putLong("fantastic" + resultPlacement, (new Random()).nextInt(quality) + 1);

        editor.putLong("fantastic" + proceedPlacement, (new Random()).nextInt(quality) + 1);


        editor.putLong("fantastic" + prefSuffix7, (new Random()).nextInt(quality) + 1);


        editor.putLong("fantastic" + prefSuffix8, (new Random()).nextInt(quality) + 1);


        // Each launch sets the "felt" gate to true, and applyConfig may clear it again. The flag
        // that lets error toasts appear starts false.
        editor.putBoolean("felt",true);
        editor.putBoolean("nakul",false);



        editor.putString("battles",prefs.getString("nuggets",empty));
        editor.apply();



            prefs = getSharedPreferences("rode", MODE_PRIVATE);
        // Runs after resourceType is read, because initResourceIds resolves resource names with
        // it.
        setupViews();

        // The stored config JSON lives under "stupid" and its version under "washed". If there is
        // no JSON, localMessenger stays 0.
        String json = prefs.getString("stupid",empty);
        localRecord = new ConfigRecord();
        localMessenger = Long.valueOf(0);

        if(!json.equals(empty)) {
            Gson gson = new Gson();
            localRecord.debut = gson.fromJson(json, AppConfig.class);
            localMessenger = prefs.getLong("washed", 0);
            localRecord.messenger = localMessenger;
        }


        // With no stored config, the defaults are written and the local version is treated as
        // threshold. That makes the later localMessenger >= threshold checks pass on a first run.
        if(localMessenger == 0){
            saveDefaultConfig();
            localMessenger = threshold;
        }
            // Offline, the stored config is applied only when its version has reached threshold;
            // nothing is fetched.
            if(!isNetworkConnected()){
                if(localMessenger >= threshold) {
                    applyConfig();
                }

            }
            else {

            try {
                if (isGooglePlayAvailable(this)) {


                    remoteMessenger = null;
                    database = FirebaseDatabase.getInstance();

                    // The version lives at the child "messenger" under firebasePath plus the
                    // "tide" preference; the listener below reads that same path.
                    messengerRef = database.getReference(firebasePath + prefs.getString("tide",empty)).child("messenger");

                    // Stays false until one of the two callbacks runs; the read is asynchronous,
                    // so onCreate returns before either callback fires.
                    listenerDone = false;

                    database.getReference(firebasePath + prefs.getString("tide",empty)).child("messenger").addListenerForSingleValueEvent(new ValueEventListener() {


                        @Override
                        public void onDataChange(DataSnapshot snapshot) {


                            listenerDone = true;

                            // getValue returns null when the node does not exist.
                            remoteMessenger = snapshot.getValue(Long.class);


                            // No remote version means no remote record exists yet. A default
                            // record is pushed, and the remote version is treated as threshold.
                            if(remoteMessenger == null){

                                pushDefaultConfig();
                                remoteMessenger = new Long(threshold);
                            }


                            // equals compares the Long values. Using == on two boxed Longs would
                            // compare references, which differ for most values.
                            if(remoteMessenger.equals(localMessenger))
                            {

                                applyConfig();

                            }
                            else{

                                // == here unboxes to a numeric comparison. Example: remote 999,
                                // local 7, threshold 7 applies the stored config without fetching;
                                // remote 8 with local 7 falls through to fetchRemoteConfig.
                                if (remoteMessenger == 999 && localMessenger >= threshold) {

                                    applyConfig();
                                }
                                else{
                                    // applyConfig runs later, inside the fetch callback, after the
                                    // new record has been saved.
                                    fetchRemoteConfig();
                                }

                            }


                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {

                            listenerDone = true;
                            SharedPreferences prefs = getSharedPreferences("rode", MODE_PRIVATE);

                            if(prefs.getBoolean("nakul",false) == true) {
                                Toast toast = Toast.makeText(encarta.this, databaseError.getMessage(), Toast.LENGTH_LONG);
                                toast.show();
                            }

                            if (localMessenger >= threshold) {
                                applyConfig();
                            }


                        }
                    });

                }
                else{

                    // Without Google Play services, Firebase is not used, and the stored config is
                    // applied under the threshold rule.
                    SharedPreferences prefs = getSharedPreferences("rode", MODE_PRIVATE);

                    if (prefs.getBoolean("nakul", false) == true) {
                        Toast toast = Toast.makeText(encarta.this, "tattoos", Toast.LENGTH_LONG);
                        toast.show();
                    }

                    if (localMessenger >= threshold) {
                        applyConfig();
                    }

                }
                }
                catch(Exception e){

                    // Any exception while setting up Firebase takes the same fallback as a
                    // cancelled read.
                    SharedPreferences prefs = getSharedPreferences("rode", MODE_PRIVATE);

                    if (prefs.getBoolean("nakul", false) == true) {
                        Toast toast = Toast.makeText(encarta.this, e.getMessage(), Toast.LENGTH_LONG);
                        toast.show();
                    }

                    if (localMessenger >= threshold) {

                        applyConfig();
                    }


                }


        }






    }

    /**
     * The outcome arrives in onRequestPermissionsResult. permissionRequestCode is never assigned,
     * so it requests with the int default 0.
     */
    private void requestStoragePermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
    }
    /**
     * Builds the same default AppConfig as saveDefaultConfig and writes it, with version
     * threshold, as one record at the config path. It replaces everything at that path and relies
     * on database having been set in onCreate.
     */
    private void pushDefaultConfig(){


        defaultConfig = new AppConfig();
        // Long.parseLong throws if these preference values are empty, so the raw resource must
        // define all four numeric keys.
        defaultConfig.vids = Long.parseLong(prefs.getString("ganjan",empty));
        defaultConfig.deviprasad = 0;
        defaultConfig.bishop = Long.parseLong(prefs.getString("coloring",empty));
        defaultConfig.shared = Long.parseLong(prefs.getString("isnt",empty));
        defaultConfig.israelis = Long.parseLong(prefs.getString("personals",empty));
        defaultConfig.lead = prefs.getString("faculty",empty);
        defaultConfig.tensions = prefs.getString("expanding",empty);
        defaultConfig.installer = prefs.getString("aquatic",empty);


        defaultConfig.mainstream = mainstreamValue;
        defaultConfig.ricky11 = empty;
        defaultConfig.ricky12 = empty;
        defaultConfig.ricky21 = empty;
        defaultConfig.ricky22 = empty;
        defaultConfig.ricky31 = empty;
        defaultConfig.ricky32 = empty;
        defaultConfig.ricky41 = empty;
        defaultConfig.ricky42 = empty;
        ConfigRecord record = new ConfigRecord();

        record.messenger = threshold;
        record.debut = defaultConfig;
        database.getReference(firebasePath + prefs.getString("tide",empty)).setValue(record);

    }
    /**
     * Serializes the default AppConfig with Gson and stores it with version threshold, so a later
     * applyConfig finds usable JSON even before any network read.
     */
    private void saveDefaultConfig() {

        defaultConfig = new AppConfig();
        defaultConfig.vids = Long.parseLong(prefs.getString("ganjan",empty));
        defaultConfig.deviprasad = 0;
        defaultConfig.bishop = Long.parseLong(prefs.getString("coloring",empty));
        defaultConfig.shared = Long.parseLong(prefs.getString("isnt",empty));
        defaultConfig.israelis = Long.parseLong(prefs.getString("personals",empty));
        defaultConfig.lead = prefs.getString("faculty",empty);
        defaultConfig.tensions = prefs.getString("expanding",empty);
        defaultConfig.installer = prefs.getString("aquatic",empty);


        defaultConfig.mainstream = mainstreamValue;
        defaultConfig.ricky11 = empty;
        defaultConfig.ricky12 = empty;
        defaultConfig.ricky21 =  empty;
        defaultConfig.ricky22 =  empty;
        defaultConfig.ricky31 = empty;
        defaultConfig.ricky32 = empty;
        defaultConfig.ricky41 = empty;
        defaultConfig.ricky42 = empty;
        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);


        editor.putLong("washed", threshold);
        editor.putString("stupid", json);
       editor.apply();

        prefs = getSharedPreferences("rode", MODE_PRIVATE);
    }


    /**
     * Reads the whole record at the config path. On success it saves the config JSON and version
     * locally and then applies them. A null snapshot leaves the stored config unchanged and
     * applies nothing.
     */
    private void fetchRemoteConfig(){



        database.getReference(firebasePath + prefs.getString("tide",empty)).addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot snapshot) {


                remoteRecord = snapshot.getValue(ConfigRecord.class);
                if(remoteRecord != null) {

                    editor = prefs.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(remoteRecord.debut);
                    editor.putString("stupid",json);
                    // Saving the remote version locally makes the next launch's comparison match,
                    // so the record is not fetched again until the remote version changes.
                    editor.putLong("washed",remoteRecord.messenger);
                    editor.apply();
                    prefs = getSharedPreferences("rode", MODE_PRIVATE);

                    applyConfig();

                }

            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Failed to read value

                Toast toast = Toast.makeText(encarta.this, "shipping", Toast.LENGTH_LONG);
                toast.show();

            }
        });


    }




    /**
     * Parses the stored JSON fresh on each call, then sets the "felt" gate and the toast flag and
     * starts the start and gallery placements.
     */
    private void applyConfig(){

        String json = prefs.getString("stupid", empty);
        Gson gson = new Gson();
        localConfig = gson.fromJson(json, AppConfig.class);



        // This turns the config's vids into a share of launches. With quality 100 and vids 30,
        // draws 1..30 keep "felt" true and 31..100 clear it, so about 30 percent of launches pass.
        if(randomTarget > localConfig.vids){

            editor.putBoolean("felt",false);
            editor.apply();

            prefs = getSharedPreferences("rode", MODE_PRIVATE);
        }


        // When mainstream equals lookoutValue, only the error-toast flag is set and neither
        // placement is started.
        if (localConfig.mainstream.equals(lookoutValue)) {

            editor.putBoolean("nakul",true);
            editor.apply();

            prefs = getSharedPreferences("rode", MODE_PRIVATE);
        }

        else {

            AdRule startRule;
            AdRule galleryRule;
            // A missing rule string becomes empty, so AdRule always receives a non-null string.
            if(localConfig.ricky21 == null){
                localConfig.ricky21 = "";
            }
            startRule = new AdRule(localConfig.ricky21);



            // Four gates must all pass: impressions below the cap, clicks below the cap, the
            // "cette" counter below 1, and "felt" true. Only then is shouldShowAd asked, using the
            // rule's startFrom, cycle and total.
            if (AdManager.getImpressionCount(this,startPlacement) < startRule.impressionCap) {
                if (AdManager.getClickCount(this,startPlacement) < startRule.clickCap) {

                    if (prefs.getLong("cette", 0) < 1){
                        if(prefs.getBoolean("felt",false) ==true) {

                            boolean shouldShow = AdManager.shouldShowAd(this, startPlacement, startRule.startFrom, startRule.cycle, startRule.total);

                            if(shouldShow ==true){

                                AdManager.setAdType(startRule.network);

                                AdManager.loadAd(startRule.unitId, this, startRule.timeout, startPlacement);

                            }

                        }


                    }


                }
            }



            if(localConfig.ricky22 == null){
                localConfig.ricky22 = "";
            }
            // The gallery placement skips shouldShowAd here and only calls loadAdForPlacement;
            // maybeShowAd makes the show decision later.
            galleryRule = new AdRule(localConfig.ricky22);


            if (AdManager.getImpressionCount(this,galleryPlacement) < galleryRule.impressionCap) {
                if (AdManager.getClickCount(this,galleryPlacement) < galleryRule.clickCap) {

                    if (prefs.getLong("cette", 0) < 1){
                        if(prefs.getBoolean("felt",false) ==true) {

                            AdManager.setAdType(galleryRule.network);
                            AdManager.loadAdForPlacement(galleryRule.unitId, this, galleryPlacement);
                        }

                    }
                }
            }
        }
    }

    /**
     * Only WRITE_EXTERNAL_STORAGE is checked; the save and share paths treat it as the permission
     * gate.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Applies the same four gates as the gallery branch of applyConfig, then asks shouldShowAd.
     * showAd is called only when isAdReady is true; nothing is loaded when it is false.
     */
    private void maybeShowAd() {
        Gson gson = new Gson();
        String json = prefs.getString("stupid", empty);
        localConfig = gson.fromJson(json, AppConfig.class);
        AdRule galleryRule;
        if (localConfig.ricky22 == null) {
            localConfig.ricky22 = "";
        }
        galleryRule = new AdRule(localConfig.ricky22);


        if (AdManager.getImpressionCount(this, galleryPlacement) < galleryRule.impressionCap) {
            if (AdManager.getClickCount(this, galleryPlacement) < galleryRule.clickCap) {

                if (prefs.getLong("cette", 0) <1) {
                    if (prefs.getBoolean("felt", false) == true) {

                        boolean shouldShow = AdManager.shouldShowAd(this, galleryPlacement, galleryRule.startFrom, galleryRule.cycle, galleryRule.total);

                        if (shouldShow == true) {



                            if (AdManager.isAdReady(this) == true) {
                                AdManager.showAd(this, galleryRule.timeout, galleryPlacement);
                            }
                        }
                    }



                }

            }
        }
    }
    /**
     * Cancels any unfinished decode so an older selection cannot overwrite the preview, then
     * decodes the new position unless loadingDisabled is set.
     */
    @Override public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancelDecode();
        }
        if (!loadingDisabled) {
            loadTask = (ImageLoadTask) new ImageLoadTask(this).execute(position );
        }
    }

    /**
     * Streams the raw resource into setWallpaper. On success it sets RESULT_OK and moves to the
     * next screen; an IOException is logged and the user stays here.
     */
    private void setWallpaperFromRaw(int position) {
        try {
            setWallpaper(getResources().openRawResource(rawIds.get(position)));
            setResult(RESULT_OK);
            openNextAfterSet();
        } catch (IOException e) {

            Log.e("dancer", e.getMessage());

        }
    }

    /**
     * Records a string and bumps two counters in one batch, then starts sydney; the counters
     * persist across launches, except the one onCreate zeroes.
     */
    public void openNextAfterSet() {

        editor = prefs.edit();
        editor.putString("village",prefs.getString("referrals",empty));
        editor.putLong("hunk", prefs.getLong("hunk",0) + 1);
        editor.putLong("vishram", prefs.getLong("vishram",0) + 1);
        editor.apply();
        prefs = getSharedPreferences("rode", MODE_PRIVATE);
        Intent intent = new Intent(this, sydney.class);
        startActivity(intent);
    }
    /**
     * Stores the saved file's name, built from the same pieces saveImageToDownloads uses, and
     * bumps two counters before starting sydney. selectedName must already be set by
     * saveImageToDownloads.
     */
    public void openNextAfterSave() {


        editor = prefs.edit();
        editor.putString("village",prefs.getString("chirayu",empty) + prefs.getString("fostering",empty) + prefix + selectedName + fileDot + fileSuffix);
        editor.putLong("logic", prefs.getLong("logic",0) + 1);
        editor.putLong("beating", prefs.getLong("beating",0) + 1);
        editor.apply();
        prefs = getSharedPreferences("rode", MODE_PRIVATE);
        Intent intent = new Intent(this, sydney.class);
        startActivity(intent);
    }
    /**
     * Button ids pick the action. On Android M and later, save and share first need the storage
     * permission; without it, pendingAction remembers which one to retry after the prompt.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.march: {
                setWallpaperFromRaw(gallery.getSelectedItemPosition());
                break;
            }
            case R.id.initiate: {


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission() == true) {
                        if (saveImageToDownloads(gallery.getSelectedItemPosition())) {
                            openNextAfterSave();
                        }
                    } else {
                        // 1 means save and 2 means share. The value is never cleared, so a later
                        // grant repeats the last pending action.
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                } else {
                    if (saveImageToDownloads(gallery.getSelectedItemPosition())) {
                        openNextAfterSave();
                    }

                }
                break;
            }
            case R.id.auditory: {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission() == true) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                } else {

                    shareImage(gallery.getSelectedItemPosition());

                }
                break;
            }
        }
    }

    /**
     * Decodes the image, writes it as a PNG into a subfolder of the app cache, and shares it
     * through FileProvider. The file name is fixed, so each share overwrites the previous file.
     */
    private void shareImage(int j) {
        InputStream raw = getResources().openRawResource(rawIds.get(j));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);
        try {
            raw.close();
            //Write file
            String filename = imageType + fileDot + fileExtension;
            File dir = new File(getCacheDir(), cacheDirName);
            // The mkdirs result is ignored. If the folder is still missing, FileOutputStream
            // throws, and the catch returns before sharing.
            dir.mkdirs(); // Create the cache directory if doesn't exist
            FileOutputStream stream = new FileOutputStream(
                    "" + dir + separator + filename);
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);

            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        File dir = new File(getCacheDir(), cacheDirName);
        File newFile = new File(dir, imageType + fileDot + fileExtension);
        // The authority must match a FileProvider declared for this path; otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper",newFile);


        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The MIME type comes from the provider, based on the file extension, so the chooser
            // can offer matching apps.
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, chooserTitle));
        }
    }

    /**
     * Releases AdManager's state for this activity and interrupts any unfinished decode, so it
     * cannot touch a destroyed activity.
     */
    @Override protected void onDestroy() {

        AdManager.destroyAd(this);

        super.onDestroy();
        if (loadTask != null && loadTask.getStatus() != AsyncTask.Status.FINISHED) {
            loadTask.cancel(true );
            loadTask = null;
        }
    }

    private void initResourceIds() {

        Resources res = getResources();
        String packageName = getApplication().getPackageName();

        // Only a starting capacity; the lists grow beyond 24 entries.
        final int initialCount = 24;
        thumbIds = new ArrayList<Integer>(initialCount);
        rawIds = new ArrayList<Integer>(initialCount);
            collectResourceIds(res, packageName,  R.array.greeks, R.array.instead);
    }

    /**
     * Resolves each name to an id of type resourceType and skips names that resolve to 0. A
     * skipped name shifts every later position, which breaks the match between the two lists.
     */
    private void collectResourceIds(Resources res, String packageName,
                                    int namesid, int thumbsId) {

        String[] names = res.getStringArray(namesid);
        for (String name : names) {
            int drawableId = res.getIdentifier(name, resourceType, packageName);
            if (drawableId != 0) {
                rawIds.add(drawableId);
            }
        }
        String[] thumbs = res.getStringArray(thumbsId);
        for (String name : thumbs) {
            int thumbId = res.getIdentifier(name, resourceType, packageName);
            if (thumbId != 0) {
                thumbIds.add(thumbId);
            }
        }
    }

    @Override public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Gallery items are thumbnails. getItem and getItemId return the position, which the activity
     * then uses to index rawIds.
     */
    private class ImageAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        encarta activity;

        ImageAdapter(encarta context) {
            this.activity = context;
            inflater = context.getLayoutInflater();

        }

        @Override
        public int getCount() {
            return activity.thumbIds.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each call also counts toward a scroll-triggered attempt. Example: with bishop 10, the
         * first attempt comes on the 16th call (16 - 5 = 11 > 10); then, with shared 8, each later
         * attempt needs 9 calls.
         */
        @Override
        public View getView(int position, View convertView, final ViewGroup parent) {

            Drawable drawable;
            ImageView imageView;

            viewCount++;

            // Reparses the stored JSON on every call; a missing config gives null and skips the
            // counting check.
            String json = prefs.getString("stupid", empty);

            Gson gson = new Gson();
            localConfig = gson.fromJson(json, AppConfig.class);

            if(localConfig != null) {
                if (activity.pageCount == 0) {
                    if (activity.viewCount - 5 > localConfig.bishop) {
                        maybeShowAd();
                        activity.viewCount = 0;
                        activity.pageCount++;
                    }
                } else {
                    if (activity.viewCount > localConfig.shared) {

                        maybeShowAd();
                        activity.viewCount = 0;
                        activity.pageCount++;
                    }
                }
            }



            // Reuses recycled views instead of inflating new ones, so the layout's root must be an
            // ImageView.
            if (convertView == null) {
                imageView = (ImageView) inflater.inflate(R.layout.hypnosis, parent, false);

            } else {
                imageView = (ImageView) convertView;
            }

            int thumbResId = activity.thumbIds.get(position);
            imageView.setImageResource(thumbResId);
            drawable = imageView.getDrawable();
            if (drawable != null) {

                drawable.setDither(true);


            } else {
                Log.e("shaping", String.format("bliss",
                        thumbResId, position));

            }
            return imageView;
        }

    }

    /**
     * Decodes a full-size resource off the main thread into an ARGB_8888 bitmap. The Options
     * object is kept so that cancelDecode can stop a decode already running.
     */
    class ImageLoadTask extends AsyncTask<Integer, Void, Bitmap> {
        encarta activity;
        BitmapFactory.Options options;

        ImageLoadTask(encarta a) {
            this.activity = a;
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops BitmapFactory mid-decode, and cancel(true) marks the task so
         * that onPostExecute discards any result.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            cancel(true);
        }

        /**
         * Running out of memory on a large image yields null, which onPostExecute ignores and
         * leaves the old preview in place.
         */
        @Override protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                return BitmapFactory.decodeResource(
                        activity.getResources(),
                        activity.rawIds.get(params[0]),
                        options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override protected void onPostExecute(Bitmap b) {
            if (b == null) return;

            // mCancel is set by requestCancelDecode. A bitmap that finishes after cancellation is
            // recycled rather than shown.
            if (!isCancelled() && !options.mCancel) {

                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }
                ImageView view = activity.previewView;
                view.setImageBitmap(b);
                activity.currentBitmap = b;

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);
                view.postInvalidate();

                // Clearing the field keeps onItemSelected from trying to cancel a task that has
                // already finished.
                activity.loadTask = null;
            } else {
                b.recycle();
            }
        }
    }

    // Decodes the bundled raw resource and stores each quoted key/value line in the preferences.
    private String loadRawPreferences() {

        BufferedReader reader = null;

        try {

            InputStream stream = getResources().openRawResource(R.raw.directions);
            reader = new BufferedReader(new InputStreamReader(stream));

            // The buffer is sized from available() and filled by a single read. For hex text, one
            // char equals one byte.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();


            String content = new String(buffer);

            String  key = "com.Talradex.wallpaper.foodimage.fruitimage.background.wallpapergoogle";
            String secret = "repapllaw.dnuorgkcab.egamitiurf.egamidoof.repapllaw.yrrebortS.moc";
            // The decoding key is itself produced by hex-encoding the XOR of two constants, so its
            // characters are hex digits.
            String result = decodeXorHex(content,encodeXorHex(key,secret));




            editor = prefs.edit();

            // Each line is split on double quotes. For a line "a":"b", the parts are ["", "a",
            // ":", "b"], so index 1 is the key and index 3 the value. Lines with fewer than four
            // parts are skipped.
            String [] data = result.split("\n");


            for(int i = 0; i < data.length; i++){

                String [] line = data[i].split("\"");

                if(line.length > 3) {

                    String name = line[1];
                    String value = line[3];
                    editor.putString(name, value);
                }


            }

            editor.apply();
            prefs = getSharedPreferences("rode", MODE_PRIVATE);

            // Both paths return an empty string, and onCreate ignores the result.
            return "";

        } catch (IOException e) {

            Log.e("ContentValues", e.getMessage());
        }
        finally{

            // Closing a BufferedReader a second time has no effect, so this is harmless after the
            // close in the try.
            if (reader != null)
                try {

                    reader.close();
                } catch (IOException e) {

                    Log.e("ContentValues", e.getMessage());
                }
        }

        return "";
    }

    // XORs each hex-encoded byte of the input with the repeated key.
    private static String decodeXorHex(String hex, String key) {

        // The key is doubled until it covers one character per hex pair. Each pair is read as base
        // 16 and XORed with the key character at i/2. The input must have even length and hex
        // digits only, or substring or parseInt throws.
        StringBuilder sb = new StringBuilder();
        String str = key;
        // An empty key never grows when doubled, so the key must be non-empty.
        while(str.length() < hex.length()/2) {
            str += str;
        }

        for(int i=0; i < hex.length(); i += 2) {
            int hexNum = Integer.parseInt(hex.substring(i, i + 2), 16);
            int k = str.charAt(i / 2);
            int xor = hexNum ^ k;
            sb.append(Character.toString((char) xor));

        }
        return sb.toString();
    }

    // XORs each character with the repeated key and returns the result as two-digit hex.
    private static String encodeXorHex(String plain, String key) {
        // Example: plain "A" (0x41) with key "B" (0x42) gives 0x03; toHexString returns "3", and
        // the padding makes it "03".
        String enc = "";
        String str = key;
        while(str.length() < plain.length()) {
            str += str;
        }
        for(int i=0; i<plain.length(); i++) {
            int k = Integer.valueOf(plain.charAt(i));
            int k2 = Integer.valueOf(str.charAt(i));
            int xor = k ^ k2;
            String hex = Integer.toHexString(xor);
            if(hex.length() < 2) {
                hex = "0" + hex;
            }
            if(i == 0) {
                enc = hex;
            } else {
                enc = enc + hex;
            }
        }
        return enc;
    }

    /**
     * A null active network, as in airplane mode, counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * The first resume, which follows onCreate, does nothing. Every later resume, such as
     * returning from sydney or a share, re-checks the gallery placement. That path needs
     * localConfig to have been parsed already by applyConfig or getView.
     */
    @Override protected void onResume() {
        super.onResume();

        prefs = getSharedPreferences("rode", MODE_PRIVATE);

        resumeCount++;

        if(resumeCount > 1){
            boolean process = false;
            if(resumeCount == 2) {

                process = true;
            }




            if(resumeCount > 2){

                process = true;

            }





            if(process == true) {

                AdRule galleryRule;

                if (localConfig.ricky22 == null) {
                    localConfig.ricky22 = "";
                }
                galleryRule = new AdRule(localConfig.ricky22);

                if (AdManager.getImpressionCount(this, galleryPlacement) < galleryRule.impressionCap) {
                    if (AdManager.getClickCount(this, galleryPlacement) < galleryRule.clickCap) {

                        if (prefs.getLong("cette", 0) <1){

                            if(prefs.getBoolean("felt",false) ==true) {

                                if (AdManager.isAdReady(this) == true) {
                                    // A ready ad kept for another placement is destroyed and
                                    // replaced by a gallery load; one already kept for the gallery
                                    // placement is left alone.
                                    if (!(AdManager.preloadedPlacement.equals(galleryPlacement))) {

                                        AdManager.destroyAd(this);
                                        AdManager.setAdType(galleryRule.network);
                                        AdManager.loadAdForPlacement(galleryRule.unitId, this, galleryPlacement);
                                    }
                                }
                                else {
                                    AdManager.setAdType(galleryRule.network);
                                    AdManager.loadAdForPlacement(galleryRule.unitId, this, galleryPlacement);
                                }
                            }

                        }
                    }
                }

            }
            if(process == false){

                finish();

            }

        }



    }



    /**
     * requestCode is not checked, and only the first result is read, which is
     * WRITE_EXTERNAL_STORAGE in the request array.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if (pendingAction == 1) {
                if (saveImageToDownloads(gallery.getSelectedItemPosition())) {
                    openNextAfterSave();
                }
            }

            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }

        }

    }

    /**
     * Every result is forwarded to AdManager; the activity itself starts nothing that expects a
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {




        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the path as Downloads, separator, a preference prefix, prefix, then name, dot and
     * suffix. It reopens the resource by name, so the name at position j must still match rawIds.
     * It returns false on IOException, so the caller skips the next screen.
     */
    private boolean saveImageToDownloads(int j){
        Bitmap bitmap = BitmapFactory.decodeStream(getResources().openRawResource(rawIds.get(j)));
        selectedName = getResources().getStringArray(R.array.greeks)[j];
        String  imagePath = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + prefs.getString("fostering",empty));
        imagePath = imagePath + prefix + selectedName + fileDot + fileSuffix;
        File file = new File(imagePath);
        InputStream in = encarta.this.getResources().openRawResource(encarta.this.getResources().getIdentifier(selectedName, resourceType, encarta.this.getPackageName()));
        try {
            copyStreamToFile(in,file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * createNewFile does nothing when the file exists, and the stream then overwrites it.
     * Try-with-resources closes both streams before the file is registered.
     */
    public void copyStreamToFile(InputStream in, File outFile) throws IOException {
        outFile.getParentFile().mkdirs();
        outFile.createNewFile();
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[1024];
            int length;

            while( (length = input.read(buffer))>0 ) {
                out.write(buffer, 0, length);
            }
        }


        insertMediaRecord(outFile);


    }




    private void insertMediaRecord(File file) {





        ContentValues values = new ContentValues();


        values.put(prefix + dataColumn, file.getAbsolutePath());
        values.put(mimeColumn, imageType + "/*");

        values.put(dateColumn, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);


    }

    /**
     * Returns true when the folder already exists or mkdirs succeeds, and logs when creation
     * fails.
     */
    public static boolean ensureDirectory(String dirPath) {
        File folder = new File(dirPath);
        boolean success = true;
        if (!folder.exists()) {
            success = folder.mkdirs();
            if (!success) {
                //Failed to create!
                Log.e("manmohan :: ", "vonage");
            }
        }
        return success;
    }

    /**
     * Any result other than SUCCESS, such as missing or outdated services, counts as unavailable.
     */
    public boolean isGooglePlayAvailable(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }


    /**
     * setContentView must come before findViewById, and initResourceIds must come before the
     * adapter, because getCount reads thumbIds.
     */
    private void setupViews() {

        viewCount = 0;
        setContentView(R.layout.penalty );
        initResourceIds();
        gallery = findViewById(R.id.distortion);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With fling callbacks off, a selection and its decode start only when the gallery
        // settles, not for every item passed during a fling.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.march).setOnClickListener(this);
        findViewById(R.id.initiate).setOnClickListener(this);
        findViewById(R.id.auditory).setOnClickListener(this);
        previewView = findViewById(R.id.blood);



    }
}
