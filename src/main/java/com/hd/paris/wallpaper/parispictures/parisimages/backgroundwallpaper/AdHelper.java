/*
 * Manages interstitial ads from one of three networks, AdMob, Facebook Audience Network or Unity
 * Ads, chosen by comparing the name given to setAdNetwork with names read from the private
 * preferences file "danger". loadSettings must run first, since the other methods read the network
 * names, separator and request code it stores in static fields. An ad either preloads into the
 * "Pack" instances, is checked with isAdReady and is shown with showAd, or loads through
 * loadInterstitial and shows itself once loaded via showLoadedAd. Both show paths count a daily
 * impression, may pass through TimedMessageActivity and its result, and end in displayAd, while
 * the listeners count daily clicks in the same preferences file.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static, so one ad flow is tracked per process; each call overwrites the activity,
 * tags and ad instances left by the previous one.
 */
public class AdHelper {
    /**
     * Interstitial filled by preloadAd; isAdReady polls it, and displayAd shows it when
     * fromLoadedAd is false.
     */
    public static InterstitialAd admobAdPack;
    /**
     * Interstitial created by loadInterstitial and shown by displayAd when fromLoadedAd is true;
     * destroyAd only drops the reference.
     */
    private static InterstitialAd admobAd;
    private static AdRequest adRequest;
    /**
     * The Pack Unity ids come from preloadAd and the plain ones from loadInterstitial, each split
     * from "gameId#placementId". adTag keys the clicks counted by loadInterstitial's listeners,
     * while pendingAdTag keys those of preloadAd's AdMob and Facebook listeners.
     */
    public static String unityPlacementIdPack = "", unityPlacementId = "", unityGameIdPack = "", unityGameId = "", adTag, currentAdTag, shownAdTag, pendingAdTag;
    /**
     * Except for adNetwork and unlockTag, these are filled by loadSettings from the "danger"
     * preferences; every network comparison and daily key depends on them, so they stay null until
     * it runs.
     */
    private static String dateSeparator, adNetwork, facebookNetwork, admobNetwork, unityNetwork, empty, errorTag, defaultRequestCode, unlockTag;
    /**
     * Facebook counterparts of admobAdPack and admobAd, used the same way by the preload and load
     * paths.
     */
    private static com.facebook.ads.InterstitialAd facebookAdPack, facebookAd;
    /**
     * currentActivity is the activity of the last preload or load and is matched by class name in
     * isAdReady and showAd; launchActivity is the one showAd starts the delay screen from.
     */
    private static Activity currentActivity, launchActivity;
    private static Context appContext, activityContext;
    /**
     * Shared handle reassigned by most methods, always to the private file "danger", so the
     * listeners, which read it only when they fire, still reach the same file.
     */
    private static SharedPreferences prefs;
    /**
     * adRequestCount rises with each preloadAd or loadInterstitial call and is reset only by the
     * first loadSettings run; isAdReady reports false while it is 0. resultRequestCode tags the
     * delay screen's result.
     */
    private static int adRequestCount, resultRequestCode;
    /**
     * Chooses which instance displayAd shows: true after showLoadedAd, false after showAd.
     */
    private static boolean fromLoadedAd;


    /**
     * Lowercases the given name but not the stored names it is compared with, so only stored names
     * written in lowercase can match; a null name throws here. preloadAd, loadInterstitial,
     * isAdReady and displayAd call equals on the result, so it must be set before them.
     */
    public static void setAdNetwork(String currentAdNetwork) {
        adNetwork = currentAdNetwork.toLowerCase();
    }

    // Reads the network names and settings once from the stored preferences
    public static void loadSettings(Activity currentActivity) {
        // The guard keys on facebookNetwork: after the first run it holds a string, because
        // getString returns "" for a missing key, so later calls keep the first values.
        if (facebookNetwork == null) {
            prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
            // Resetting here means adRequestCount starts from 0 only on the first call in a
            // process.
            adRequestCount = 0;
            empty = "";
            errorTag = prefs.getString("pictorial", empty);
            defaultRequestCode = prefs.getString("themed", empty);
            facebookNetwork = prefs.getString("claire", empty);
            admobNetwork = prefs.getString("singers", empty);
            unityNetwork = prefs.getString("cease", empty);
            // When "taco" is absent, the "themed" value is parsed instead; a non-numeric string
            // throws NumberFormatException out of this method, since nothing here catches it.
            resultRequestCode = Integer.parseInt(prefs.getString("taco", defaultRequestCode));
            // Strips the dashes from java.sql.Date.toString(), which has the form yyyy-mm-dd, so
            // the daily keys carry yyyymmdd.
            dateSeparator = "-";
        }
    }


