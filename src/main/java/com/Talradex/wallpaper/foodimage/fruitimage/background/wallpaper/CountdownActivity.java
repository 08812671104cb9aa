/*
 * Full-screen waiting screen started for a result before an interstitial is shown. It displays the
 * "battles" text centred in white and, after "webmasters" milliseconds, returns RESULT_OK so
 * AdManager.handleActivityResult shows the ad. With no extras or a zero timeout no timer runs, and
 * leaving the screen returns Android's default RESULT_CANCELED.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CountdownActivity extends Activity {

    String message;
    Bundle extras;
    long timeoutMs;
    SharedPreferences prefs;
    String resultKey;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        // Missing extras give a zero timeout, so no timer starts and the screen only closes when
        // the user leaves it.
        if (extras == null) {
            timeoutMs = 0;
            message = "";
        } else {
            timeoutMs = extras.getLong("webmasters");
            message = extras.getString("battles");
        }
        prefs = getSharedPreferences("rode", MODE_PRIVATE);
        // The returned intent's only extra is named by this stored string, with an empty value.
        resultKey = prefs.getString("nominated","");
        prefs.edit().putString("dhairyash", prefs.getString("reid", "")).apply();

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        RelativeLayout layout = new RelativeLayout(this);

        TextView text = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                      RelativeLayout.LayoutParams.MATCH_PARENT,
                      RelativeLayout.LayoutParams.MATCH_PARENT));

        text.setText(message);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP,  20);
        text.setTextColor(Color.parseColor("#FFFFFFFF"));

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(text, params);
        setContentView(layout);

        // Interval equals the duration, so the timer fires once; onTick does nothing and onFinish
        // returns the result.
        if (this.timeoutMs > 0) {
            timer = new CountDownTimer(this.timeoutMs, this.timeoutMs) {

                @Override
                public void onTick(long millisUntilFinished) { }

                @Override
                public void onFinish() {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra(resultKey,"");
                    setResult(RESULT_OK,returnIntent);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // A back press before the timeout destroys the screen; its timer must not finish it later.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
