/*
 * Shows one white text message centred on a full-screen layout with no title bar, taking the text
 * and a timeout from the launching intent's extras. It also copies one entry of a private
 * preferences file into another key and reads a result key from the same file. When the timeout is
 * positive, a countdown timer ends the activity with RESULT_OK and returns an intent whose extra
 * under that key is empty. onDestroy cancels any timer still running.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import android.app.Activity;
import android.content.Context;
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

public class TimedMessageActivity extends Activity {
    String message;
    long timeoutMillis;
    SharedPreferences prefs;
    String resultKey;
    Bundle extras;
    CountDownTimer timer;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        extras = getIntent().getExtras();

        // With no extras the timeout is zero, so no timer starts and the activity stays open until
        // it is closed some other way.
        if (extras == null) {
            timeoutMillis = 0;
            message = "";
        } else {
            timeoutMillis = extras.getLong("that");
            message = extras.getString("crowded");
        }

        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        resultKey = prefs.getString("camp","");
        prefs.edit().putString("bhajan", prefs.getString("sesame","")).apply();

        // This must run before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        RelativeLayout layout = new RelativeLayout(this);
        TextView info = new TextView(this);

        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));

        info.setText(message);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        info.setTextColor(Color.WHITE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );

        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        layout.addView(info, lp);

        setContentView(layout);

        // Close with RESULT_OK once the timeout has elapsed
        if (timeoutMillis > 0) {
            // The timeout serves as both total time and tick interval, so onTick does nothing and
            // onFinish fires once; for example, 5000 gives a single finish after five seconds.
            timer = new CountDownTimer(timeoutMillis, timeoutMillis) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    Intent i = new Intent();
                    i.putExtra(resultKey, "");
                    setResult(RESULT_OK, i);
                    finish();
                }
            }.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is null when the timeout was not positive; cancelling keeps onFinish from
        // running after destruction.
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
