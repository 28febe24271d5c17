/*
 * Sets up what each Robolectric test needs before the app runs: a fresh database singleton, a
 * media player whose every track lasts TRACK_MS, and the countDown preference. Call prepare()
 * before launch(), because launch() starts the activity at once and anything seeded later is
 * missing at startup. launch() starts whichever activity the manifest names as launcher. idleFor()
 * moves the paused main looper's clock, so posted and delayed work runs only when a test asks.
 */
package com.taldario;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The host's part, what a phone provides, and the app started from the manifest's launcher intent.
 */
final class Host {
    /** How long each placeholder track plays, in ms. */
    static final int TRACK_MS = 1000;
    /**
     * The countDown value prepare() stores, in ms. Tests advance the clock by multiples of it to
     * step the app's repeating ad timers.
     */
    static final int COUNT_DOWN = 60000;

    private Host() {
    }

    /**
     * The media player learns each track's length; countDown is set as on a configured device.
     * Each test is a new process, so the in-memory database starts empty, with no listeners.
     */
    static void prepare() throws ReflectiveOperationException {
        // Clearing the static instance field makes the next getInstance() build a new database.
        // getDeclaredField throws NoSuchFieldException if no field has that name.
        Field database = FirebaseDatabase.class.getDeclaredField("instance");
        database.setAccessible(true);
        database.set(null, null);
        // Every data source reports a TRACK_MS duration and no preparation delay, so a track ends
        // after a known time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(TRACK_MS, 0));
        // commit() writes synchronously, so the value is in place before launch() starts the
        // activity.
        settings().edit().putInt("countDown", COUNT_DOWN).commit();
    }

    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Starts the launcher activity as Android does, up to resumed and visible. */
    static ActivityController<MusicActivity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Built from the manifest; with no launcher activity this is null and the next line
        // throws.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher is not a MusicActivity.
        Class<? extends MusicActivity> launcher = Class.forName(intent.getComponent().getClassName())
                .asSubclass(MusicActivity.class);
        ActivityController<? extends MusicActivity> controller = Robolectric.buildActivity(launcher, intent);
        @SuppressWarnings("unchecked")
        ActivityController<MusicActivity> started = (ActivityController<MusicActivity>) controller.setup();
        // Runs what startup posted for now, so callers begin with a settled screen.
        idleFor(0);
        return started;
    }

    /** Runs the main looper's tasks due within the next ms milliseconds, advancing its clock. */
    static void idleFor(long ms) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
