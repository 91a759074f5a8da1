package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/** Launches the app as its users do, with each test starting as a new process would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    static final Gson GSON = new Gson();

    /**
     * Robolectric keeps static fields between tests: clear AdHelper's, and FileProvider's cache of
     * the last test's folders, as a new process has them.
     */
    @Before
    public void freshProcess() throws Exception {
        for (Field field : AdHelper.class.getDeclaredFields()) {
            field.setAccessible(true);
            field.set(null, field.getType() == int.class ? (Object) 0 : field.getType() == boolean.class
                    ? (Object) false : field.getName().startsWith("unity") ? "" : null);
        }
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    /** The in-memory database lives as long as the process: remove the config node a test made. */
    @After
    public void clearDatabase() {
        config().setValue(null);
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("danger", 0);
    }

    static String setting(String key) {
        return prefs().getString(key, "");
    }

    static DatabaseReference config() {
        return FirebaseDatabase.getInstance().getReference(setting("grandma") + setting("join"));
    }

    static ReminderEntry remoteConfig() {
        ReminderEntry[] node = new ReminderEntry[1];
        config().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                node[0] = snapshot.getValue(ReminderEntry.class);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return node[0];
    }

    static ReminderDetails cachedConfig() {
        return GSON.fromJson(setting("tina"), ReminderDetails.class);
    }

    static ActivityController<marriages> launch() {
        return Robolectric.buildActivity(marriages.class).setup();
    }

    /** Launches once, which caches the default config, edits that cache and launches again. */
    static ActivityController<marriages> relaunch(Consumer<ReminderDetails> edit) {
        launch();
        ReminderDetails details = cachedConfig();
        edit.accept(details);
        prefs().edit().putString("tina", GSON.toJson(details)).commit();
        return launch();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the delay screen that activity started and hands its result back, as Android does. */
    static Intent runDelayScreen(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Activity delay = Robolectric.buildActivity(TimedMessageActivity.class, started.intent).setup().get();
        ShadowLooper.idleMainLooper(started.intent.getLongExtra("that", 0), TimeUnit.MILLISECONDS);
        shadowOf(activity).receiveResult(started.intent, shadowOf(delay).getResultCode(), shadowOf(delay).getResultIntent());
        return started.intent;
    }

    /** What the network's stand-in logged for its latest show, or null. */
    static String shown(String network) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(network);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    /** The text that a screen built in code (a layout holding one TextView) shows. */
    static CharSequence shownText(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText();
    }

    /** The colour of the picture that R.array.assemblies names at index. */
    static int pictureColour(int index) {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int id = res.getIdentifier(res.getStringArray(R.array.assemblies)[index], "drawable",
                RuntimeEnvironment.getApplication().getPackageName());
        return BitmapFactory.decodeResource(res, id).getPixel(0, 0);
    }
}
