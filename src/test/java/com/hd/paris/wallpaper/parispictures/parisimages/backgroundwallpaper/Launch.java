/*
 * Prints the launcher screen as text. main runs the nested Start class through JUnit and exits
 * with 0 only when it passes. Start builds marriages fully, then prints the gallery's picture
 * count, the names from R.array.fractional, the selected name and the labels of the three buttons.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import android.widget.Button;
import android.widget.Gallery;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: runs the launcher activity in Robolectric, its host here, and prints the screen.
 * Not a test; `mvn -q test-compile exec:exec@launch` runs it.
 */
public class Launch {
    public static void main(String[] args) {
        System.exit(new JUnitCore().run(Request.aClass(Start.class)).wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Start {
        @Test
        public void start() {
            marriages activity = Robolectric.buildActivity(marriages.class).setup().get();
            Gallery gallery = activity.findViewById(R.id.rituraj);
            String[] names = activity.getResources().getStringArray(R.array.fractional);
            // The selected position indexes the fractional names, which relies on the gallery
            // holding one entry per name.
            System.out.println("gallery: " + gallery.getCount() + " pictures " + String.join(", ", names)
                    + "; selected " + names[gallery.getSelectedItemPosition()]);
            for (int id : new int[]{R.id.seth, R.id.gandhi, R.id.agendas}) {
                System.out.println("button: " + ((Button) activity.findViewById(id)).getText());
            }
        }
    }
}
