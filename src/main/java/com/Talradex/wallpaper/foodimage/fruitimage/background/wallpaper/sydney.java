package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.Iterator;

public class sydney extends Activity {
    int linkFlags;
    String imageType;
    long rateCount;
    long launchCount;
    long totalSetCount;
    String storeUriPrefix;
    String fileSuffix;
    String council;
    String fileExtension;
    long resumeCount;
    String resultPlacement;
    String haunted;
    private InterstitialAd mInterstitial;
    String separator;
    String proceedPlacement;
    String linkMarker;
    long sessionSaveCount;
    AppConfig helper;
    String fileDot;
    String evenLinkMode;
    String medford;
    String errorSuffix;
    String resultMarker;
    long singleButtonCount;
    String aggregatePlacement;
    String webStoreUriPrefix;
    long sessionSetCount;
    long totalSaveCount;
    String recycled;
    SharedPreferences.Editor editor;
    String adMarker;
    Button proceedButton;
    String alwaysLinkMode;
    SharedPreferences prefs;
    String countdownMarker;
    String tungsten;
    String linkPrefix;
    String storePackage;
    Button openButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.resumeCount = 0;
        this.helper = new AppConfig();
        this.prefs = getSharedPreferences("rode", MODE_PRIVATE);
        this.resultMarker = this.prefs.getString("hustle", "");
        this.resultPlacement = this.prefs.getString("colleen", "");
        this.proceedPlacement = this.prefs.getString("gears", "");
        this.countdownMarker = this.prefs.getString("reid", "");
        this.adMarker = this.prefs.getString("moments", "");
        this.linkMarker = this.prefs.getString("slate", "");
        this.aggregatePlacement = this.prefs.getString("comics", "");
        this.evenLinkMode = this.prefs.getString("reasonably", "");
        this.alwaysLinkMode = this.prefs.getString("ekaraj", "");
        this.storePackage = this.prefs.getString("alarms", "");
        this.medford = "";
        this.errorSuffix = this.prefs.getString("dept", "");
        this.imageType = this.prefs.getString("fanishwar", "");
        this.fileDot = this.prefs.getString("variations", "");
        this.tungsten = this.prefs.getString("fires", "");
        this.separator = this.prefs.getString("inserted", "");
        this.fileExtension = this.prefs.getString("nick", "");
        this.fileSuffix = this.prefs.getString("haresh", "");
        this.storeUriPrefix = this.prefs.getString("innocent", "");
        this.webStoreUriPrefix = this.prefs.getString("menace", "");
        this.linkPrefix = this.prefs.getString("kept", "");
        this.council = this.prefs.getString("putnam", "");
        this.haunted = this.prefs.getString("ziyad", "");
        this.recycled = this.prefs.getString("clement", "");
        // Reads the stored string as an int for the browser intent flags, falling back to the
        // "ziyad" value; if neither is numeric, parseInt throws and onCreate fails.
        this.linkFlags = Integer.parseInt(this.prefs.getString("comfort", this.haunted));
        // Stamps the "dhairyash" marker with this screen's own value; onResume compares the marker
        // against known values to decide whether to stay or finish.
        getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.resultMarker).apply();
        AppConfig config = new Gson().fromJson(this.prefs.getString("stupid", ""), AppConfig.class);
        // These counters are cached in fields, so every later increment has to update both the
        // preference and the field to keep them in step.
        this.sessionSetCount = this.prefs.getLong("hunk", 0);
        this.sessionSaveCount = this.prefs.getLong("logic", 0);
        this.totalSetCount = this.prefs.getLong("vishram", 0);
        this.totalSaveCount = this.prefs.getLong("beating", 0);
        this.launchCount = this.prefs.getLong("deborah", 0);
        this.rateCount = this.prefs.getLong("cette", 0);
        this.singleButtonCount = this.prefs.getLong("simplicity", 0);
        setContentView(R.layout.layers);
        this.openButton = findViewById(R.id.aspirin);
        this.openButton.setText(this.prefs.getString("anybody", ""));
        this.proceedButton = findViewById(R.id.galileo);
        this.proceedButton.setText(this.prefs.getString("incident", ""));
        this.openButton.setOnClickListener(new openListener(this));
        this.proceedButton.setOnClickListener(new proceedListener(this));
        Button button = findViewById(R.id.versatile);
        RatingBar ratingBar = findViewById(R.id.entry);
        // The rating bar only appears when the branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        button.setOnClickListener(new finishListener(this));
        if (config.ricky31 == null) {
            config.ricky31 = "";
        }
        AdManager.init(this);
        AdRule limits = new AdRule(config.ricky31);
        // Computed once here and reused at the end of onCreate, so later preference changes during
        // this call do not affect it. Any stored "cette" value of 1 or more, or "felt" being
        // false, blocks it.
        boolean eligible = AdManager.getImpressionCount(this, this.resultPlacement) < limits.impressionCap && AdManager.getClickCount(this, this.resultPlacement) < limits.clickCap && this.prefs.getLong("cette", 0) < 1 && this.prefs.getBoolean("felt", false) && AdManager.shouldShowAd(this, this.resultPlacement, limits.startFrom, limits.cycle, limits.total);
        // Shows the prompt only while "cette" (mirrored in rateCount) is still 0 and the
        // "simplicity" count (mirrored in singleButtonCount) is below 5.
        if (AdManager.getImpressionCount(this, this.aggregatePlacement) == 0 && !eligible && this.rateCount < 1 && this.singleButtonCount < 5) {
            ((TextView) findViewById(R.id.checking)).setText(this.prefs.getString("imposing", ""));
            ratingBar.setVisibility(View.VISIBLE);
            config = new Gson().fromJson(this.prefs.getString("stupid", ""), AppConfig.class);
            if (config.ricky32 == null) {
                config.ricky32 = "";
            }
            new AdRule(config.ricky32);
            // Takes the first branch when the stored "lead" equals recycled and the two counters
            // sum past israelis. Otherwise, it takes the second when "vishram" plus "beating"
            // exceeds 15 and "hunk" plus "logic" exceeds 1.
            if (((!this.prefs.getBoolean("felt", false) || AdManager.getImpressionCount(this, this.aggregatePlacement) == 0) && this.sessionSetCount + this.sessionSaveCount > config.israelis && config.lead.equals(this.recycled)) || (this.totalSetCount + this.totalSaveCount > 15 && this.sessionSetCount + this.sessionSaveCount > 1)) {
                // Hide the second button and center the remaining one
                findViewById(R.id.galileo).setVisibility(View.GONE);
                Button button2 = findViewById(R.id.aspirin);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button2.getLayoutParams();
                // The remaining button moves from the right edge to the centre.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button2.setLayoutParams(layoutParams);
                this.editor = this.prefs.edit();
                // Counts how often the single-button layout was shown; singleButtonCount is bumped
                // with it so the limit of 5 at the branch above holds without re-reading.
                this.editor.putLong("simplicity", this.prefs.getLong("simplicity", 0) + 1);
                this.editor.apply();
                // Re-fetches the preferences after apply so later reads go through the same
                // instance that has the new value.
                this.prefs = getSharedPreferences("rode", MODE_PRIVATE);
                this.singleButtonCount++;
            }
        } else {
            ((TextView) findViewById(R.id.checking)).setText(this.prefs.getString("announced", ""));
        }
        ((TextView) findViewById(R.id.webmail)).setText(this.prefs.getString("lokranjan", ""));
        ((TextView) findViewById(R.id.launch)).setText(this.prefs.getString("village", ""));
        // Uses the result computed before the layout work, not a fresh check.
        if (eligible) {
            AdManager.setAdType(limits.network);
            AdManager.loadAd(limits.unitId, this, limits.timeout, this.resultPlacement);
        }
        if (config.ricky32 == null) {
            config.ricky32 = "";
        }
        AdRule limits2 = new AdRule(config.ricky32);
        // Same limits as the proceed button but without the shouldShowAd check, so this can run
        // even when proceeding would just finish.
        if (AdManager.getImpressionCount(this, this.proceedPlacement) < limits2.impressionCap && AdManager.getClickCount(this, this.proceedPlacement) < limits2.clickCap && this.prefs.getLong("cette", 0) < 1 && this.prefs.getBoolean("felt", false)) {
            AdManager.setAdType(limits2.network);
            AdManager.loadAdForPlacement(limits2.unitId, this, this.proceedPlacement);
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.resultMarker).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        boolean stay;
        super.onResume();
        // Counts resumes for this instance; the first resume comes right after onCreate and is
        // skipped below.
        this.resumeCount++;
        // Only act when returning to this activity, not on the first resume
        if (this.resumeCount > 1) {
            if (this.resumeCount > 1) {
                // Stays if the marker was set to one of the values written before leaving for
                // another screen. A marker equal to adMarker is accepted only when
                // AdManager.placement matches resultPlacement.
                if (getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.countdownMarker)) {
                    stay = true;
                } else if (getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.adMarker)) {
                    if (AdManager.placement.equals(this.resultPlacement)) {
                        stay = true;
                    } else {
                        stay = false;
                    }
                } else {
                    // The marker still equals resultMarker when nothing else changed it since this
                    // screen last wrote it.
                    stay = getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.resultMarker);
                }
            } else {
                stay = false;
            }
            if (stay) {
                AppConfig config = new Gson().fromJson(this.prefs.getString("stupid", ""), AppConfig.class);
                if (config.ricky32 == null) {
                    config.ricky32 = "";
                }
                AdRule limits = new AdRule(config.ricky32);
                if (AdManager.getImpressionCount(this, this.proceedPlacement) < limits.impressionCap && AdManager.getClickCount(this, this.proceedPlacement) < limits.clickCap && this.prefs.getLong("cette", 0) < 1 && this.prefs.getBoolean("felt", false)) {
                    // When isAdReady is true, the action is skipped while
                    // AdManager.preloadedPlacement already equals proceedPlacement, which avoids
                    // repeating it for the same value.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.preloadedPlacement.equals(this.proceedPlacement)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(limits.network);
                            AdManager.loadAdForPlacement(limits.unitId, this, this.proceedPlacement);
                        }
                    } else {
                        AdManager.setAdType(limits.network);
                        AdManager.loadAdForPlacement(limits.unitId, this, this.proceedPlacement);
                    }
                }
            }
            // Both paths reset the marker to resultMarker so the next resume starts from this
            // screen's own value.
            if (!stay) {
                getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.resultMarker).apply();
                finish();
            } else {
                getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.resultMarker).apply();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AdManager.handleActivityResult(requestCode, resultCode, data);
    }

    class openListener implements View.OnClickListener {

        /**
         * Initialised when the listener is built in onCreate, so it holds the config as stored at
         * that time, not at click time.
         */
        AppConfig config = new Gson().fromJson(sydney.this.prefs.getString("stupid", ""), AppConfig.class);
        final sydney owner;

        openListener(sydney owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            // The first branch runs once the prompt is no longer offered, which mirrors the
            // condition at the top of onCreate.
            if (AdManager.getImpressionCount(this.owner, sydney.this.aggregatePlacement) != 0 || this.owner.rateCount >= 1 || this.owner.singleButtonCount >= 5) {
                // && binds tighter than ||, so a match on alwaysLinkMode opens the link regardless of
                // the counter parity. A match on evenLinkMode needs an even sum.
                if ((this.owner.sessionSetCount + this.owner.sessionSaveCount) % 2 == 0 && this.config.tensions.toLowerCase().equals(sydney.this.evenLinkMode) || this.config.tensions.toLowerCase().equals(sydney.this.alwaysLinkMode)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sydney.this.linkPrefix + this.owner.prefs.getString("aquatic", "")));
                    intent.addFlags(sydney.this.linkFlags);
                    try {
                        // Writes the marker before starting the activity so that onResume sees
                        // linkMarker on return, even if the start fails and the screen finishes.
                        sydney.this.getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", sydney.this.linkMarker).apply();
                        this.owner.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        this.owner.finish();
                    }
                } else {
                    this.owner.startActivity(new Intent(this.owner, encarta.class));
                }
            } else {
                try {
                    sydney.this.openStorePage(this.owner, this.owner.getPackageName());
                    this.owner.editor = this.owner.prefs.edit();
                    // Once "cette" reaches 1, the prompt and the eligibility checks are closed for
                    // good; rateCount mirrors it for this instance.
                    this.owner.editor.putLong("cette", 1 + this.owner.prefs.getLong("cette", 0));
                    this.owner.editor.apply();
                    sydney.this.prefs = sydney.this.getSharedPreferences("rode", MODE_PRIVATE);
                    this.owner.rateCount++;
                } catch (ActivityNotFoundException unused) {
                    this.owner.finish();
                }
            }
        }
    }

    // Opens the given id through the preferred store app if installed, otherwise through the fallback address
    public void openStorePage(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.storeUriPrefix + packageName));
        PackageManager packageManager = context.getPackageManager();
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(intent, 0).iterator();
        boolean launched = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo next = it.next();
            // The first handler from storePackage wins; the others are ignored.
            if (next.activityInfo.applicationInfo.packageName.equals(this.storePackage)) {
                ActivityInfo activityInfo = next.activityInfo;
                ComponentName componentName = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                // Needed because context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Brings the store task to a fresh state.
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // Drops any screens above an existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                launched = true;
                break;
            }
        }
        // Falls back to webStoreUriPrefix with a generic VIEW intent; any handler may take it.
        if (!launched) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.webStoreUriPrefix + packageName)));
        }
    }

    class proceedListener implements View.OnClickListener {
        final sydney owner;

        proceedListener(sydney owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            AppConfig config = new Gson().fromJson(sydney.this.prefs.getString("stupid", ""), AppConfig.class);
            if (config.ricky32 == null) {
                config.ricky32 = "";
            }
            AdRule limits = new AdRule(config.ricky32);
            // Unlike the open button, this requires shouldShowAd to pass as well; any failed check
            // just closes the screen.
            if (AdManager.getImpressionCount(this.owner, sydney.this.proceedPlacement) < limits.impressionCap && AdManager.getClickCount(this.owner, sydney.this.proceedPlacement) < limits.clickCap && sydney.this.prefs.getLong("cette", 0) < 1 && sydney.this.prefs.getBoolean("felt", false) && AdManager.shouldShowAd(this.owner, sydney.this.proceedPlacement, limits.startFrom, limits.cycle, limits.total)) {
                if (AdManager.isAdReady(this.owner)) {
                    AdManager.showAd(this.owner, limits.timeout, sydney.this.proceedPlacement);
                } else {
                    this.owner.finish();
                }
            } else {
                this.owner.finish();
            }
        }
    }

    class finishListener implements View.OnClickListener {
        final sydney owner;

        finishListener(sydney owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            this.owner.finish();
        }
    }
}
