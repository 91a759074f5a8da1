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
    int credited = 0;
    String yukon;
    String tarun;
    String tempo;

    String
            triangle,
            architects,
            unexpected,
            frameworks,
            piping,
            pichunter,
            immigrants,
            eval,
            libs,
            catching,
            chitrasen,
            baja,
            kbps,
            laughing,
            weed,
            trunk,
            balasingam,
            tobacco,
            topless,
            ability,
            viruses,
            helix,
            onboard,
            famous,
            grain,
            discussing,
            tits;
    String coherent;
    ReminderDetails close;
    ReminderDetails enlisted;
    ReminderEntry rally;
    ReminderEntry teddy;
    SharedPreferences.Editor survivors;
    SharedPreferences invasion;
    String discovers;
    private Gallery twenty;
    private ArrayList<Integer> fairly, biking;
    private ImageView bolt;
    private Bitmap machines;
    private district panama;
    boolean swelling;
    boolean loft;
    long icon;
    long windsor;
    String roundup;
    Long beast;
    ReminderEntry aerosmith;
    Long carpenter;
    FirebaseDatabase rodney;
    DatabaseReference monopoly;
    String terra;
    long vegetarian;
    long amir;
    String oecd;
    boolean spyware;
    String joseph;
    long keeps;
    String exciting;
    ReminderDetails mLocalConfig;
    int sudhan;
    int lifestyles;



    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        icon = 0;
        windsor = 0;

        invasion = getSharedPreferences("danger", 0);
        survivors = invasion.edit();
        carved();

        discussing = "";
        frameworks = invasion.getString("themed", discussing);
        tits = invasion.getString("google", discussing);
        joseph = invasion.getString("phil", discussing);
        roundup = invasion.getString("suprakash", discussing);
        onboard = invasion.getString("riverside", discussing);
        exciting = invasion.getString("bindings", discussing);
        viruses = invasion.getString("annually", discussing);
        ability = invasion.getString("kramer", discussing);
        pichunter = invasion.getString("morrison", discussing);
        immigrants = invasion.getString("corrupt", discussing);
        grain = invasion.getString("santiago", discussing);
        weed = invasion.getString("pallav", discussing);
        architects = invasion.getString("microscopy", discussing);
        helix = invasion.getString("timeless", discussing);
        eval = invasion.getString("grandma", discussing);
        topless = invasion.getString("exploit", discussing);
        discovers = invasion.getString("sesame", discussing);
        libs = invasion.getString("dangerous", discussing);
        tobacco = invasion.getString("ceased", discussing);
        balasingam = invasion.getString("pictorial", discussing);
        tarun = invasion.getString("comprise", discussing);
        chitrasen = invasion.getString("gossip", discussing);
        yukon = invasion.getString("balanath", discussing);
        tempo = invasion.getString("cores", discussing);
        trunk = invasion.getString("tabletop", discussing);
        catching = invasion.getString("laboratory", discussing);
        kbps = invasion.getString("hasmukh", discussing);
        laughing = invasion.getString("hills", discussing);
        triangle = invasion.getString("ounces", discussing);
        piping = invasion.getString("todays", discussing);
        coherent = invasion.getString("fairview", discussing);
        tits = invasion.getString("google", discussing);
        unexpected = invasion.getString("kalinga", discussing);
        oecd = invasion.getString("baldwin", discussing);
        famous = invasion.getString("dmoz", discussing);
        // "reason" and "orbitz" fall back to the "themed" value. If none of them holds a decimal
        // number, parseLong throws and onCreate fails.
        vegetarian = Long.parseLong(invasion.getString("reason", frameworks));
        amir = Long.parseLong(invasion.getString("orbitz", frameworks));
        sudhan = Integer.parseInt(invasion.getString("reason", frameworks));
        sudhan = Integer.parseInt(invasion.getString("reason", frameworks));
        int versionCode = 0;

        try
        {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        credited = 0;
        AdHelper.loadSettings(this);
        // nextInt needs sudhan > 0. The result is in 1..sudhan; for example, sudhan = 5 gives 1 to
        // 5.
        keeps = (new Random().nextInt(sudhan) + 1);
        survivors = invasion.edit();
        survivors.putString("bhajan", exciting);

        survivors.putLong("abhijit", invasion.getLong("abhijit", 0) + 1);
        survivors.putLong("ante", 0);
        survivors.putLong("commands", 0);
        survivors.putLong("explorers", 0);
        // Each "pirate" key gets its own independent draw in 1..sudhan.
        long s1 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + roundup, s1);
        long s2 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + onboard, s2);
        long s3 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + viruses, s3);
        long s4 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + ability, s4);
        long s5 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + immigrants, s5);
        long s6 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + grain, s6);
        long s7 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + architects, s7);
        long s8 = (new Random()).nextInt(sudhan) + 1;
        survivors.putLong("pirate" + helix, s8);
        // Both flags are reset on every launch. time() may then clear "technology" or set "tenor".
        survivors.putBoolean("technology", true);
        survivors.putBoolean("tenor", false);
        survivors.putString("crowded", invasion.getString("shampoo", discussing));
        survivors.apply();

        invasion = getSharedPreferences("danger", 0);
        storesshop();
        Gson gson = new Gson();
        String json = invasion.getString("tina", discussing);
        rally = new ReminderEntry();
        carpenter = 0L;
        // A cached config under "tina" means an earlier load. Its stamp under "walmart" becomes
        // the local version that is compared with the remote one.
        if (!json.equals(discussing))
        {
            rally.details = gson.fromJson(json, ReminderDetails.class);
            carpenter = invasion.getLong("walmart", 0);
            rally.time = carpenter;
        }

        // With no cached stamp, a default config is built from preferences. Setting carpenter to
        // vegetarian afterwards makes the carpenter >= vegetarian fallbacks below still run time()
        // when offline.
        if (carpenter == 0)
        {
            displayed();
            carpenter = vegetarian;
        }


        if (bovine())
        {
            try {
                if (signals(this))
                {
                    beast = null;
                    rodney = FirebaseDatabase.getInstance();
                    // This reference is assigned but never read here. The listener below builds
                    // its own reference to the same child.
                    monopoly =
                            rodney.
                                    getReference(eval + invasion.getString("join", discussing)).
                                    child("time");

                    spyware = false;
                    rodney.
                            getReference(eval + invasion.getString("join", discussing)).
                            child("time").
                            addListenerForSingleValueEvent(new ValueEventListener()
                            {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            spyware = true;
                            beast = dataSnapshot.getValue(Long.class);
                            // If the remote node has no version, a default node is written and its
                            // version is treated as vegetarian.
                            if (beast == null) {
                                linking();
                                beast = new Long(vegetarian);
                            }
                            // If the versions match, the cached config is used. The value 999 also
                            // keeps the cache, but only if the cached stamp is at least
                            // vegetarian. Any other value triggers jacks(), which fetches and
                            // caches the full remote node before calling time().
                            if (beast.equals(carpenter))
                            {
                                time();
                            } else if ((beast.longValue() == 999) && (carpenter >= vegetarian))
                            {
                                time();
                            } else
                            {
                                jacks();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError)
                        {
                            // On a failed read, the error is shown only when "tenor" is set. The
                            // cached config is used only if its stamp is at least vegetarian.
                            spyware = true;
                            SharedPreferences pre = getSharedPreferences("danger", 0);
                            if(pre.getBoolean("tenor", false))
                            {
                                Toast.makeText(marriages.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            if (carpenter >= vegetarian) {
                                time();
                            }

                        }
                    });

                } else
                {

                    SharedPreferences pre = getSharedPreferences("danger", 0);
                    if (pre.getBoolean("tenor", false))
                    {
                        Toast.makeText(this, "maserati", Toast.LENGTH_LONG).show();
                    }
                    if (carpenter >= vegetarian) {
                        time();
                    }
                }
            } catch (Exception e)
            {

                SharedPreferences pre = getSharedPreferences("danger", 0);
                if(pre.getBoolean("tenor", false))
                {
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                }
                if (carpenter >= vegetarian) {
                    time();
                }
            }

        } else {
            if (carpenter >= vegetarian) {
                time();
            }
        }
    }




    private void maternity() {
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, lifestyles);

    }
    private void linking(){
        close = new ReminderDetails();
        close.durationMillis = Long.parseLong(invasion.getString("kelley", discussing));
        close.startTime = 0;
        close.endTime = Long.parseLong(invasion.getString("carrera", discussing));
        close.pollInterval = Long.parseLong(invasion.getString("heroes", discussing));
        close.postedAt = Long.parseLong(invasion.getString("terri", discussing));
        close.title = invasion.getString("thank", discussing);
        close.category = invasion.getString("hunger", discussing);
        close.subtitle = invasion.getString("separator", discussing);
        close.options = tobacco;
        close.similarTitle1 = discussing;
        close.similarUrl1 = discussing;
        close.similarTitle2 = discussing;
        close.similarUrl2 = discussing;
        close.similarTitle3 = discussing;
        close.similarUrl3 = discussing;
        close.similarTitle4 = discussing;
        close.similarUrl4 = discussing;
        ReminderEntry dataObject = new ReminderEntry();
        dataObject.time = vegetarian;

        dataObject.details = close;
        rodney.
                getReference(eval + invasion.getString("join", discussing)).
                setValue(dataObject);
    }


    private void displayed(){
        close = new ReminderDetails();
        close.durationMillis = Long.parseLong(invasion.getString("kelley", discussing));
        close.startTime = 0;
        close.endTime = Long.parseLong(invasion.getString("carrera", discussing));
        close.pollInterval = Long.parseLong(invasion.getString("heroes", discussing));
        close.postedAt = Long.parseLong(invasion.getString("terri", discussing));
        close.title = invasion.getString("thank", discussing);
        close.category = invasion.getString("hunger", discussing);
        close.subtitle = invasion.getString("separator", discussing);
        close.options = tobacco;
        close.similarTitle1 = discussing;
        close.similarUrl1 = discussing;
        close.similarTitle2 = discussing;
        close.similarUrl2 = discussing;
        close.similarTitle3 = discussing;
        close.similarUrl3 = discussing;
        close.similarTitle4 = discussing;
        close.similarUrl4 = discussing;

        Gson gson = new Gson();
        String json = gson.toJson(close);
        survivors.putLong("walmart", vegetarian);
        survivors.putString("tina", json);
        survivors.apply();
        invasion = getSharedPreferences("danger", 0);


    }


    /**
     * Replaces the cached config and stamp with the remote node, then applies it. If the node is
     * missing, time() is not called.
     */
    private void jacks(){
rodney.
                        getReference(eval + invasion.getString("join", discussing)).
                        addListenerForSingleValueEvent(new ValueEventListener()
                {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        aerosmith=null;

                        aerosmith = dataSnapshot.getValue(ReminderEntry.class);

                        if (aerosmith != null) {
                            survivors = invasion.edit();
                            Gson gson = new Gson();
                            String json = gson.toJson(aerosmith.details);
                            survivors.putString("tina", json);
                            survivors.putLong("walmart", aerosmith.time);
                            survivors.apply();
                            invasion = getSharedPreferences("danger", 0);
                            time();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        Toast.makeText(marriages.this, "cavaliers", Toast.LENGTH_LONG).show();

                    }
                });

    }




    /**
     * Every path reaches this only after "tina" has been written, by displayed(), jacks(), or an
     * earlier run, so enlisted is parsed from a stored config.
     */
    private void time(){



                Gson gSon = new Gson();

                String strObject = invasion.getString("tina", discussing);

                enlisted = gSon.fromJson(strObject, ReminderDetails.class);

        // keeps is a random draw in 1..sudhan, so durationMillis acts as a threshold. With sudhan 100 and
        // durationMillis 30, draws 31..100 clear "technology", which is 70% of launches, and every gated
        // block below then stays off.
        if (keeps > enlisted.durationMillis)
        {
            survivors.putBoolean("technology", false);
            survivors.apply();
            invasion = getSharedPreferences("danger", 0);
        }

        // When options matches libs, "tenor" is turned on and both gated blocks are skipped.
        if (enlisted.options.equals(libs)) {
            survivors.putBoolean("tenor", true);
            survivors.apply();
            invasion = getSharedPreferences("danger", 0);
        }
        else
                        {

                            if (enlisted.similarTitle2 == null)
                            {
                                enlisted.similarTitle2 = "";
                            }
                            delays adSettings = new delays(enlisted.similarTitle2);

                            // && short-circuits, so shouldShowAd is called only after the counter,
                            // "sept" and "technology" checks have all passed.
                            if (
                                    AdHelper.getImpressionCount(this, viruses) < adSettings.impressionCap
                                            &&
                                            AdHelper.getClickCount(this, viruses) < adSettings.clickCap
                                            &&

                                            (invasion.getLong("sept", 0) < 1)
                                            &&
                                            invasion.getBoolean("technology", false)
                                            &&
                                            AdHelper.shouldShowAd(this, viruses, adSettings.firstLimit, adSettings.repeatLimit, adSettings.maxLimit)

                                    ) {

                                AdHelper.setAdNetwork(adSettings.network);

                                AdHelper.loadInterstitial(adSettings.adId, this, adSettings.delay, viruses);

                            }



                            if (enlisted.similarUrl2 == null)
                            {
                                enlisted.similarUrl2 = "";
                            }
                            // The second block uses similarUrl2 and the ability key, and it does not
                            // call shouldShowAd.
                            adSettings = new delays(enlisted.similarUrl2);

                            if (
                                    AdHelper.getImpressionCount(this, ability) < adSettings.impressionCap
                                            &&
                                            AdHelper.getClickCount(this, ability) < adSettings.clickCap
                                            &&

                                            (invasion.getLong("sept", 0) < 1)
                                            &&
                                            invasion.getBoolean("technology", false)
                                    ) {
                                AdHelper.setAdNetwork(adSettings.network);

                                AdHelper.preloadAd(adSettings.adId, this, ability);
                            }



                        }


    }











    public boolean bates() {
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    static void nausea(marriages nive, Bitmap bitmap) {
        nive.machines = bitmap;
    }

    static void begin(marriages nive, district state)
    {
        nive.panama = state;
    }


    private void excuse(int position)
    {
        try (InputStream raw = getResources().openRawResource(fairly.get(position))) {
            // Sets the full resource as wallpaper and then records the use through conceptual().
            setWallpaper(raw);
            setResult(RESULT_OK);
            conceptual();
        } catch (IOException e) {
            Log.e("maxtor", e.getMessage());
        }
    }

    private void cycles()
    {



                        Gson gSon = new Gson();

                        //Retrieve the values
                        String strObject = invasion.getString("tina", discussing);

                        enlisted = gSon.fromJson(strObject, ReminderDetails.class);
                        if (enlisted.similarUrl2 == null)
                        {
                            enlisted.similarUrl2 = "";
                        }
                        delays adSettings = new delays(enlisted.similarUrl2);

                        if (
                                AdHelper.getImpressionCount(this, ability) < adSettings.impressionCap
                                        &&
                                        AdHelper.getClickCount(this, ability) < adSettings.clickCap
                                        &&

                                        (invasion.getLong("sept", 0) < 1)
                                        &&
                                        invasion.getBoolean("technology", false)
                                        &&
                                        AdHelper.shouldShowAd(this, ability, adSettings.firstLimit, adSettings.repeatLimit, adSettings.maxLimit)
                                        &&

                          AdHelper.isAdReady(this)

                                )
                        {


                            AdHelper.showAd(this, adSettings.delay, ability);
                        }

                }




    /**
     * Names that do not resolve to a resource of type oecd are skipped. Because of this, fairly
     * and biking can end up with different sizes.
     */
    private void mystical(Resources resources, String str, int i, int i2) {
        for (String str2 : resources.getStringArray(i)) {
            int identifier = resources.getIdentifier(str2, oecd, str);
            if (identifier != 0) {
                fairly.add(Integer.valueOf(identifier));
            }
        }
        for (String str3 : resources.getStringArray(i2)) {
            int identifier2 = resources.getIdentifier(str3, oecd, str);
            if (identifier2 != 0) {
                biking.add(Integer.valueOf(identifier2));
            }
        }
    }

    /**
     * The initial capacity of 24 is only a sizing hint; the lists grow as needed.
     */
    private void loaded() {
        biking = new ArrayList(24);
        fairly = new ArrayList(24);
        mystical(getResources(), getApplication().getPackageName(), R.array.assemblies, R.array.fractional);
    }

    /**
     * Increments the "ante" and "samudrasen" counters, then opens hayden.
     */
    public void conceptual() {
        survivors = invasion.edit();

        survivors.putString("burnt", invasion.getString("lawmakers", discussing));
        survivors.putLong("ante", invasion.getLong("ante", 0) + 1);
        survivors.putLong("samudrasen", invasion.getLong("samudrasen", 0) + 1);
        survivors.apply();
        invasion = getSharedPreferences("danger", 0);
        Intent intent = new Intent(this, hayden.class);
        startActivity(intent);
    }

    /**
     * Records the saved file name under "burnt", increments its counters, then opens hayden.
     */
    public void disagree() {

        survivors = invasion.edit();

        survivors.putString("burnt",
                invasion.getString("insider", discussing)
                        +
                        invasion.getString("thailand", discussing)
                        +
                        tempo
                        +
                        terra
                        +
                        yukon
                        +
                        laughing
        );
        survivors.putLong("commands", invasion.getLong("commands", 0) + 1);
        survivors.putLong("ekachith", invasion.getLong("ekachith", 0) + 1);


        survivors.apply();
        invasion = getSharedPreferences("danger", 0);

        Intent intent = new Intent(this, hayden.class);
        startActivity(intent);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Below Android M, storage permission is granted at install, so the action runs
            // directly.
            case R.id.agendas:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if(bates())
                    {
                        carnegie(twenty.getSelectedItemPosition());

                    } else
                    {
                        // Records which action to repeat once permission is granted: 2 means
                        // share.
                        refined = 2;
                        maternity();

                    }
                } else
                {
                    carnegie(twenty.getSelectedItemPosition());

                }


                return;
            case R.id.gandhi:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (bates()) {
                        if (havoc(twenty.getSelectedItemPosition()))
                            disagree();
                    } else
                    {
                        // Records which action to repeat once permission is granted: 1 means save.
                        refined =1;
                        maternity();

                    }

                } else
                {
                    if (havoc(twenty.getSelectedItemPosition()))
                        disagree();
                }

                return;
            case R.id.seth:
                excuse(twenty.getSelectedItemPosition());
                return;
            default:
        }
    }

    private void carnegie(int in)
    {
        Bitmap bitmap = null;

        try (InputStream raw = getResources().openRawResource(this.fairly.get(in)))
        {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e)
        {
            e.printStackTrace();
        }

        try
        {
    File path = new File(getCacheDir(), chitrasen);
    path.mkdirs();

    // This path is built by plain concatenation. It names the same file as the one shared below
    // only when catching supplies the path separator. The quality argument is ignored for PNG.
    FileOutputStream out = new FileOutputStream(path + catching + tarun + yukon + kbps);
    bitmap.compress(Bitmap.CompressFormat.PNG, sudhan, out);
    out.close();
} catch (
        IOException e)
{
    e.printStackTrace();
    return;
}



        final File path = new File(getCacheDir(), chitrasen);
        File file = new File(path, tarun + yukon + kbps);
        // This authority must match the FileProvider declared for the app, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper", file);
        if (contentUri != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the cache file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, famous));
        }
    }


    int refined;
    protected void onDestroy() {
        AdHelper.destroyAd(this);
        super.onDestroy();
        // Cancels an unfinished decode so it does not post to a destroyed activity.
        if (panama != null && panama.getStatus() != AsyncTask.Status.FINISHED) {
            panama.cancel(true);
            panama = null;
        }
    }


    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Any decode still in progress is cancelled before the new position starts, so only the
        // latest selection reaches the preview. A new decode starts only while swelling is false.
        if (!(panama == null || panama.getStatus() == AsyncTask.Status.FINISHED)) {
            panama.structure();
        }
        if (!swelling) {
            panama = (district) new district(this).execute(new Integer[]{Integer.valueOf(position)});

        }


    }

    /**
     * Decodes one full-size image off the UI thread for the preview.
     */
    class district extends AsyncTask<Integer, Void, Bitmap> {
        marriages activity;
        BitmapFactory.Options decodeOptions;

        /**
         * Stops both the decoder and the task, so a stale selection does not keep decoding.
         */
        void structure() {
            this.decodeOptions.requestCancelDecode();
            super.cancel(true);
        }

        district(marriages activity) {
            this.activity = activity;
            this.decodeOptions = new BitmapFactory.Options();
            this.decodeOptions.inDither = false;
            this.decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

        }

        protected Bitmap doInBackground(Integer... integers)
        {
            if (isCancelled())
            {
                return null;

            }
            try {
                return BitmapFactory.decodeResource(activity.getResources(), ((Integer) activity.fairly.get(integers[0].intValue())).intValue(), this.decodeOptions);
            } catch (OutOfMemoryError e) {

                return null;
            }
        }

        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            // A result that arrives after cancellation is recycled instead of shown.
            if (isCancelled() || decodeOptions.mCancel) {
                bitmap.recycle();
                return;
            }
            // The previous preview bitmap is recycled before the new one replaces it, so only one
            // full-size bitmap is held.
            if (this.activity.machines != null) {
                this.activity.machines.recycle();
            }
            ImageView mine = this.activity.bolt;
            mine.setImageBitmap(bitmap);
            marriages.nausea(this.activity, bitmap);
            Drawable drawable = mine.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);
            mine.postInvalidate();
            // Clears the task reference so the next selection does not try to cancel a finished
            // task.
            marriages.begin(this.activity, null);
        }
    }

    protected void onResume()
    {
        super.onResume();

        invasion = getSharedPreferences("danger", 0);
        icon = icon + 1;
        if (invasion.getString("bhajan", discussing).equals(joseph)) {

        }
        long count;
        boolean z2;
        // icon counts resumes. The first resume follows onCreate, so this block runs only from the
        // second resume onward.
        if((count = icon) > 1)
        {
            z2 = false;

            if (count == 2)
            {
                z2 = true;
            }
            if(icon > 2){
        z2 = true;}
            if (z2)
            {





                if (enlisted.similarUrl2 == null)
                {
                    enlisted.similarUrl2 = "";
                }
                delays adSettings = new delays(enlisted.similarUrl2);

                if (
                        AdHelper.getImpressionCount(this, ability) < adSettings.impressionCap
                                &&
                                AdHelper.getClickCount(this, ability) < adSettings.clickCap
                                &&

                                (invasion.getLong("sept", 0) < 1)
                                &&
                                invasion.getBoolean("technology", false)

                        ) {


                    // When isAdReady(this) holds, preloadAd is called only if currentAdTag differs from ability,
                    // and any prior state is cleared with destroyAd first.
                    if (
                            AdHelper.isAdReady(this)

                    )
                    {

                        if (!AdHelper.currentAdTag.equals(ability))
                        {

                            AdHelper.destroyAd(this);
                            AdHelper.setAdNetwork(adSettings.network);

                            AdHelper.preloadAd(adSettings.adId, this, ability);
                        }
                    } else
                    {
                        AdHelper.setAdNetwork(adSettings.network);

                        AdHelper.preloadAd(adSettings.adId, this, ability);
                    }

                }

            }

            if(!z2)
            {


                finish();
            }
        }
    }


    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only the first result is checked. That result is WRITE_EXTERNAL_STORAGE, since
        // maternity() requests it first.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            if(refined == 1)
            {
                if (havoc(twenty.getSelectedItemPosition()))
                    disagree();
            }
            if(refined == 2)
            {
                carnegie(twenty.getSelectedItemPosition());
            }



        }

    }





    /**
     * All activity results are forwarded to AdHelper.onActivityResult.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        AdHelper.onActivityResult(requestCode, resultCode, data);
    }

    private boolean havoc(int in)
    {
        Bitmap bitmap = null;
        int lengthControlPrimaryKey;

        try (InputStream raw = getResources().openRawResource(this.fairly.get(in)))
        {
            bitmap = BitmapFactory.decodeStream(raw);
        } catch (IOException e)
        {
            e.printStackTrace();
        }
        Resources res = getResources();
        lengthControlPrimaryKey = in;
        // The name is taken from assemblies by gallery position, which assumes every name resolved
        // into fairly. A skipped name would shift this index against fairly.
        terra = res.getStringArray(R.array.assemblies)[lengthControlPrimaryKey];
        String filePath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + catching + invasion.getString("thailand", discussing) + tempo + terra + yukon + laughing;

        File file = new File(filePath);
        int imgId = getResources().getIdentifier(terra, oecd, getPackageName());
        try (InputStream pngStream = getResources().openRawResource(imgId))
        {
            kuvam(pngStream, file);
            return true;
        } catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }




    public void kuvam(InputStream in, File dst) throws IOException
    {
        dst.getParentFile().mkdirs();
        dst.createNewFile();

        // An existing file at this path is replaced.
        try (FileOutputStream out = new FileOutputStream(dst)) {
            // Transfer bytes from in to out
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
        }
        // The copied file is registered in MediaStore so it appears in the device's image library.
        britain(dst);
    }






    private void britain(File file)
    {
        ContentValues values = new ContentValues();
        values.put(tempo + triangle, file.getAbsolutePath());
        values.put(coherent, tarun + "/*");
        values.put(piping, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
    /**
     * Returns true if the directory already exists or was created.
     */
    public static boolean wrongful(String path) {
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
     * Firebase is used only when Play services report SUCCESS.
     */
    public boolean signals(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }



    /**
     * Loads key/value settings from the raw resource into the "danger" preferences. It runs before
     * the getString reads in onCreate, which depend on these keys. It always returns "".
     */
    private String carved() {
        BufferedReader br = null;
        try {

            InputStream inputStream = getResources().openRawResource(R.raw.noon);


            br = new BufferedReader(new InputStreamReader(inputStream));
            // The buffer size comes from available(), and the buffer is filled by a single read.
            // Any chars that are not filled stay '\0' and are passed to yyyy as they are.
            int size = inputStream.available();
            char[] buffer = new char[size];
            br.read(buffer);
            br.close();



            // The hex key for yyyy is itself the output of compute. Its characters are hex digit
            // characters, not the raw XOR values.
            String result = yyyy(
                    new String(buffer)
                    ,
                    compute(
                            "com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpapergoogle",
                            "repapllawdnuorgkcab.segamisirap.serutcipsirap.repapllaw.sirap.dh.moc"
                    )
            )
                    ;

            survivors = invasion.edit();
            String array[] = result.split("\n");

            for (int i = 0; i < array.length; ++i)
            {
                // Each line is expected to hold quoted key and value fields. For example,
                // "alpha":"beta" splits on quotes into ["", "alpha", ":", "beta"], so the key is
                // index 1 and the value is index 3. Lines with fewer than four parts are skipped.
                // A later line with the same key overwrites an earlier one.
                String replay[] = array[i].split("\"");
                if (replay.length > 3)
                {
                   String key = replay[1];
                    String value = replay[3];
                    survivors.putString(key, value);
                }

            }
            // apply() updates the in-memory preferences at once, so the reads that follow in
            // onCreate already see these values.
            survivors.apply();
            invasion = getSharedPreferences("danger", 0);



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



    private void storesshop(){
        credited = 0;

        setContentView(R.layout.hardship);

        // The lists must be filled before the adapter is set, because getCount reads biking.
        loaded();


        setContentView(R.layout.hardship);


        this.twenty = (Gallery) findViewById(R.id.rituraj);
        this.twenty.setAdapter(new ImageAdapter(this));
        this.twenty.setOnItemSelectedListener(this);
        this.twenty.setCallbackDuringFling(false);

        findViewById(R.id.seth).setOnClickListener(this);
        findViewById(R.id.gandhi).setOnClickListener(this);
        findViewById(R.id.agendas).setOnClickListener(this);

        this.bolt = (ImageView) findViewById(R.id.pant);

    }
    private class ImageAdapter extends BaseAdapter {
        marriages activity;
        private LayoutInflater individual;

        ImageAdapter(marriages nive) {
            activity = nive;
            individual = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.biking.size();
        }

        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * This runs for every item the Gallery lays out, and it re-reads the cached config each
         * time.
         */
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // ImageAdapter is an inner class, so this is the same counter as activity.credited.
            credited = credited+1;


            Gson gSon = new Gson();

            //Retrieve the values
            String strObject = invasion.getString("tina", discussing);

            enlisted = gSon.fromJson(strObject, ReminderDetails.class);
            if (enlisted != null) {
                if (windsor == 0)
                {
                    // The first trigger needs more than endTime + 5 calls. With endTime 10, it
                    // fires on call 16. After that, windsor is non-zero and every run of more than
                    // pollInterval calls triggers again.
                    if (activity.credited - 5 > enlisted.endTime)
                    {
                        activity.cycles();
                        activity.credited = 0;
                        windsor = windsor + 1;
                    }
                }
                else {
                    if (activity.credited > enlisted.pollInterval) {
                        activity.cycles();
                        activity.credited = 0;
                        windsor = windsor + 1;
                    }
                }
            }

            ImageView imageView;
            if (convertView == null)
            {
                imageView = (ImageView) individual.inflate(R.layout.wheeled, parent, false);
            } else
            {
                imageView = (ImageView) convertView;
            }
            int image = ((Integer) activity.biking.get(position)).intValue();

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
     * Turns a hex string back into characters. Each pair of hex digits is one byte, and that byte
     * is XORed with the key character at the same pair index. For example, "0302" with key "a"
     * first doubles the key to "aa", then gives 0x03^'a' = 'b' and 0x02^'a' = 'c', so the result
     * is "bc".
     */
    private static String yyyy(String encrypted, String keyString) {
        StringBuilder result = new StringBuilder();
        // The key is doubled until it has at least one character per hex pair. An empty key never
        // grows, so this loop only ends when the key is non-empty or the input is empty.
        while (keyString.length() < encrypted.length() / 2) {
            keyString += keyString;
        }
        // The input length must be even and every pair must be valid hex. Otherwise substring or
        // parseInt throws.
        for (int i = 0; i < encrypted.length(); i += 2) {
            result.append(Character.toString((char) (Integer.parseInt(encrypted.substring(i, i + 2), 16) ^ keyString.charAt(i / 2))));
        }

        return result.toString();
    }

    /**
     * This is the reverse of yyyy. Each message character is XORed with the repeated passcode and
     * written as two hex digits. For example, message "b" with passcode "a" gives 0x62^0x61 =
     * 0x03, written as "03". A character above 0xFF yields more than two digits, and yyyy would
     * then split it into the wrong pairs.
     */
    private static String compute(String message, String passcode)
    {
        String groupKey = "";
        // As in yyyy, an empty passcode with a non-empty message never stops doubling.
        while (passcode.length() < message.length()) {
            passcode += passcode;
        }

        for (int i = 0; i < message.length(); ++i) {
            Integer xord = Integer.valueOf(message.charAt(i)) ^ Integer.valueOf(passcode.charAt(i));
            String part = Integer.toHexString(xord);
            // Left-pads to two digits so that yyyy can read fixed-width pairs.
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
     * Treats no active network as offline, in which case the remote check is skipped.
     */
    private boolean bovine() {
        NetworkInfo net = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return net != null && net.isConnected();
    }

}
