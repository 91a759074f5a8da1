/*
 * Builds the done screen in code: a RelativeLayout holding one TextView, centred in the parent at
 * 20sp, whose text is read once from the private "danger" preferences under "burnt".
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Done screen: shows the message that marriages stored under "burnt" just before opening it.
 */
public class hayden extends Activity {

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        RelativeLayout layout = new RelativeLayout(this);
        TextView info = new TextView(this);
        // An absent key yields an empty string, not null, so the screen opens blank; the value is
        // read only here, so later writes to "burnt" don't change a screen already open.
        info.setText(getSharedPreferences("danger", Context.MODE_PRIVATE).getString("burnt", ""));
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layout.addView(info, lp);

        setContentView(layout);
    }
}
