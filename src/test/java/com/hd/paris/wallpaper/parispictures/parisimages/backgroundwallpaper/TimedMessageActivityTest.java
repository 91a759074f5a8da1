/*
 * Checks TimedMessageActivity on its own: it shows the "crowded" extra and finishes with RESULT_OK
 * once the "that" timeout, in milliseconds, has passed on the main looper; without extras it never
 * finishes.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimedMessageActivityTest {

    @Test
    public void showsItsMessageAndFinishesWithResultOkAfterItsTimeout() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimedMessageActivity.class)
                .putExtra("that", 2000L).putExtra("crowded", "Please wait");
        Activity delay = Robolectric.buildActivity(TimedMessageActivity.class, intent).setup().get();

        assertEquals("Please wait", AppTestCase.shownText(delay).toString());
        // At 1000 of 2000 ms the screen is still open; the second 1000 ms reaches the timeout
        // exactly, so it finishes then and not before.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertFalse(delay.isFinishing());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(delay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delay).getResultCode());
    }

    @Test
    public void withoutExtrasItStays() {
        Activity delay = Robolectric.buildActivity(TimedMessageActivity.class).setup().get();

        // An hour of idling still leaves it open, so a missing timeout never closes the screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);

        assertFalse(delay.isFinishing());
    }
}
