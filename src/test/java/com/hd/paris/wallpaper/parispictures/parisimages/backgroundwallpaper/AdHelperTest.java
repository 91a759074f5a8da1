/*
 * Drives AdHelper through real launches of marriages and through direct calls. Results are read
 * from the counters AdHelper keeps in preferences, the line each network logs under its own tag
 * when an ad shows, the activity started for a result, and toasts. Ad configs are eight-value
 * strings parsed by delays and written into the cached ReminderDetails through relaunch, so the ad
 * applies on the second launch.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdHelperTest extends AppTestCase {

    @Test
    public void theLaunchAdLoadsCountsItsImpressionAndShowsAfterTheDelayScreen() {
        // Caps of 5, firstLimit 0, repeatLimit 1 and maxLimit 100 let this launch qualify; the
        // last value, 1500, comes back as the delay screen's "that" extra.
        marriages activity = relaunch(details ->
                details.similarTitle2 = setting("singers") + ",launch-unit,5,5,0,1,100,1500").get();

        assertEquals(1, AdHelper.getImpressionCount(activity, setting("annually")));
        assertEquals(1, AdHelper.getImpressionCount(activity, setting("periodical")));
        // Loading counts the impression under both keys, yet nothing shows until the delay screen
        // returns its result.
        assertNull(shown("Admob"));

        Intent delay = runDelayScreen(activity);
        assertEquals(1500, delay.getLongExtra("that", 0));
        assertEquals(setting("shampoo"), delay.getStringExtra("crowded"));
        assertEquals("show launch-unit", shown("Admob"));
    }

    @Test
    public void todaysImpressionCapStopsTheLaunchAd() {
        // An impressionCap of 1 lets the first launch use the day's only impression.
        marriages first = relaunch(details ->
                details.similarTitle2 = setting("singers") + ",launch-unit,1,5,0,1,100,0").get();
        assertEquals(1, AdHelper.getImpressionCount(first, setting("annually")));

        marriages second = launch().get();

        // The second launch asks for no ad, so the count stays 1 and a single show was logged.
        assertEquals(1, AdHelper.getImpressionCount(second, setting("annually")));
        assertEquals(1, ShadowLog.getLogsForTag("Admob").size());
    }

    @Test
    public void aFacebookLaunchAdShowsAtOnce() {
        marriages activity = relaunch(details ->
                details.similarTitle2 = setting("claire") + ",fb-unit,5,5,0,1,100,1500").get();

        assertEquals("show fb-unit", shown("Facebook"));
        // Despite its 1500 ms delay, this network's ad shows directly and no delay screen is
        // started for a result.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aUnityLaunchAdShowsWhenReadyAndItsCompletionCountsAClick() {
        marriages activity = relaunch(details ->
                details.similarTitle2 = setting("cease") + ",game#launch-place,5,5,0,1,100,0").get();

        // The adId keeps the whole "game#launch-place", but the show names only the part after
        // "#".
        assertEquals("show launch-place", shown("UnityAds"));
        assertEquals(1, AdHelper.getClickCount(activity, setting("annually")));
        assertEquals(1, AdHelper.getClickCount(activity, setting("periodical")));
        assertEquals(0, AdHelper.getClickCount(activity, setting("kramer")));
    }

    @Test
    public void shouldShowAdAllowsAfterTheFirstLimitEveryRepeatWhileUnderTheMax() {
        marriages activity = launch().get();

        List<Boolean> answers = new ArrayList<>();
        for (int call = 1; call <= 6; call++) {
            // With firstLimit 2 and repeatLimit 3, calls 1 and 2 are refused, call 3 passes, and
            // after that every third call passes, so call 6 does too.
            answers.add(AdHelper.shouldShowAd(activity, "rule", 2L, 3L, 100L));
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true), answers);

        // The counter for key "capped" lives under "piratecapped"; with 5 already stored, a max of
        // 5 refuses and a max of 6 allows.
        prefs().edit().putLong("piratecapped", 5).commit();
        assertFalse(AdHelper.shouldShowAd(activity, "capped", 0L, 1L, 5L));
        assertTrue(AdHelper.shouldShowAd(activity, "capped", 0L, 1L, 6L));
    }

    @Test
    public void isAdReadyNeedsALoadedRequestFromTheSameActivityClass() {
        marriages activity = launch().get();
        assertFalse(AdHelper.isAdReady(activity));

        AdHelper.setAdNetwork(setting("singers"));
        AdHelper.preloadAd("gallery-unit", activity, "tag");

        assertTrue(AdHelper.isAdReady(activity));
        // Readiness is tied to the activity class that preloaded, so a TimedMessageActivity sees
        // no ad.
        assertFalse(AdHelper.isAdReady(Robolectric.buildActivity(TimedMessageActivity.class).setup().get()));
    }

    @Test
    public void anUnknownNetworkOrAFailedLoadLoadsNothingAndTellsOnlyInDebugMode() {
        marriages activity = launch().get();
        AdHelper.setAdNetwork("no-such-network");
        AdHelper.preloadAd("unit", activity, "tag");
        AdHelper.setAdNetwork(setting("claire"));
        AdHelper.loadInterstitial("", activity, 0L, "tag");
        // With debug mode off, an unknown network and an empty ad id on the "claire" network both
        // fail with no toast.
        assertEquals(0, ShadowToast.shownToastCount());

        // "tenor" turns debug mode on: failures now toast the text stored under "personally",
        // three toasts by the end of this block.
        prefs().edit().putBoolean("tenor", true).commit();
        AdHelper.setAdNetwork("no-such-network");
        AdHelper.preloadAd("unit", activity, "tag");
        assertEquals(setting("personally"), ShadowToast.getTextOfLatestToast());
        assertFalse(AdHelper.isAdReady(activity));
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(setting("personally"), ShadowToast.getTextOfLatestToast());
        AdHelper.setAdNetwork(setting("claire"));
        AdHelper.loadInterstitial("", activity, 0L, "tag");
        assertEquals(3, ShadowToast.shownToastCount());

        assertNull(shown("Facebook"));
        assertEquals(0, AdHelper.getImpressionCount(activity, "tag"));
    }

    @Test
    public void destroyingTheGalleryReleasesItsAds() {
        // similarUrl2 holds the gallery ad, loaded during launch with a delay of 0.
        ActivityController<marriages> controller = relaunch(details ->
                details.similarUrl2 = setting("claire") + ",fb-gallery,5,5,0,1,100,0");
        marriages activity = controller.get();
        assertTrue(AdHelper.isAdReady(activity));

        // After the controller destroys the activity, the gallery ad no longer reports ready.
        controller.destroy();

        assertFalse(AdHelper.isAdReady(activity));
    }

    @Test
    public void delaysParsesEightValuesAndAnythingElseAsksForNoAd() {
        delays ad = new delays("net,game#place,1,2,3,4,5,6");
        assertEquals("net", ad.network);
        assertEquals("game#place", ad.adId);
        assertEquals(Arrays.asList(1L, 2L, 3L, 4L, 5L, 6L),
                Arrays.asList(ad.impressionCap, ad.clickCap, ad.firstLimit, ad.repeatLimit, ad.maxLimit, ad.delay));

        // Splitting "" gives one element, not eight, so every field keeps its default.
        delays none = new delays("");
        assertEquals("", none.network);
        assertEquals(0, none.impressionCap + none.clickCap + none.delay);
    }
}
