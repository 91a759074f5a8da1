/*
 * Runs a wallpaper gallery screen whose behaviour, including ads, is driven by settings stored in
 * the "danger" preferences. onCreate first unpacks a raw resource into those preferences through
 * loadSettings(). It then caches a default config as JSON under "tina", or compares the cached
 * stamp with a Firebase "time" node to keep that cache, fetch the remote node or write a default
 * one. Every such path ends in applyConfig(), which sets the "technology" and "tenor" flags and
 * preloads ads through AdHelper. Selecting a thumbnail decodes the full image in a background
 * AsyncTask for the preview. The three buttons share the image, save it to Downloads and register
 * it in MediaStore, or set it as wallpaper, and the adapter's getView and onResume trigger further
 * gallery ads.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class marriages extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener
{
    /**
     * Shared with ImageAdapter.getView, which increments it on every bound view and resets it to 0
     * each time a gallery ad is triggered.
     */
    int itemViewCount = 0;
    String yukon;
    String tarun;
    String tempo;

    /**
     * All of these are filled in onCreate from preferences that loadSettings() wrote. They serve
     * as key suffixes, ad tags, file-name parts, MediaStore column names and a chooser title.
     */
    String
            triangle,
            architects,
            unexpected,
            frameworks,
            dateColumn,
            pichunter,
            immigrants,
            databaseRoot,
            debugOptions,
            catching,
            shareFolder,
            baja,
            kbps,
            laughing,
            weed,
            trunk,
            balasingam,
            defaultOptions,
            topless,
            galleryAdTag,
            launchAdTag,
            helix,
            onboard,
            chooserTitle,
            grain,
            empty,
            tits;
    String mimeTypeColumn;
    ReminderDetails defaultConfig;
    ReminderDetails config;
    ReminderEntry cachedEntry;
    ReminderEntry teddy;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    String discovers;
    private Gallery gallery;
    /**
     * Resource ids of the full images and of their thumbnails, filled by loadImageIds(). Gallery
     * positions index both lists.
     */
    private ArrayList<Integer> imageIds, thumbnailIds;
    private ImageView preview;
    /**
     * The bitmap currently shown in the preview. district recycles it before it replaces it.
     */
    private Bitmap previewBitmap;
    /**
     * The running decode task, if any. onPostExecute clears it on success, and onItemSelected and
     * onDestroy cancel it while it is unfinished.
     */
    private district decodeTask;
    boolean swelling;
    boolean loft;
    /**
     * Counts onResume calls in this instance. It starts at 0 in onCreate, so the first resume
     * after creation makes it 1.
     */
    long resumeCount;
    /**
     * Counts gallery-ad triggers from getView. While it is 0, the endTime threshold applies, and
     * after that the pollInterval threshold does.
     */
    long galleryAdChecks;
    String roundup;
    /**
     * The version read from the remote "time" child. It is null until the single-value read
     * answers.
     */
    Long remoteVersion;
    ReminderEntry remoteEntry;
    /**
     * The stamp of the cached config under "walmart". It is 0 when nothing is cached, and is then
     * replaced by defaultVersion.
     */
    Long localVersion;
    FirebaseDatabase database;
    DatabaseReference versionRef;
    String imageName;
    long defaultVersion;
    long amir;
    String resourceType;
    /**
     * Set to true by both callbacks of the version read once the read completes.
     */
    boolean remoteAnswered;
    String joseph;
    /**
     * One draw per onCreate in 1..drawRange. applyConfig compares it with durationMillis.
     */
    long launchDraw;
    String exciting;
    ReminderDetails mLocalConfig;
    /**
     * The upper bound for every random draw in onCreate. It is also passed as the PNG quality in
     * shareImage.
     */
    int drawRange;
    /**
     * The request code passed to requestPermissions. onRequestPermissionsResult does not compare
     * it.
     */
    int permissionRequestCode;



    /**
     * The order matters here. loadSettings() must fill the preferences before the getString reads,
     * and "tina" must exist before any path reaches applyConfig(), which is why
     * cacheDefaultConfig() runs before the network check.
     */
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        resumeCount = 0;
        galleryAdChecks = 0;

        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        editor = prefs.edit();
        loadSettings();

        empty = "";
        frameworks = prefs.getString("themed", empty);
        tits = prefs.getString("google", empty);
        joseph = prefs.getString("phil", empty);
        roundup = prefs.getString("suprakash", empty);
        onboard = prefs.getString("riverside", empty);
        exciting = prefs.getString("bindings", empty);
        launchAdTag = prefs.getString("annually", empty);
        galleryAdTag = prefs.getString("kramer", empty);
        pichunter = prefs.getString("morrison", empty);
        immigrants = prefs.getString("corrupt", empty);
        grain = prefs.getString("santiago", empty);
        weed = prefs.getString("pallav", empty);
        architects = prefs.getString("microscopy", empty);
        helix = prefs.getString("timeless", empty);
        databaseRoot = prefs.getString("grandma", empty);
        topless = prefs.getString("exploit", empty);
        discovers = prefs.getString("sesame", empty);
        debugOptions = prefs.getString("dangerous", empty);
        defaultOptions = prefs.getString("ceased", empty);
        balasingam = prefs.getString("pictorial", empty);
        tarun = prefs.getString("comprise", empty);
        shareFolder = prefs.getString("gossip", empty);
        yukon = prefs.getString("balanath", empty);
        tempo = prefs.getString("cores", empty);
        trunk = prefs.getString("tabletop", empty);
        catching = prefs.getString("laboratory", empty);
        kbps = prefs.getString("hasmukh", empty);
        laughing = prefs.getString("hills", empty);
        triangle = prefs.getString("ounces", empty);
        dateColumn = prefs.getString("todays", empty);
        mimeTypeColumn = prefs.getString("fairview", empty);
        tits = prefs.getString("google", empty);
        unexpected = prefs.getString("kalinga", empty);
        resourceType = prefs.getString("baldwin", empty);
        chooserTitle = prefs.getString("dmoz", empty);
        // defaultVersion and drawRange both parse "reason", so both hold the same number. If the
        // key is missing, the fallback is frameworks, the value read from "themed". A non-numeric
        // or out-of-range value makes the parse throw NumberFormatException and ends onCreate.
        defaultVersion = Long.parseLong(prefs.getString("reason", frameworks));
        amir = Long.parseLong(prefs.getString("orbitz", frameworks));
        drawRange = Integer.parseInt(prefs.getString("reason", frameworks));
        int versionCode = 0;

        try
        {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        itemViewCount = 0;
        AdHelper.loadSettings(this);
        // nextInt needs drawRange > 0. The result is in 1..drawRange; for example, drawRange = 5
        // gives 1 to 5.
        launchDraw = (new Random().nextInt(drawRange) + 1);
        editor = prefs.edit();
        editor.putString("bhajan", exciting);

        // "abhijit" counts launches across runs. "ante", "commands" and "explorers" restart at 0
        // on each launch, and onWallpaperSet() and onImageSaved() then increment "ante" and
        // "commands", so those two count uses within the current launch.
        editor.putLong("abhijit", prefs.getLong("abhijit", 0) + 1);
        editor.putLong("ante", 0);
        editor.putLong("commands", 0);
        editor.putLong("explorers", 0);
        // Each "pirate" key gets its own independent draw in 1..drawRange.
        editor.putLong("pirate" + roundup, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + onboard, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + launchAdTag, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + galleryAdTag, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + immigrants, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + grain, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + architects, (new Random()).nextInt(drawRange) + 1);
        editor.putLong("pirate" + helix, (new Random()).nextInt(drawRange) + 1);
        // Both flags are reset on every launch. applyConfig() may then clear "technology" or set
        // "tenor".
        editor.putBoolean("technology", true);
        editor.putBoolean("tenor", false);
        // "crowded" takes whatever "shampoo" currently holds.
        editor.putString("crowded", prefs.getString("shampoo", empty));
        editor.apply();

        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        // The gallery is built before any config check, so the images appear whatever the network
        // or Firebase result.
        setUpGallery();
        Gson gson = new Gson();
        String json = prefs.getString("tina", empty);
        cachedEntry = new ReminderEntry();
        localVersion = 0L;
        // When JSON is cached but "walmart" is missing, getLong returns 0. localVersion then stays
        // 0, and the check below rebuilds the default config over the cached one.
        if (!json.equals(empty))
        {
            cachedEntry.details = gson.fromJson(json, ReminderDetails.class);
            localVersion = prefs.getLong("walmart", 0);
            cachedEntry.time = localVersion;
        }

        // With no cached stamp, a default config is built from preferences. Setting localVersion to
        // defaultVersion afterwards makes the localVersion >= defaultVersion fallbacks below still
        // run applyConfig() when offline.
        if (localVersion == 0)
        {
            cacheDefaultConfig();
            localVersion = defaultVersion;
        }


        // Every failure branch below, as well as the offline branch, applies the cached config
        // only when its stamp is at least defaultVersion. For example, with defaultVersion 3 and a
        // cached stamp of 2, applyConfig() is skipped and "technology" keeps the true value
        // written above.
        if (isOnline())
        {
            try {
                if (isPlayServicesAvailable(this))
                {
                    remoteVersion = null;
                    database = FirebaseDatabase.getInstance();
                    // The node is databaseRoot followed by the "join" preference, child "time".
                    // The listener below builds the same path again instead of using this field.
                    versionRef =
                            database.
                                    getReference(databaseRoot + prefs.getString("join", empty)).
                                    child("time");

                    remoteAnswered = false;
                    database.
                            getReference(databaseRoot + prefs.getString("join", empty)).
                            child("time").
                            addListenerForSingleValueEvent(new ValueEventListener()
                            {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            remoteAnswered = true;
                            remoteVersion = dataSnapshot.getValue(Long.class);
                            // If the remote node has no version, a default node is written and its
                            // version is treated as defaultVersion.
                            if (remoteVersion == null) {
                                // writeDefaultConfig() needs database, which is set just above, so
                                // it is safe to call only from inside this listener.
                                writeDefaultConfig();
                                remoteVersion = defaultVersion;
                            }
                            // If the versions match, the cached config is used. The value 999 also
                            // keeps the cache, but only if the cached stamp is at least
                            // defaultVersion. Any other value triggers fetchRemoteConfig(), which
                            // fetches and caches the full remote node before calling applyConfig().
                            if (remoteVersion.equals(localVersion))
                            {
                                applyConfig();
                            } else if ((remoteVersion.longValue() == 999) && (localVersion >= defaultVersion))
                            {
                                applyConfig();
                            } else
                            {
                                fetchRemoteConfig();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError)
                        {
                            // On a failed read, the error is shown only when "tenor" is set. The
                            // cached config is used only if its stamp is at least defaultVersion.
                            remoteAnswered = true;
                            SharedPreferences pre = getSharedPreferences("danger", Context.MODE_PRIVATE);
                            if(pre.getBoolean("tenor", false))
                            {
                                Toast.makeText(marriages.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (localVersion >= defaultVersion) {
                                applyConfig();
                            }

                        }
                    });

                } else
                {

                    SharedPreferences pre = getSharedPreferences("danger", Context.MODE_PRIVATE);
                    if (pre.getBoolean("tenor", false))
                    {
                        Toast.makeText(this, "maserati", Toast.LENGTH_LONG).show();
                    }
                    if (localVersion >= defaultVersion) {
                        applyConfig();
                    }
                }
            } catch (Exception e)
            {

                SharedPreferences pre = getSharedPreferences("danger", Context.MODE_PRIVATE);
                if(pre.getBoolean("tenor", false))
                {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (localVersion >= defaultVersion) {
                    applyConfig();
                }
            }

        } else {
            if (localVersion >= defaultVersion) {
                applyConfig();
            }
        }
    }




    /**
     * The answer arrives in onRequestPermissionsResult, which then resumes the action recorded in
     * pendingAction.
     */
    private void requestStoragePermission() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, permissionRequestCode);

    }
    /**
     * Builds the same details as cacheDefaultConfig() but writes them to Firebase rather than to
     * preferences. The numeric fields are parsed with an empty fallback, so a missing key throws
     * NumberFormatException. The similar-title and similar-URL slots are set to empty strings, so
     * ad blocks built from this config get empty settings strings.
     */
    private void writeDefaultConfig(){
        defaultConfig = new ReminderDetails();
        defaultConfig.durationMillis = Long.parseLong(prefs.getString("kelley", empty));
        defaultConfig.startTime = 0;
        defaultConfig.endTime = Long.parseLong(prefs.getString("carrera", empty));
        defaultConfig.pollInterval = Long.parseLong(prefs.getString("heroes", empty));
        defaultConfig.postedAt = Long.parseLong(prefs.getString("terri", empty));
        defaultConfig.title = prefs.getString("thank", empty);
        defaultConfig.category = prefs.getString("hunger", empty);
        defaultConfig.subtitle = prefs.getString("separator", empty);
        defaultConfig.options = defaultOptions;
        defaultConfig.similarTitle1 = empty;
        defaultConfig.similarUrl1 = empty;
        defaultConfig.similarTitle2 = empty;
        defaultConfig.similarUrl2 = empty;
        defaultConfig.similarTitle3 = empty;
        defaultConfig.similarUrl3 = empty;
        defaultConfig.similarTitle4 = empty;
        defaultConfig.similarUrl4 = empty;
        ReminderEntry dataObject = new ReminderEntry();
        dataObject.time = defaultVersion;

        dataObject.details = defaultConfig;
        // setValue on the parent reference replaces the whole node, so the "time" child becomes
        // defaultVersion and the next launch compares against it.
        database.
                getReference(databaseRoot + prefs.getString("join", empty)).
                setValue(dataObject);
    }


    /**
     * Builds the default details from the preferences loaded by loadSettings() and caches them as
     * JSON under "tina", with the stamp defaultVersion under "walmart". The editor in use is the
     * one created in onCreate, which has already been applied once.
     */
    private void cacheDefaultConfig(){
        defaultConfig = new ReminderDetails();
        defaultConfig.durationMillis = Long.parseLong(prefs.getString("kelley", empty));
        defaultConfig.startTime = 0;
        defaultConfig.endTime = Long.parseLong(prefs.getString("carrera", empty));
        defaultConfig.pollInterval = Long.parseLong(prefs.getString("heroes", empty));
        defaultConfig.postedAt = Long.parseLong(prefs.getString("terri", empty));
        defaultConfig.title = prefs.getString("thank", empty);
        defaultConfig.category = prefs.getString("hunger", empty);
        defaultConfig.subtitle = prefs.getString("separator", empty);
        defaultConfig.options = defaultOptions;
        defaultConfig.similarTitle1 = empty;
        defaultConfig.similarUrl1 = empty;
        defaultConfig.similarTitle2 = empty;
        defaultConfig.similarUrl2 = empty;
        defaultConfig.similarTitle3 = empty;
        defaultConfig.similarUrl3 = empty;
        defaultConfig.similarTitle4 = empty;
        defaultConfig.similarUrl4 = empty;

        Gson gson = new Gson();
        String json = gson.toJson(defaultConfig);
        editor.putLong("walmart", defaultVersion);
        editor.putString("tina", json);
        editor.apply();
        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);


    }


    /**
     * Replaces the cached config and stamp with the remote node, then applies it. If the node is
     * missing, applyConfig() is not called.
     */
    private void fetchRemoteConfig(){
// Reads the whole node rather than only "time", so both the details and the new stamp arrive in
// one snapshot.
database.
                        getReference(databaseRoot + prefs.getString("join", empty)).
                        addListenerForSingleValueEvent(new ValueEventListener()
                {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        remoteEntry=null;

                        remoteEntry = dataSnapshot.getValue(ReminderEntry.class);

                        if (remoteEntry != null) {
                            editor = prefs.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(remoteEntry.details);
                            editor.putString("tina", json);
                            editor.putLong("walmart", remoteEntry.time);
                            editor.apply();
                            prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
                            applyConfig();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // This toast is shown whatever "tenor" holds, and on this failure the
                        // cached config is not applied.
                        Toast.makeText(marriages.this, "cavaliers", Toast.LENGTH_LONG).show();

                    }
                });

    }




    /**
     * Every path reaches this only after "tina" has been written, by cacheDefaultConfig(),
     * fetchRemoteConfig(), or an earlier run, so config is parsed from stored JSON.
     */
    private void applyConfig(){



                // The config is parsed again from stored JSON on each call, so it reflects
                // whichever writer ran last. options must be non-null in that JSON, or the equals
                // check below throws.
                Gson gson = new Gson();

                String json = prefs.getString("tina", empty);

                config = gson.fromJson(json, ReminderDetails.class);

        // launchDraw is a random draw in 1..drawRange, so durationMillis acts as a threshold. With
        // drawRange 100 and durationMillis 30, draws 31..100 clear "technology", which is 70% of
        // launches, and every gated block below then stays off.
        if (launchDraw > config.durationMillis)
        {
            // launchDraw is fixed for the whole launch, so the result of this check is the same
            // every time applyConfig runs during the same launch.
            editor.putBoolean("technology", false);
            editor.apply();
            prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        }

        // When options matches debugOptions, "tenor" is turned on and both gated blocks are
        // skipped.
        if (config.options.equals(debugOptions)) {
            editor.putBoolean("tenor", true);
            editor.apply();
            prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        }
        else
                        {

                            if (config.similarTitle2 == null)
                            {
                                config.similarTitle2 = "";
                            }
                            // The delays object is built from this settings string. Its fields
                            // supply the caps, limits, network, ad id and delay used below.
                            delays adSettings = new delays(config.similarTitle2);

                            // && short-circuits, so shouldShowAd is called only after the counter,
                            // "sept" and "technology" checks have all passed.
                            if (
                                    AdHelper.getImpressionCount(this, launchAdTag) < adSettings.impressionCap
                                            &&
                                            AdHelper.getClickCount(this, launchAdTag) < adSettings.clickCap
                                            &&

                                            (prefs.getLong("sept", 0) < 1)
                                            &&
                                            prefs.getBoolean("technology", false)
                                            &&
                                            AdHelper.shouldShowAd(this, launchAdTag, adSettings.firstLimit, adSettings.repeatLimit, adSettings.maxLimit)

                                    ) {

                                // The network from these settings is set before the interstitial
                                // load that follows.
                                AdHelper.setAdNetwork(adSettings.network);

                                AdHelper.loadInterstitial(adSettings.adId, this, adSettings.delay, launchAdTag);

                            }



                            if (config.similarUrl2 == null)
                            {
                                config.similarUrl2 = "";
                            }
                            // The second block uses similarUrl2 and the galleryAdTag key, and it
                            // does not call shouldShowAd.
                            adSettings = new delays(config.similarUrl2);

                            if (
                                    AdHelper.getImpressionCount(this, galleryAdTag) < adSettings.impressionCap
                                            &&
                                            AdHelper.getClickCount(this, galleryAdTag) < adSettings.clickCap
                                            &&

                                            (prefs.getLong("sept", 0) < 1)
                                            &&
                                            prefs.getBoolean("technology", false)
                                    ) {
                                AdHelper.setAdNetwork(adSettings.network);

                                // This preload is what later lets showGalleryAd pass its isAdReady
                                // check.
                                AdHelper.preloadAd(adSettings.adId, this, galleryAdTag);
                            }



                        }


    }











    /**
     * Only WRITE_EXTERNAL_STORAGE is checked. On the platform versions this code targets, granting
     * it also covers reads.
     */
    public boolean hasStoragePermission() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Static setters that district uses to update the activity's preview state from onPostExecute.
     */
    static void setPreviewBitmap(marriages activity, Bitmap bitmap) {
        activity.previewBitmap = bitmap;
    }

    static void setDecodeTask(marriages activity, district state)
    {
        activity.decodeTask = state;
    }


    /**
     * Uses the full-size resource from imageIds, not the thumbnail. An IOException is only logged,
     * and then neither setResult nor onWallpaperSet() runs.
     */
    private void setAsWallpaper(int position)
    {
        try (InputStream raw = getResources().openRawResource(imageIds.get(position))) {
            // Sets the full resource as wallpaper and then records the use through
            // onWallpaperSet().
            setWallpaper(raw);
            setResult(RESULT_OK);
            onWallpaperSet();
        } catch (IOException e) {
            Log.e("maxtor", e.getMessage());
        }
    }

    /**
     * Called from the adapter's getView. It shows an ad only when the counter caps, "sept" below
     * 1, "technology", the shouldShowAd limits and a ready ad all agree, and the checks stop at
     * the first one that fails.
     */
    private void showGalleryAd()
    {



                        Gson gson = new Gson();

                        //Retrieve the values
                        String json = prefs.getString("tina", empty);

                        config = gson.fromJson(json, ReminderDetails.class);
                        if (config.similarUrl2 == null)
                        {
                            config.similarUrl2 = "";
                        }
                        delays adSettings = new delays(config.similarUrl2);

                        if (
                                AdHelper.getImpressionCount(this, galleryAdTag) < adSettings.impressionCap
                                        &&
                                        AdHelper.getClickCount(this, galleryAdTag) < adSettings.clickCap
                                        &&

                                        (prefs.getLong("sept", 0) < 1)
                                        &&
                                        prefs.getBoolean("technology", false)
                                        &&
                                        AdHelper.shouldShowAd(this, galleryAdTag, adSettings.firstLimit, adSettings.repeatLimit, adSettings.maxLimit)
                                        &&

                          AdHelper.isAdReady(this)

                                )
                        {


                            AdHelper.showAd(this, adSettings.delay, galleryAdTag);
                        }

                }




    /**
     * Names that do not resolve to a resource of type resourceType are skipped. Because of this,
     * imageIds and thumbnailIds can end up with different sizes.
     */
    private void addImageIds(Resources resources, String str, int i, int i2) {
        for (String str2 : resources.getStringArray(i)) {
            int identifier = resources.getIdentifier(str2, resourceType, str);
            if (identifier != 0) {
                imageIds.add(identifier);
            }
        }
        for (String str3 : resources.getStringArray(i2)) {
            int identifier2 = resources.getIdentifier(str3, resourceType, str);
            if (identifier2 != 0) {
                thumbnailIds.add(identifier2);
            }
        }
    }

    /**
     * The capacity of 24 is only a starting size. The lists grow as far as the arrays need.
     */
    private void loadImageIds() {
        thumbnailIds = new ArrayList<>(24);
        imageIds = new ArrayList<>(24);
        addImageIds(getResources(), getApplication().getPackageName(), R.array.assemblies, R.array.fractional);
    }

    /**
     * "burnt" takes the "lawmakers" preference, both counters go up by one, and the hayden
     * activity is started afterwards.
     */
    public void onWallpaperSet() {
        editor = prefs.edit();

        editor.putString("burnt", prefs.getString("lawmakers", empty));
        editor.putLong("ante", prefs.getLong("ante", 0) + 1);
        editor.putLong("samudrasen", prefs.getLong("samudrasen", 0) + 1);
        editor.apply();
        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        Intent intent = new Intent(this, hayden.class);
        startActivity(intent);
    }

    /**
     * imageName must already have been set by saveImage(), because "burnt" is built from it. This
     * is why each caller invokes this only after saveImage returns true.
     */
    public void onImageSaved() {

        editor = prefs.edit();

        editor.putString("burnt",
                prefs.getString("insider", empty)
                        +
                        prefs.getString("thailand", empty)
                        +
                        tempo
                        +
                        imageName
                        +
                        yukon
                        +
                        laughing
        );
        editor.putLong("commands", prefs.getLong("commands", 0) + 1);
        editor.putLong("ekachith", prefs.getLong("ekachith", 0) + 1);


        editor.apply();
        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);

        Intent intent = new Intent(this, hayden.class);
        startActivity(intent);

    }

    /**
     * Each button acts on the gallery's current position. On API 23 and above, a missing
     * permission stores pendingAction (1 for save, 2 for share) and asks for it, and the action is
     * resumed after the user answers.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agendas:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(hasStoragePermission())
                    {
                        shareImage(gallery.getSelectedItemPosition());

                    } else
                    {
                        pendingAction = 2;
                        requestStoragePermission();

                    }
                } else
                {
                    shareImage(gallery.getSelectedItemPosition());

                }


                return;
            case R.id.gandhi:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        if (saveImage(gallery.getSelectedItemPosition()))
                            onImageSaved();
                    } else
                    {
                        pendingAction =1;
                        requestStoragePermission();

                    }

                } else
                {
                    if (saveImage(gallery.getSelectedItemPosition()))
                        onImageSaved();
                }

                return;
            case R.id.seth:
                setAsWallpaper(gallery.getSelectedItemPosition());
                return;
            default:
        }
    }

    /**
     * Decodes the full image, writes it as a PNG into a shareFolder subfolder of the cache
     * directory, and offers it through a FileProvider content URI with read permission granted,
     * shown in a chooser titled chooserTitle.
     */
    private void shareImage(int position)
    {
        Bitmap bitmap = null;

        try (InputStream raw = getResources().openRawResource(this.imageIds.get(position)))
        {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
    File path = new File(getCacheDir(), shareFolder);
    path.mkdirs();

    // The written path is the folder's path followed directly by catching and the name parts. The
    // URI below uses File(path, name), so both refer to the same file only when catching is a
    // single path separator.
    FileOutputStream out = new FileOutputStream(path + catching + tarun + yukon + kbps);
    // For PNG, Bitmap.compress ignores the quality argument, so drawRange has no effect on the
    // output here.
    bitmap.compress(Bitmap.CompressFormat.PNG, drawRange, out);
    out.close();
} catch (
        IOException e)
{
    e.printStackTrace();
    // If the write fails, the method returns here, so nothing is shared.
    return;
}



        final File path = new File(getCacheDir(), shareFolder);
        File file = new File(path, tarun + yukon + kbps);
        // The authority passed here must match a FileProvider declared for this app, or
        // getUriForFile throws IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper", file);
        if (contentUri != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }


    /**
     * 1 means save and 2 means share, to be resumed in onRequestPermissionsResult once permission
     * is granted.
     */
    int pendingAction;
    /**
     * Releases AdHelper's ad state and cancels an unfinished decode so it does not deliver a
     * bitmap after the activity is gone.
     */
    protected void onDestroy() {
        AdHelper.destroyAd(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }


    /**
     * Cancelling the previous decode first keeps a slow earlier decode from overwriting the
     * preview for the newest selection. A new decode starts only while swelling is false.
     */
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (!(decodeTask == null || decodeTask.getStatus() == AsyncTask.Status.FINISHED)) {
            decodeTask.cancelDecode();
        }
        if (!swelling) {
            decodeTask = (district) new district(this).execute(position);

        }


    }

    /**
     * Decodes one full-size image off the main thread. It holds a reference to the activity so
     * that onPostExecute can update the preview.
     */
    class district extends AsyncTask<Integer, Void, Bitmap> {
        marriages activity;
        BitmapFactory.Options decodeOptions;

        /**
         * requestCancelDecode asks BitmapFactory to abort a decode in progress. cancel(true) then
         * marks the task cancelled and interrupts it.
         */
        void cancelDecode() {
            this.decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        district(marriages activity) {
            this.activity = activity;
            // Decodes at 32 bits per pixel with no dithering during the decode. Dithering is
            // turned on later on the drawable.
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inDither = false;
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        }

        /**
         * integers[0] is the gallery position. An OutOfMemoryError returns null, so a too-large
         * image is simply not shown.
         */
        protected Bitmap doInBackground(Integer... integers)
        {
            if (isCancelled())
            {
                return null;

            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.imageIds.get(integers[0]), this.decodeOptions);
            } catch (OutOfMemoryError e) {

                return null;
            }
        }

        /**
         * When a new bitmap arrives, the old preview bitmap is recycled before it is replaced, so
         * the preview keeps at most one decoded full image.
         */
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            if (isCancelled() || decodeOptions.mCancel) {
                bitmap.recycle();
                return;
            }
            if (this.activity.previewBitmap != null) {
                this.activity.previewBitmap.recycle();
            }
            ImageView imageView = this.activity.preview;
            imageView.setImageBitmap(bitmap);
            marriages.setPreviewBitmap(this.activity, bitmap);
            Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            imageView.postInvalidate();
            // Clearing the task marks that no decode is pending, so later selections and onDestroy
            // do not try to cancel it.
            marriages.setDecodeTask(this.activity, null);
        }
    }

    /**
     * The ad block below reads config, so config must already have been parsed by applyConfig,
     * showGalleryAd or the adapter before the second resume.
     */
    protected void onResume()
    {
        super.onResume();

        prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);
        resumeCount = resumeCount + 1;
        if (prefs.getString("bhajan", empty).equals(joseph)) {

        }
        boolean stayOpen;
        // resumeCount counts resumes. The first resume follows onCreate, so this block runs only
        // from the second resume onward.
        if (resumeCount > 1)
        {
            stayOpen = false;

            // These two checks together cover every count above 1, so stayOpen is true whenever
            // this block runs.
            if (resumeCount == 2)
            {
                stayOpen = true;
            }
            if(resumeCount > 2){
        stayOpen = true;}
            if (stayOpen)
            {





                // Like showGalleryAd, this uses the galleryAdTag settings from similarUrl2, but it
                // only preloads the ad and never shows it.
                if (config.similarUrl2 == null)
                {
                    config.similarUrl2 = "";
                }
                delays adSettings = new delays(config.similarUrl2);

                if (
                        AdHelper.getImpressionCount(this, galleryAdTag) < adSettings.impressionCap
                                &&
                                AdHelper.getClickCount(this, galleryAdTag) < adSettings.clickCap
                                &&

                                (prefs.getLong("sept", 0) < 1)
                                &&
                                prefs.getBoolean("technology", false)

                        ) {


                    // When isAdReady(this) holds, preloadAd is called only if currentAdTag differs
                    // from galleryAdTag, and any prior state is cleared with destroyAd first.
                    if (
                            AdHelper.isAdReady(this)

                    )
                    {

                        if (!AdHelper.currentAdTag.equals(galleryAdTag))
                        {

                            AdHelper.destroyAd(this);
                            AdHelper.setAdNetwork(adSettings.network);

                            AdHelper.preloadAd(adSettings.adId, this, galleryAdTag);
                        }
                    } else
                    {
                        AdHelper.setAdNetwork(adSettings.network);

                        AdHelper.preloadAd(adSettings.adId, this, galleryAdTag);
                    }

                }

            }

            if(!stayOpen)
            {


                finish();
            }
        }
    }


    /**
     * A denial does nothing. A grant resumes the save or the share recorded in pendingAction,
     * using the gallery position at the time of the answer.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked. That result is WRITE_EXTERNAL_STORAGE, since
        // requestStoragePermission() requests it first.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if(pendingAction == 1)
            {
                if (saveImage(gallery.getSelectedItemPosition()))
                    onImageSaved();
            }
            if(pendingAction == 2)
            {
                shareImage(gallery.getSelectedItemPosition());
            }



        }

    }





    /**
     * All activity results are forwarded to AdHelper.onActivityResult.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns true only when the raw resource was copied to the file. Any IOException yields
     * false, so onImageSaved() is skipped.
     */
    private boolean saveImage(int position)
    {
        Bitmap bitmap = null;

        try (InputStream raw = getResources().openRawResource(this.imageIds.get(position)))
        {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        Resources res = getResources();
        // The name is taken from assemblies by gallery position, which assumes every name resolved
        // into imageIds. A skipped name would shift this index against imageIds.
        imageName = res.getStringArray(R.array.assemblies)[position];
        // The path is the public Downloads directory followed by catching, the "thailand"
        // preference, tempo, imageName, yukon and laughing, joined as they are with no separator
        // added.
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + catching + prefs.getString("thailand", empty) + tempo + imageName + yukon + laughing;

        File file = new File(filePath);
        // The id is resolved by name again. A result of 0 makes openRawResource throw
        // Resources.NotFoundException, which the IOException catch does not handle.
        int imgId = getResources().getIdentifier(imageName, resourceType, getPackageName());
        try (InputStream pngStream = getResources().openRawResource(imgId))
        {
            copyFile(pngStream, file);
            return true;
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }




    /**
     * Creates the parent directories and the file, copies the stream in 1 KB chunks, and then
     * registers the file in MediaStore.
     */
    public void copyFile(InputStream in, File dst) throws IOException
    {
        dst.getParentFile().mkdirs();
        dst.createNewFile();

        // An existing file at this path is replaced.
        try (FileOutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            // read returns -1 at the end of the stream, which ends the loop. It cannot return 0
            // here because the buffer is not empty.
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
        }
        // This runs after the output stream is closed, so the registered file is already complete.
        addToMediaStore(dst);
    }






    private void addToMediaStore(File file)
    {
        ContentValues values = new ContentValues();
        values.put(tempo + triangle, file.getAbsolutePath());
        values.put(mimeTypeColumn, tarun + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true when the directory already exists or mkdirs creates it. On false it only logs.
     */
    public static boolean ensureDirectory(String path) {
        File dir = new File(path);
        boolean doSave = true;
        if (!dir.exists()) {
            doSave = dir.mkdirs();
        }

        if (!doSave) {
            Log.e("wires :: ", "resolve");
        }

        return doSave;
    }
    /**
     * Only ConnectionResult.SUCCESS counts as available. An update-required or disabled state
     * returns false.
     */
    public boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }



    /**
     * Decodes the raw resource "noon" and stores each quoted key and value pair in the "danger"
     * preferences. The returned string is always empty, so the effect lies only in the preferences
     * written.
     */
    private String loadSettings() {
        BufferedReader br = null;
        try {

            InputStream inputStream = getResources().openRawResource(R.raw.noon);


            br = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer size comes from available(), and the buffer is filled by a single read.
            // Any chars that are not filled stay '\0' and are passed to decrypt as they are.
            int size = inputStream.available();
            char[] buffer = new char[size];
            br.read(buffer);
            br.close();



            // The hex key for decrypt is itself the output of encrypt. Its characters are hex digit
            // characters, not the raw XOR values.
            String result = decrypt(
                    new String(buffer)
                    ,
                    encrypt(
                            "com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpapergoogle",
                            "repapllawdnuorgkcab.segamisirap.serutcipsirap.repapllaw.sirap.dh.moc"
                    )
            )
                    ;

            editor = prefs.edit();
            // Each line is split on double quotes, with field 1 taken as the key and field 3 as
            // the value. For example, the line "abc":"123" splits into "", abc, : and 123, so the
            // key abc gets the value 123. Lines with three or fewer fields are skipped.
            String array[] = result.split("\n");

            for (int i = 0; i < array.length; ++i)
            {
                String fields[] = array[i].split("\"");
                if (fields.length > 3)
                {
                   String key = fields[1];
                    String value = fields[3];
                    editor.putString(key, value);
                }

            }
            editor.apply();
            prefs = getSharedPreferences("danger", Context.MODE_PRIVATE);



        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        return "";

    }



    /**
     * Inflates the gallery layout and wires the adapter, the selection listener and the three
     * buttons to this activity. The callbacks for this activity's listeners are onItemSelected and
     * onClick.
     */
    private void setUpGallery(){
        itemViewCount = 0;

        setContentView(R.layout.hardship);

        // The lists must be filled before the adapter is set, because getCount reads thumbnailIds.
        loadImageIds();


        setContentView(R.layout.hardship);


        this.gallery = findViewById(R.id.rituraj);
        this.gallery.setAdapter(new ImageAdapter(this));
        this.gallery.setOnItemSelectedListener(this);
        // With this set to false, selection callbacks wait until a fling settles, so a fast scroll
        // does not start a decode for every image it passes.
        this.gallery.setCallbackDuringFling(false);

        findViewById(R.id.seth).setOnClickListener(this);
        findViewById(R.id.gandhi).setOnClickListener(this);
        findViewById(R.id.agendas).setOnClickListener(this);

        this.preview = findViewById(R.id.pant);

    }
    /**
     * Binds thumbnails to the gallery and counts bound views to decide when to trigger a gallery
     * ad.
     */
    private class ImageAdapter extends BaseAdapter {
        marriages activity;
        private LayoutInflater inflater;

        ImageAdapter(marriages activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            // The count comes from thumbnailIds, while full-image lookups use imageIds at the same
            // position.
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            // Each item is its own position, because the gallery only needs indexes into the id
            // lists.
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // ImageAdapter is an inner class, so this is the same counter as
            // activity.itemViewCount.
            itemViewCount = itemViewCount+1;


            Gson gson = new Gson();

            //Retrieve the values
            String json = prefs.getString("tina", empty);

            // The config is parsed from "tina" on every bind. Gson returns null for an empty
            // string, which the null check below covers.
            config = gson.fromJson(json, ReminderDetails.class);
            if (config != null) {
                if (galleryAdChecks == 0)
                {
                    // The first trigger needs more than endTime + 5 calls. With endTime 10, it
                    // fires on call 16. After that, galleryAdChecks is non-zero and every run of
                    // more than pollInterval calls triggers again.
                    if (activity.itemViewCount - 5 > config.endTime)
                    {
                        activity.showGalleryAd();
                        activity.itemViewCount = 0;
                        galleryAdChecks = galleryAdChecks + 1;
                    }
                }
                else {
                    if (activity.itemViewCount > config.pollInterval) {
                        activity.showGalleryAd();
                        activity.itemViewCount = 0;
                        galleryAdChecks = galleryAdChecks + 1;
                    }
                }
            }

            ImageView imageView;
            // Recycled views are reused, and a new view is inflated from the "wheeled" layout only
            // when none is offered.
            if (convertView == null)
            {
                imageView = (ImageView) inflater.inflate(R.layout.wheeled, parent, false);
            } else
            {
                imageView = (ImageView) convertView;
            }
            int image = activity.thumbnailIds.get(position);

            imageView.setImageResource(image);
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
                return imageView;
            }
            Log.e("glossaries", String.format("clones", Integer.valueOf(image), Integer.valueOf(position)));
            return imageView;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Reads the input as two-hex-digit pairs and XORs pair k with key character k. For example,
     * "4a" with key "!" gives 0x4a ^ 0x21 = 0x6b, which is 'k'. An input of odd length makes the
     * last substring run past the end and throw.
     */
    private static String decrypt(String encrypted, String keyString) {
        StringBuilder result = new StringBuilder();
        // The key is doubled until it has at least one character per pair. For example, a 3-char
        // key and 20 hex digits give 3, 6 and then 12 characters.
        while (keyString.length() < encrypted.length() / 2) {
            keyString += keyString;
        }
        for (int i = 0; i < encrypted.length(); i += 2) {
            result.append(Character.toString((char) (Integer.parseInt(encrypted.substring(i, i + 2), 16) ^ keyString.charAt(i / 2))));
        }

        return result.toString();
    }

    /**
     * This is the reverse of decrypt. Each message character is XORed with the repeated passcode
     * and written as two hex digits. For example, message "b" with passcode "a" gives 0x62^0x61 =
     * 0x03, written as "03". A character above 0xFF yields more than two digits, and decrypt would
     * then split it into the wrong pairs.
     */
    private static String encrypt(String message, String passcode)
    {
        String groupKey = "";
        // As in decrypt, an empty passcode with a non-empty message never stops doubling.
        while (passcode.length() < message.length()) {
            passcode += passcode;
        }

        // Each XOR result is written as a two-digit hex pair for decrypt to read back.
        for (int i = 0; i < message.length(); ++i) {
            Integer xord = Integer.valueOf(message.charAt(i)) ^ Integer.valueOf(passcode.charAt(i));
            String part = Integer.toHexString(xord);
            // Left-pads to two digits so that decrypt can read fixed-width pairs.
            while (part.length() < 2) {
                part = "0" + part;
            }

            if (i == 0) {
                groupKey = part;
            }
            else {
                groupKey = groupKey + part;
            }

        }
        return groupKey;
    }

    /**
     * Reports only whether the active network is connected, not whether Firebase can actually be
     * reached.
     */
    private boolean isOnline() {
        NetworkInfo net = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return net != null && net.isConnected();
    }

}
