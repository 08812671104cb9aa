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
    int academics;
    String atlantic;
    long ayyapan;
    long bibles;
    long catalogue;
    String chopped;
    String clapton;
    String council;
    String devamadana;
    long disputed;
    String featured;
    String haunted;
    private InterstitialAd mInterstitial;
    String heard;
    String hertz;
    String hobart;
    long honda;
    AppConfig helper;
    String ligand;
    String limestone;
    String medford;
    String newcastle;
    String nikki;
    long optical;
    String output;
    String paints;
    long pineapple;
    long post;
    String recycled;
    SharedPreferences.Editor relies;
    String revocation;
    Button sewage;
    String substances;
    SharedPreferences theme;
    String thumbnail;
    String tungsten;
    String webinar;
    String wharf;
    Button yadavendra;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.disputed = 0;
        this.helper = new AppConfig();
        this.theme = getSharedPreferences("rode", MODE_PRIVATE);
        this.nikki = this.theme.getString("hustle", "");
        this.featured = this.theme.getString("colleen", "");
        this.hertz = this.theme.getString("gears", "");
        this.thumbnail = this.theme.getString("reid", "");
        this.revocation = this.theme.getString("moments", "");
        this.hobart = this.theme.getString("slate", "");
        this.output = this.theme.getString("comics", "");
        this.limestone = this.theme.getString("reasonably", "");
        this.substances = this.theme.getString("ekaraj", "");
        this.wharf = this.theme.getString("alarms", "");
        this.medford = "";
        this.newcastle = this.theme.getString("dept", "");
        this.atlantic = this.theme.getString("fanishwar", "");
        this.ligand = this.theme.getString("variations", "");
        this.tungsten = this.theme.getString("fires", "");
        this.heard = this.theme.getString("inserted", "");
        this.devamadana = this.theme.getString("nick", "");
        this.clapton = this.theme.getString("haresh", "");
        this.chopped = this.theme.getString("innocent", "");
        this.paints = this.theme.getString("menace", "");
        this.webinar = this.theme.getString("kept", "");
        this.council = this.theme.getString("putnam", "");
        this.haunted = this.theme.getString("ziyad", "");
        this.recycled = this.theme.getString("clement", "");
        // Reads the stored string as an int for the browser intent flags, falling back to the
        // "ziyad" value; if neither is numeric, parseInt throws and onCreate fails.
        this.academics = Integer.parseInt(this.theme.getString("comfort", this.haunted));
        // Stamps the "dhairyash" marker with this screen's own value; onResume compares the marker
        // against known values to decide whether to stay or finish.
        getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.nikki).apply();
        AppConfig config = new Gson().fromJson(this.theme.getString("stupid", ""), AppConfig.class);
        // These counters are cached in fields, so every later increment has to update both the
        // preference and the field to keep them in step.
        this.pineapple = this.theme.getLong("hunk", 0);
        this.honda = this.theme.getLong("logic", 0);
        this.catalogue = this.theme.getLong("vishram", 0);
        this.post = this.theme.getLong("beating", 0);
        this.bibles = this.theme.getLong("deborah", 0);
        this.ayyapan = this.theme.getLong("cette", 0);
        this.optical = this.theme.getLong("simplicity", 0);
        setContentView(R.layout.layers);
        this.yadavendra = findViewById(R.id.aspirin);
        this.yadavendra.setText(this.theme.getString("anybody", ""));
        this.sewage = findViewById(R.id.galileo);
        this.sewage.setText(this.theme.getString("incident", ""));
        this.yadavendra.setOnClickListener(new openListener(this));
        this.sewage.setOnClickListener(new proceedListener(this));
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
        boolean eligible = AdManager.getImpressionCount(this, this.featured) < limits.impressionCap && AdManager.getClickCount(this, this.featured) < limits.clickCap && this.theme.getLong("cette", 0) < 1 && this.theme.getBoolean("felt", false) && AdManager.shouldShowAd(this, this.featured, limits.startFrom, limits.cycle, limits.total);
        // Shows the prompt only while "cette" (mirrored in ayyapan) is still 0 and the
        // "simplicity" count (mirrored in optical) is below 5.
        if (AdManager.getImpressionCount(this, this.output) == 0 && !eligible && this.ayyapan < 1 && this.optical < 5) {
            ((TextView) findViewById(R.id.checking)).setText(this.theme.getString("imposing", ""));
            ratingBar.setVisibility(View.VISIBLE);
            config = new Gson().fromJson(this.theme.getString("stupid", ""), AppConfig.class);
            if (config.ricky32 == null) {
                config.ricky32 = "";
            }
            new AdRule(config.ricky32);
            // Takes the first branch when the stored "lead" equals recycled and the two counters
            // sum past israelis. Otherwise, it takes the second when "vishram" plus "beating"
            // exceeds 15 and "hunk" plus "logic" exceeds 1.
            if (((!this.theme.getBoolean("felt", false) || AdManager.getImpressionCount(this, this.output) == 0) && this.pineapple + this.honda > config.israelis && config.lead.equals(this.recycled)) || (this.catalogue + this.post > 15 && this.pineapple + this.honda > 1)) {
                // Hide the second button and center the remaining one
                findViewById(R.id.galileo).setVisibility(View.GONE);
                Button button2 = findViewById(R.id.aspirin);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) button2.getLayoutParams();
                // The remaining button moves from the right edge to the centre.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                button2.setLayoutParams(layoutParams);
                this.relies = this.theme.edit();
                // Counts how often the single-button layout was shown; optical is bumped with it
                // so the limit of 5 at the branch above holds without re-reading.
                this.relies.putLong("simplicity", this.theme.getLong("simplicity", 0) + 1);
                this.relies.apply();
                // Re-fetches the preferences after apply so later reads go through the same
                // instance that has the new value.
                this.theme = getSharedPreferences("rode", MODE_PRIVATE);
                this.optical++;
            }
        } else {
            ((TextView) findViewById(R.id.checking)).setText(this.theme.getString("announced", ""));
        }
        ((TextView) findViewById(R.id.webmail)).setText(this.theme.getString("lokranjan", ""));
        ((TextView) findViewById(R.id.launch)).setText(this.theme.getString("village", ""));
        // Uses the result computed before the layout work, not a fresh check.
        if (eligible) {
            AdManager.setAdType(limits.network);
            AdManager.loadAd(limits.unitId, this, limits.timeout, this.featured);
        }
        if (config.ricky32 == null) {
            config.ricky32 = "";
        }
        AdRule limits2 = new AdRule(config.ricky32);
        // Same limits as the proceed button but without the shouldShowAd check, so this can run even
        // when proceeding would just finish.
        if (AdManager.getImpressionCount(this, this.hertz) < limits2.impressionCap && AdManager.getClickCount(this, this.hertz) < limits2.clickCap && this.theme.getLong("cette", 0) < 1 && this.theme.getBoolean("felt", false)) {
            AdManager.setAdType(limits2.network);
            AdManager.loadAdForPlacement(limits2.unitId, this, this.hertz);
        }
    }

    @Override
    protected void onDestroy() {
        getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.nikki).apply();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        boolean stay;
        super.onResume();
        // Counts resumes for this instance; the first resume comes right after onCreate and is
        // skipped below.
        this.disputed++;
        long j = this.disputed;
        // Only act when returning to this activity, not on the first resume
        if (this.disputed > 1) {
            if (this.disputed > 1) {
                // Stays if the marker was set to one of the values written before leaving for
                // another screen. A marker equal to revocation is accepted only when AdManager.placement
                // matches featured.
                if (getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.thumbnail)) {
                    stay = true;
                } else if (getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.revocation)) {
                    if (AdManager.placement.equals(this.featured)) {
                        stay = true;
                    } else {
                        AdManager.placement.equals(this.hertz);
                        stay = false;
                    }
                } else {
                    // The marker still equals nikki when nothing else changed it since this screen
                    // last wrote it.
                    stay = getSharedPreferences("rode", MODE_PRIVATE).getString("dhairyash", "").equals(this.nikki);
                }
            } else {
                stay = false;
            }
            if (stay) {
                AppConfig config = new Gson().fromJson(this.theme.getString("stupid", ""), AppConfig.class);
                if (config.ricky32 == null) {
                    config.ricky32 = "";
                }
                AdRule limits = new AdRule(config.ricky32);
                if (AdManager.getImpressionCount(this, this.hertz) < limits.impressionCap && AdManager.getClickCount(this, this.hertz) < limits.clickCap && this.theme.getLong("cette", 0) < 1 && this.theme.getBoolean("felt", false)) {
                    // When isAdReady is true, the action is skipped while AdManager.preloadedPlacement already
                    // equals hertz, which avoids repeating it for the same value.
                    if (AdManager.isAdReady(this)) {
                        if (!AdManager.preloadedPlacement.equals(this.hertz)) {
                            AdManager.destroyAd(this);
                            AdManager.setAdType(limits.network);
                            AdManager.loadAdForPlacement(limits.unitId, this, this.hertz);
                        }
                    } else {
                        AdManager.setAdType(limits.network);
                        AdManager.loadAdForPlacement(limits.unitId, this, this.hertz);
                    }
                }
            }
            // Both paths reset the marker to nikki so the next resume starts from this screen's
            // own value.
            if (!stay) {
                getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.nikki).apply();
                finish();
            } else {
                getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", this.nikki).apply();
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
        AppConfig offer = new Gson().fromJson(sydney.this.theme.getString("stupid", ""), AppConfig.class);
        final sydney owner;

        openListener(sydney owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            // The first branch runs once the prompt is no longer offered, which mirrors the
            // condition at the top of onCreate.
            if (AdManager.getImpressionCount(this.owner, sydney.this.output) != 0 || this.owner.ayyapan >= 1 || this.owner.optical >= 5) {
                // && binds tighter than ||, so a match on substances opens the link regardless of
                // the counter parity. A match on limestone needs an even sum.
                if ((this.owner.pineapple + this.owner.honda) % 2 == 0 && this.offer.tensions.toLowerCase().equals(sydney.this.limestone) || this.offer.tensions.toLowerCase().equals(sydney.this.substances)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sydney.this.webinar + this.owner.theme.getString("aquatic", "")));
                    intent.addFlags(sydney.this.academics);
                    try {
                        // Writes the marker before starting the activity so that onResume sees
                        // hobart on return, even if the start fails and the screen finishes.
                        sydney.this.getSharedPreferences("rode", MODE_PRIVATE).edit().putString("dhairyash", sydney.this.hobart).apply();
                        this.owner.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        this.owner.finish();
                    }
                } else {
                    this.owner.startActivity(new Intent(this.owner, encarta.class));
                }
            } else {
                try {
                    sydney.this.morrison(this.owner, this.owner.getPackageName());
                    this.owner.relies = this.owner.theme.edit();
                    // Once "cette" reaches 1, the prompt and the eligibility checks are closed for
                    // good; ayyapan mirrors it for this instance.
                    this.owner.relies.putLong("cette", 1 + this.owner.theme.getLong("cette", 0));
                    this.owner.relies.apply();
                    sydney.this.theme = sydney.this.getSharedPreferences("rode", MODE_PRIVATE);
                    this.owner.ayyapan++;
                } catch (ActivityNotFoundException unused) {
                    this.owner.finish();
                }
            }
        }
    }

    // Opens the given id through the preferred store app if installed, otherwise through the fallback address
    public void morrison(Context context, String str) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.chopped + str));
        PackageManager packageManager = context.getPackageManager();
        Iterator<ResolveInfo> it = packageManager.queryIntentActivities(intent, 0).iterator();
        boolean launched = false;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            ResolveInfo next = it.next();
            // The first handler from the wharf package wins; the others are ignored.
            if (next.activityInfo.applicationInfo.packageName.equals(this.wharf)) {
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
        // Falls back to the paints prefix with a generic VIEW intent; any handler may take it.
        if (!launched) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.paints + str)));
        }
    }

    class proceedListener implements View.OnClickListener {
        final sydney owner;

        proceedListener(sydney owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            AppConfig config = new Gson().fromJson(sydney.this.theme.getString("stupid", ""), AppConfig.class);
            if (config.ricky32 == null) {
                config.ricky32 = "";
            }
            AdRule limits = new AdRule(config.ricky32);
            // Unlike the open button, this requires shouldShowAd to pass as well; any failed check
            // just closes the screen.
            if (AdManager.getImpressionCount(this.owner, sydney.this.hertz) < limits.impressionCap && AdManager.getClickCount(this.owner, sydney.this.hertz) < limits.clickCap && sydney.this.theme.getLong("cette", 0) < 1 && sydney.this.theme.getBoolean("felt", false) && AdManager.shouldShowAd(this.owner, sydney.this.hertz, limits.startFrom, limits.cycle, limits.total)) {
                if (AdManager.isAdReady(this.owner)) {
                    AdManager.showAd(this.owner, limits.timeout, sydney.this.hertz);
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
