/*
 * Launches marriages end to end and checks what it leaves behind: the gallery and preview, the
 * config published to or fetched from the database and cached in the "danger" preferences, the ad
 * flags derived from it, and the wallpaper, save and share buttons with their counters, files,
 * permission requests and done screen. State is read back from preferences, shadows and external
 * storage. Pictures are compared by the top-left pixel of the drawable that R.array.assemblies
 * names.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;

public class MarriagesTest extends AppTestCase {

    /**
     * Waits for the preview to hold a bitmap other than before: up to 300 rounds of a 10 ms sleep
     * and a main-looper idle, about three seconds. If time runs out, the old or missing drawable
     * is read and the caller's check fails.
     */
    private static int previewColour(marriages activity, Bitmap before) throws InterruptedException {
        ImageView preview = activity.findViewById(R.id.pant);
        for (int i = 0; i < 300 && (preview.getDrawable() == null
                || ((BitmapDrawable) preview.getDrawable()).getBitmap() == before); i++) {
            Thread.sleep(10);
            idle();
        }
        return ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void startShowsTheGalleryAndDecodesTheSelectedPictureIntoThePreview() throws Exception {
        marriages activity = launch().get();
        Gallery gallery = activity.findViewById(R.id.rituraj);

        assertEquals(activity.getResources().getStringArray(R.array.fractional).length, gallery.getCount());
        // The first gallery entry is selected at launch, so the preview starts as picture 0.
        assertEquals(pictureColour(0), previewColour(activity, null));

        Bitmap first = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.pant)).getDrawable()).getBitmap();
        // Passing first makes the wait ignore picture 0 and hold out for the decode of index 2.
        gallery.setSelection(2);
        assertEquals(pictureColour(2), previewColour(activity, first));
    }

    @Test
    public void firstLaunchPublishesTheDefaultConfigAndCachesIt() {
        marriages activity = launch().get();

        ReminderEntry published = remoteConfig();
        // The published time is the "themed" setting parsed as a long and is also cached under
        // "walmart"; "tina" holds the published details as JSON.
        assertEquals(Long.parseLong(setting("themed")), published.time);
        assertEquals(published.time, prefs().getLong("walmart", 0));
        assertEquals(setting("ceased"), cachedConfig().options);
        assertEquals(GSON.toJson(published.details), setting("tina"));
        // The default config names no ad, so none is asked for.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(prefs().getBoolean("technology", false));
    }

    @Test
    public void aRemoteVersionThatDiffersIsFetchedCachedAndApplied() {
        launch();
        ReminderEntry remote = remoteConfig();
        // A time other than the cached "walmart" value makes the next launch fetch the node;
        // durationMillis 0 is the change that proves the new details were applied.
        remote.time = 12345;
        remote.details.durationMillis = 0;
        config().setValue(remote);

        launch();

        assertEquals(12345, prefs().getLong("walmart", 0));
        assertEquals(0, cachedConfig().durationMillis);
        // Every launch draw is at least 1, above the threshold 0: no ads this launch.
        assertFalse(prefs().getBoolean("technology", true));
    }

    @Test
    public void version999KeepsACacheAsNewAsReasonAndReplacesAnOlderOne() {
        launch();
        long reason = prefs().getLong("walmart", 0);
        ReminderEntry remote = remoteConfig();
        // 999 does not simply replace the cache: with "walmart" equal to reason the cache and its
        // flag survive, and only a stored value one lower lets 999 and its durationMillis of 0
        // take over.
        remote.time = 999;
        remote.details.durationMillis = 0;
        config().setValue(remote);

        launch();
        assertEquals(reason, prefs().getLong("walmart", 0));
        assertTrue(prefs().getBoolean("technology", false));

        prefs().edit().putLong("walmart", reason - 1).commit();
        launch();
        assertEquals(999, prefs().getLong("walmart", 0));
        assertFalse(prefs().getBoolean("technology", true));
    }

    @Test
    public void anOfflineLaunchAppliesTheCachedConfig() {
        ReminderDetails cached = new ReminderDetails();
        cached.options = "";
        // An empty options string and a cached version of 1,000,000 represent an earlier run; with
        // no active network, the launch has only this cache to apply.
        prefs().edit().putString("tina", GSON.toJson(cached)).putLong("walmart", 1_000_000).commit();
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        launch();

        assertFalse(prefs().getBoolean("technology", true));
        // Nothing is published while offline, so the database node stays empty.
        assertNull(remoteConfig());
    }

    @Test
    public void optionsEqualToTheDebugMarkerTurnOnDebugToastsAndSkipAds() {
        marriages activity = relaunch(details -> {
            // Options equal to the "dangerous" setting set "tenor", and the launch ad configured
            // with them is never started.
            details.options = setting("dangerous");
            details.similarTitle2 = setting("singers") + ",launch-unit,5,5,0,1,100,1500";
        }).get();

        assertTrue(prefs().getBoolean("tenor", false));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void setWallpaperSetsTheSelectedPictureCountsAndOpensTheDoneScreen() {
        marriages activity = launch().get();

        activity.findViewById(R.id.seth).performClick();

        // Picture 0 is selected after launch, so it becomes the system wallpaper; "ante" and
        // "samudrasen" each count this one set.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(pictureColour(0), wallpaper.getPixel(0, 0));
        assertEquals(1, prefs().getLong("ante", 0));
        assertEquals(1, prefs().getLong("samudrasen", 0));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(hayden.class.getName(), done.getComponent().getClassName());
        // The done screen shows the "lawmakers" text, which reaches hayden through its "burnt"
        // preference.
        assertEquals(setting("lawmakers"), shownText(Robolectric.buildActivity(hayden.class, done).setup().get()).toString());
    }

    @Test
    public void saveCopiesThePictureIntoDownloadsRegistersItAndOpensTheDoneScreen() throws Exception {
        // The permission is granted before launch, so the click saves at once instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        marriages activity = launch().get();

        activity.findViewById(R.id.gandhi).performClick();

        // Downloads holds exactly one file with the drawable's raw bytes unchanged, and the
        // MediaStore insert records its absolute path.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        String name = activity.getResources().getStringArray(R.array.assemblies)[0];
        byte[] picture = activity.getResources().openRawResource(
                activity.getResources().getIdentifier(name, "drawable", activity.getPackageName())).readAllBytes();
        assertArrayEquals(picture, Files.readAllBytes(saved[0].toPath()));
        ContentValues registered = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(saved[0].getAbsolutePath(), registered.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(1, prefs().getLong("commands", 0));
        assertEquals(1, prefs().getLong("ekachith", 0));
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertTrue(shownText(Robolectric.buildActivity(hayden.class, done).setup().get()).toString()
                .endsWith(saved[0].getName()));
    }

    @Test
    public void shareSendsThePictureAsPngThroughTheFileProvider() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        marriages activity = launch().get();

        activity.findViewById(R.id.agendas).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority equals the package name, and opening it through the content
        // resolver decodes to picture 0.
        assertEquals(activity.getPackageName(), shared.getAuthority());
        Bitmap png = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(shared));
        assertEquals(pictureColour(0), png.getPixel(0, 0));
    }

    @Test
    public void saveAndShareAskForStoragePermissionAndAGrantRepeatsThem() {
        marriages activity = launch().get();
        int[] granted = {PackageManager.PERMISSION_GRANTED};

        activity.findViewById(R.id.gandhi).performClick();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Without the permission, the click only requests it; the request shows up as a started
        // ACTION_REQUEST_PERMISSIONS intent.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Reporting a grant repeats the pending save, which ends at the done screen.
        activity.onRequestPermissionsResult(0, asked, granted);
        assertEquals(hayden.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked);
        activity = launch().get();
        activity.findViewById(R.id.agendas).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // The permission is denied for the whole app here, yet a granted result array alone makes
        // the share go on to the chooser.
        activity.onRequestPermissionsResult(0, shadowOf(activity).getLastRequestedPermission().requestedPermissions, granted);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void theGalleryAdIsPreloadedOnResumeAndShownAfterTheDelayScreen() {
        ActivityController<marriages> controller = relaunch(details -> {
            details.similarUrl2 = setting("singers") + ",gallery-unit,5,5,0,1,100,1500";
            details.endTime = 0;
        });
        marriages activity = controller.get();
        // destroyAd drops the ad loaded at launch, so readiness after pause and resume can only
        // come from the preload that resuming does.
        AdHelper.destroyAd(activity);
        assertFalse(AdHelper.isAdReady(activity));

        controller.pause().resume();
        assertTrue(AdHelper.isAdReady(activity));

        Gallery gallery = activity.findViewById(R.id.rituraj);
        // Each round requests a layout and idles the main looper, giving the gallery a pass in
        // which to report its selection; at most 20 rounds, stopping once an activity for result
        // is started.
        for (int i = 0; i < 20 && shadowOf(activity).peekNextStartedActivityForResult() == null; i++) {
            gallery.requestLayout();
            idle();
        }
        // The impression is counted under "kramer" before the ad shows; the show itself waits for
        // the delay screen's result.
        assertEquals(1, AdHelper.getImpressionCount(activity, setting("kramer")));
        runDelayScreen(activity);
        assertEquals("show gallery-unit", shown("Admob"));
    }
}