    /**
     * Reads today's impression count for adId, written by showAd and showLoadedAd under "artwork"
     * + yyyymmdd + adId; a day with no impressions yields 0. It needs loadSettings first, because
     * replace throws on a null separator.
     */
    public static long getImpressionCount(Activity currentActivity, String adId) {
        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey;
        // For adId "home" the key is "artwork", then the eight date digits, then "home", so every
        // day starts a fresh count.
        dayKey = "artwork" + newDate.replace(dateSeparator, empty) + adId;
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        return prefs.getLong(dayKey, 0);
    }


    /**
     * Same lookup with the "rasik" prefix, which the listeners raise on clicks and on Unity
     * finishes.
     */
    public static long getClickCount(Activity currentActivity, String adId) {
        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey;
        dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adId;
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        return prefs.getLong(dayKey, 0);
    }


    // Counts a request and allows an ad after the first limit, every repeat step, while under the maximum
    public static Boolean shouldShowAd(Activity currentActivity, String adId, Long firstLimit, Long repeatLimit, Long maxLimit) {
        long callCount, launchDraw, initCount;
        String callCountKey, launchDrawKey;
        SharedPreferences.Editor settingEditor;
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        settingEditor = prefs.edit();
        callCountKey = "unbiased" + adId;
        // The counter for adId is saved before the check, so every call counts toward the next one
        // whether or not it returns true.
        callCount = prefs.getLong(callCountKey, 0);
        callCount++;
        settingEditor.putLong(callCountKey, callCount);
        settingEditor.apply();
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        launchDrawKey = "pirate" + adId;
        launchDraw = prefs.getLong(launchDrawKey, 0);
        // With firstLimit 2 and repeatLimit 3, calls 1 and 2 fail callCount > firstLimit; call 3
        // gives initCount 0 and passes; calls 4 and 5 give 1 and 2 and fail; call 6 gives 3 and
        // passes. A repeatLimit of 0 throws ArithmeticException, and a null Long throws on
        // unboxing.
        initCount = callCount - firstLimit - 1;
        // maxLimit is compared with the launch draw stored under "pirate" for this adId, which this
        // class reads but never writes. With no stored value that draw is 0, so any positive
        // maxLimit passes.
        if (callCount > firstLimit && initCount % repeatLimit == 0 && launchDraw < maxLimit) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Starts loading an ad into the Pack instances without showing it; readiness is later checked
     * with isAdReady and display is done by showAd. The activity and adId are stored statically
     * for the listeners and for the class-name checks.
     */
    public static void preloadAd(String currentAdId, Activity currentActivity, String adId) {
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        try {
            AdHelper.currentActivity = currentActivity;
            AdHelper.activityContext = currentActivity;
            AdHelper.unlockTag = unlockTag;
            pendingAdTag = adId;
            AdHelper.currentAdTag = adId;
            // Counted before the network branch, so a call that ends in the unknown-network branch
            // or in an exception still makes adRequestCount non-zero.
            adRequestCount++;
            if (adNetwork.equals(admobNetwork)) {
                admobAdPack = new InterstitialAd(currentActivity);
                admobAdPack.setAdUnitId(currentAdId);
                adRequest = new AdRequest.Builder().build();
                // onAdLoaded is empty here, so the ad waits in admobAdPack until displayAd shows
                // it.
                admobAdPack.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Load failures are logged, and also toasted when the "tenor" preference
                        // is true; the same switch governs every toast in this class.
                        Log.e("inganam", errorCode + errorTag);
                        if (prefs.getBoolean("tenor", false)) {
                            Toast.makeText(activityContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor settingEditor;
                        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                        long clickCount, totalClickCount;
                        settingEditor = prefs.edit();
                        // Leaving the app counts as a click: today's per-ad counter for
                        // pendingAdTag and the total counter, whose suffix is the "periodical"
                        // preference, each go up by one in a single apply.
                        dayKey = "rasik" + newDate.replace(dateSeparator, empty) + pendingAdTag;
                        clickCount = prefs.getLong(dayKey, 0);
                        clickCount++;
                        settingEditor.putLong(dayKey, clickCount);
                        dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                        totalClickCount = prefs.getLong(dayKey2, 0);
                        totalClickCount++;
                        settingEditor.putLong(dayKey2, totalClickCount);
                        settingEditor.apply();
                        // prefs is fetched again from the stored activity after the write; it
                        // names the same "danger" file.
                        prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdClosed() {
                    }

                });
                admobAdPack.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                facebookAdPack = new com.facebook.ads.InterstitialAd(currentActivity, currentAdId);
                facebookAdPack.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("inganam", adError.getErrorMessage() + errorTag);
                        if (prefs.getBoolean("tenor", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor settingEditor;
                        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                        long clickCount, totalClickCount;
                        settingEditor = prefs.edit();
                        // Same two-counter click update as the AdMob listener, triggered by a
                        // Facebook click instead of leaving the app.
                        dayKey = "rasik" + newDate.replace(dateSeparator, empty) + pendingAdTag;
                        clickCount = prefs.getLong(dayKey, 0);
                        clickCount++;
                        settingEditor.putLong(dayKey, clickCount);
                        dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                        totalClickCount = prefs.getLong(dayKey2, 0);
                        totalClickCount++;
                        settingEditor.putLong(dayKey2, totalClickCount);
                        settingEditor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookAdPack.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] splitAdId = currentAdId.split("#");
                // Both ids are cleared first, so an id without exactly one '#' leaves them empty
                // and loads nothing; for "g1#p1" the split gives two parts and the ids become g1
                // and p1.
                unityGameIdPack = "";
                unityPlacementIdPack = "";
                if (splitAdId.length == 2) {
                    unityGameIdPack = splitAdId[0];
                    unityPlacementIdPack = splitAdId[1];
                    // Initialize runs only while the placement is not ready; this listener's ready
                    // callback is empty, so nothing is shown from here.
                    if (!UnityAds.isReady(unityPlacementIdPack)) {
                        UnityAds.initialize(currentActivity, unityGameIdPack, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                SharedPreferences.Editor settingEditor;
                                String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                                long clickCount, totalClickCount;
                                // COMPLETED and ERROR both raise the same two "rasik" counters,
                                // keyed by adTag; SKIPPED changes nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    settingEditor = prefs.edit();
                                    dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                                    clickCount = prefs.getLong(dayKey, 0);
                                    clickCount++;
                                    settingEditor.putLong(dayKey, clickCount);
                                    dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                                    totalClickCount = prefs.getLong(dayKey2, 0);
                                    totalClickCount++;
                                    settingEditor.putLong(dayKey2, totalClickCount);
                                    settingEditor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    settingEditor = prefs.edit();
                                    dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                                    clickCount = prefs.getLong(dayKey, 0);
                                    clickCount++;
                                    settingEditor.putLong(dayKey, clickCount);
                                    dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                                    totalClickCount = prefs.getLong(dayKey2, 0);
                                    totalClickCount++;
                                    settingEditor.putLong(dayKey2, totalClickCount);
                                    settingEditor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("tenor", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("tenor", false));
                    }
                }
            } else {
                // An adNetwork matching none of the three names only toasts the "personally"
                // message, and loads nothing.
                if (prefs.getBoolean("tenor", false)) {
                    Toast.makeText(activityContext, activityContext.getSharedPreferences("danger", Context.MODE_PRIVATE).getString("personally", empty), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // Any exception, including the one from a null adNetwork before setAdNetwork, is
            // logged and optionally toasted instead of being thrown to the caller.
            System.out.println(e.getMessage());
            Log.e("inganam", e.getMessage() + errorTag);
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Loads an ad into the non-Pack instances and shows it as soon as it loads; argLaunchDelay is
     * passed on so the AdMob path can go through the delay screen.
     */
    public static void loadInterstitial(String currentAdId, Activity currentActivity, Long argLaunchDelay, String adId) {
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        try {
            AdHelper.currentActivity = currentActivity;
            AdHelper.activityContext = currentActivity;
            // adTag, not pendingAdTag, keys the click counts of this method's listeners.
            AdHelper.adTag = adId;
            AdHelper.currentAdTag = adId;
            AdHelper.unlockTag = unlockTag;
            adRequestCount++;
            if (adNetwork.equals(admobNetwork)) {
                admobAd = new InterstitialAd(currentActivity);
                admobAd.setAdUnitId(currentAdId);
                adRequest = new AdRequest.Builder().build();
                admobAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (admobAd != null) {
                            // Once loaded, showLoadedAd counts the impression and shows the ad at
                            // once or after the delay, using the activity stored when loading
                            // began.
                            showLoadedAd(AdHelper.currentActivity, argLaunchDelay, adId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode + errorTag);
                        if (prefs.getBoolean("tenor", false)) {
                            Toast.makeText(activityContext, errorCode + errorTag, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {


                    }

                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor settingEditor;
                        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                        long clickCount, totalClickCount;
                        settingEditor = prefs.edit();
                        dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                        clickCount = prefs.getLong(dayKey, 0);
                        clickCount++;
                        settingEditor.putLong(dayKey, clickCount);
                        dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                        totalClickCount = prefs.getLong(dayKey2, 0);
                        totalClickCount++;
                        settingEditor.putLong(dayKey2, totalClickCount);
                        settingEditor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onAdClosed() {
                    }
                });

                admobAd.loadAd(adRequest);
            } else if (adNetwork.equals(facebookNetwork)) {
                facebookAd = new com.facebook.ads.InterstitialAd(currentActivity, currentAdId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if (prefs.getBoolean("tenor", false)) {
                            Toast.makeText(activityContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Facebook ads show straight from onAdLoaded, without showLoadedAd, so
                        // this path counts no impression and ignores argLaunchDelay.
                        if (facebookAd != null) {
                            facebookAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor settingEditor;
                        String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                        long clickCount, totalClickCount;
                        settingEditor = prefs.edit();
                        dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                        clickCount = prefs.getLong(dayKey, 0);
                        clickCount++;
                        settingEditor.putLong(dayKey, clickCount);
                        dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                        totalClickCount = prefs.getLong(dayKey2, 0);
                        totalClickCount++;
                        settingEditor.putLong(dayKey2, totalClickCount);
                        settingEditor.apply();
                        prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
                facebookAd.loadAd();
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity ids come as "gameId#placementId"
                String[] splitAdId = currentAdId.split("#");
                unityGameId = "";
                unityPlacementId = "";
                if (splitAdId.length == 2) {
                    unityGameId = splitAdId[0];
                    unityPlacementId = splitAdId[1];
                    if (!UnityAds.isReady(unityPlacementId)) {
                        UnityAds.initialize(currentActivity, unityGameId, new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // Only a ready report for this placement triggers the show;
                                // initialize itself runs only while the placement is not yet
                                // ready.
                                if (s.equals(unityPlacementId)) {
                                    UnityAds.show(AdHelper.currentActivity, unityPlacementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {
                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                                SharedPreferences.Editor settingEditor;
                                String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
                                long clickCount, totalClickCount;
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    settingEditor = prefs.edit();
                                    dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                                    clickCount = prefs.getLong(dayKey, 0);
                                    clickCount++;
                                    settingEditor.putLong(dayKey, clickCount);
                                    dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                                    totalClickCount = prefs.getLong(dayKey2, 0);
                                    totalClickCount++;
                                    settingEditor.putLong(dayKey2, totalClickCount);
                                    settingEditor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    settingEditor = prefs.edit();
                                    dayKey = "rasik" + newDate.replace(dateSeparator, empty) + adTag;
                                    clickCount = prefs.getLong(dayKey, 0);
                                    clickCount++;
                                    settingEditor.putLong(dayKey, clickCount);
                                    dayKey2 = "rasik" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
                                    totalClickCount = prefs.getLong(dayKey2, 0);
                                    totalClickCount++;
                                    settingEditor.putLong(dayKey2, totalClickCount);
                                    settingEditor.apply();
                                    prefs = AdHelper.currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                                System.out.println(s);
                                if (prefs.getBoolean("tenor", false)) {
                                    Toast.makeText(activityContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        }, prefs.getBoolean("tenor", false));
                    }
                } else {
                    // Here, unlike in preloadAd, a Unity id without exactly two parts produces the
                    // "personally" toast when "tenor" is true.
                    if (prefs.getBoolean("tenor", false)) {
                        Toast.makeText(activityContext, prefs.getString("personally", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }

        } catch (Exception e) {
            System.out.println(e.getMessage());
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Returns true only when a preloaded ad is ready for the same activity class that requested it
     * and at least one request has been made since loadSettings.
     */
    public static boolean isAdReady(Activity currentActivity) {
        if (AdHelper.currentActivity == null) {
            return false;
        }
        if (currentActivity == null) {
            return false;
        }
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        // The comparison is by local class name, so a new instance of the same activity class
        // still matches.
        if (!AdHelper.currentActivity.getLocalClassName().equals(currentActivity.getLocalClassName())) {
            return false;
        }
        try {
            if (adRequestCount == 0) {
                return false;
            }
            if (adNetwork.equals(admobNetwork)) {
                if (admobAdPack == null) {
                    return false;
                }
                return admobAdPack.isLoaded();
            } else if (adNetwork.equals(facebookNetwork)) {
                if (facebookAdPack == null) {
                    return false;
                }
                return facebookAdPack.isAdLoaded();
            } else if (adNetwork.equals(unityNetwork)) {
                unityGameId = "";
                unityPlacementId = "";
                // Unity readiness is checked on the Pack placement id set by preloadAd.
                return UnityAds.isReady(unityPlacementIdPack);
            } else {
                if (prefs.getBoolean("tenor", false)) {
                    Toast.makeText(currentActivity, prefs.getString("personally", empty), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        } catch (Exception e) {
            // Any exception is reported as not ready.
            Log.e("inganam", e.getMessage() + errorTag);
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }


    // Counts the impression, then shows the ad directly or after the delay screen
    public static void showAd(Activity currentActivity, long argLoadDelay, String adId) {
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        fromLoadedAd = false;
        try {
            AdHelper.launchActivity = currentActivity;
            AdHelper.appContext = currentActivity.getApplicationContext();
            // The ad is shown only from the activity class that requested it; otherwise the
            // "sanjith" message may be toasted and nothing is counted. If no ad was ever
            // requested, currentActivity is null and the exception is caught below.
            if (!AdHelper.currentActivity.getLocalClassName().equals(launchActivity.getLocalClassName())) {
                if (prefs.getBoolean("tenor", false)) {
                    Toast.makeText(appContext, prefs.getString("sanjith", empty), Toast.LENGTH_LONG).show();
                }
                return;
            }
            shownAdTag = adId;
            SharedPreferences.Editor settingEditor;
            String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
            long impressionCount, totalImpressionCount;
            settingEditor = prefs.edit();
            // The impression is counted before any delay, so it stays counted even when the delay
            // screen returns without RESULT_OK.
            dayKey = "artwork" + newDate.replace(dateSeparator, empty) + adId;
            impressionCount = prefs.getLong(dayKey, 0);
            impressionCount++;
            settingEditor.putLong(dayKey, impressionCount);
            dayKey2 = "artwork" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
            totalImpressionCount = prefs.getLong(dayKey2, 0);
            totalImpressionCount++;
            settingEditor.putLong(dayKey2, totalImpressionCount);
            settingEditor.apply();
            prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
            // A non-zero delay opens TimedMessageActivity, and displayAd then runs only from onActivityResult. A
            // delay of 0 shows at once.
            if (argLoadDelay != 0) {
                // The delay travels in the "that" extra and the "crowded" preference text in
                // "crowded"; the result comes back under resultRequestCode from loadSettings.
                Intent intent = new Intent(appContext, TimedMessageActivity.class);
                intent.putExtra("that", argLoadDelay);
                intent.putExtra("crowded", prefs.getString("crowded", empty));
                launchActivity.startActivityForResult(intent, resultRequestCode);
            } else {
                displayAd();
            }
        } catch (Exception e) {
            Log.e("inganam", e.getMessage() + errorTag);
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Called by loadInterstitial's AdMob listener once the ad has loaded; it mirrors showAd
     * without the activity check and makes displayAd use the non-Pack instances.
     */
    public static void showLoadedAd(Activity currentActivity, long argDelay, String adId) {
        prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
        fromLoadedAd = true;
        try {
            shownAdTag = adId;
            SharedPreferences.Editor editor;
            String newDate = new Date(System.currentTimeMillis()).toString(), dayKey, dayKey2;
            long impressionCount, totalImpressionCount;
            editor = prefs.edit();
            dayKey = "artwork" + newDate.replace(dateSeparator, empty) + adId;
            impressionCount = prefs.getLong(dayKey, 0);
            impressionCount++;
            editor.putLong(dayKey, impressionCount);
            dayKey2 = "artwork" + newDate.replace(dateSeparator, empty) + prefs.getString("periodical", empty);
            totalImpressionCount = prefs.getLong(dayKey2, 0);
            totalImpressionCount++;
            editor.putLong(dayKey2, totalImpressionCount);
            editor.apply();
            prefs = currentActivity.getSharedPreferences("danger", Context.MODE_PRIVATE);
            if (argDelay != 0) {
                // Before the delay screen, "bhajan" receives the "sesame" value; displayAd later
                // overwrites it with the "exploit" value just before showing.
                prefs.edit().putString("bhajan", prefs.getString("sesame", empty)).apply();
                Intent intent = new Intent(activityContext, TimedMessageActivity.class);
                intent.putExtra("that", argDelay);
                intent.putExtra("crowded", prefs.getString("crowded", empty));
                // Launched from the activity stored at load time, so the result is delivered to
                // that activity's onActivityResult.
                AdHelper.currentActivity.startActivityForResult(intent, resultRequestCode);
            } else {
                displayAd();
            }
        } catch (Exception e) {
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(activityContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Releases ads only for the current network: AdMob references are dropped, Facebook ads have
     * destroy() called but keep their references, and Unity has nothing to release. Nothing
     * happens before setAdNetwork.
     */
    public static void destroyAd(Activity currentActivity) {
        try {
            if (adNetwork != null) {
                if (adNetwork.equals(admobNetwork)) {
                    if (admobAdPack != null) {
                        admobAdPack = null;
                    }
                    if (admobAd != null) {
                        admobAd = null;
                    }
                } else if (adNetwork.equals(facebookNetwork)) {
                    if (facebookAdPack != null) {
                        facebookAdPack.destroy();
                    }
                    if (facebookAd != null) {
                        facebookAd.destroy();
                    }
                } else if (adNetwork.equals(unityNetwork)) {

                } else {
                    if (prefs.getBoolean("tenor", false)) {
                        Toast.makeText(currentActivity, prefs.getString("personally", empty), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("inganam", e.getMessage());
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(currentActivity, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Completes the delay path: only the request code from loadSettings together with RESULT_OK
     * reaches displayAd; any other result shows nothing, though the impression was already
     * counted.
     */
    static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == resultRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                displayAd();
            }
        }
    }


    /**
     * Shows whichever instance fromLoadedAd selects for the current network, skipping silently
     * when that AdMob or Facebook instance is null. It reads prefs, adNetwork and currentActivity
     * left by earlier calls, so it works only after a preload or load.
     */
    static void displayAd() {
        String shouldImpress;
        try {
            shouldImpress = prefs.getString("exploit", empty);
            if (adNetwork.equals(admobNetwork)) {
                if (fromLoadedAd) {
                    if (admobAd != null) {
                        prefs.edit().putString("bhajan", shouldImpress).apply();
                        admobAd.show();
                    }
                } else {
                    if (admobAdPack != null) {
                        prefs.edit().putString("bhajan", shouldImpress).apply();
                        admobAdPack.show();
                    }
                }
            } else if (adNetwork.equals(facebookNetwork)) {
                if (fromLoadedAd) {
                    if (facebookAd != null) {
                        prefs.edit().putString("bhajan", shouldImpress).apply();
                        facebookAd.show();
                    }
                } else {
                    if (facebookAdPack != null) {
                        prefs.edit().putString("bhajan", shouldImpress).apply();
                        facebookAdPack.show();
                    }
                }
            } else if (adNetwork.equals(unityNetwork)) {
                // Unity has no instance to check, so the placement id chosen by fromLoadedAd goes
                // straight to UnityAds.show with the stored activity.
                if (fromLoadedAd) {
                    prefs.edit().putString("bhajan", shouldImpress).apply();
                    UnityAds.show(currentActivity, unityPlacementId);
                } else {
                    prefs.edit().putString("bhajan", shouldImpress).apply();
                    UnityAds.show(currentActivity, unityPlacementIdPack);
                }
            } else {
                if (prefs.getBoolean("tenor", false)) {
                    Toast.makeText(appContext, prefs.getString("personally", empty), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
            // Errors are logged and, when "tenor" is true, toasted rather than thrown.
            Log.e("inganam", e.getMessage());
            if (prefs.getBoolean("tenor", false)) {
                Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

}
