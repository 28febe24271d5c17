/*
 * Checks MusicUtils' time and progress conversions and lyric lookup, and SPHelper's typed
 * preference store. It uses values whose results can be worked out by hand, and a bare Robolectric
 * activity serves only as the Context.
 */
package com.taldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that the player and the ads rest on: MusicUtils' conversions and SPHelper's types. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final MusicUtils utils = new MusicUtils();

    @Test
    public void timerTextWithAndWithoutHours() {
        // 3,725,000 ms is 1 h 2 min 5 s. Minutes are not padded when hours show, seconds always
        // are, and under an hour the hour part is left out.
        assertEquals("1:2:05", utils.milliSecondsToTimer(3_725_000));
        assertEquals("1:05", utils.milliSecondsToTimer(65_000));
    }

    @Test
    public void progressAndTimerConvertBothWays() {
        // 30 s of 120 s is a quarter, and a quarter of the 10000-step scale is 2500.
        assertEquals(2500, utils.getProgressSeekBar(30_000, 120_000));
        // A quarter of 120,500 ms would be 30,125, so the total is cut to whole seconds (120)
        // before scaling back.
        assertEquals(30_000, utils.progressToTimer(2500, 120_500));
    }

    @Test
    public void lyricsForKnownTitleElseFallback() {
        // Known lyrics are stored with <br> line breaks.
        assertTrue(utils.getLirik("Mengapa").startsWith("Lost in your mind<br>"));
        // The lookup is by asset name with underscores; a title with no lyrics gets the fallback
        // text.
        assertEquals("Belum Ada Lirik", utils.getLirik("Tanpa_Lirik"));
    }

    @Test
    public void preferencesKeepEachTypeAndDefaultByType() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        SPHelper.createSP(activity, "s", "text");
        SPHelper.createSP(activity, "i", 7);
        SPHelper.createSP(activity, "b", true);
        SPHelper.createSP(activity, "f", 1.5f);
        SPHelper.createSP(activity, "l", 9L);
        assertEquals("text", SPHelper.readSP(activity, "s", ""));
        assertEquals(7, SPHelper.readSP(activity, "i", 0));
        assertEquals(true, SPHelper.readSP(activity, "b", false));
        assertEquals(1.5f, SPHelper.readSP(activity, "f", 0f));
        assertEquals(9L, SPHelper.readSP(activity, "l", 0L));
        // The default's type picks the getter. A Double matches none of the five types, so null
        // comes back even though i holds 7.
        assertNull(SPHelper.readSP(activity, "i", 0.0));

        // Removing one key leaves the others in place.
        SPHelper.deleteSP(activity, "i");
        assertEquals(0, SPHelper.readSP(activity, "i", 0));
        assertEquals("text", SPHelper.readSP(activity, "s", ""));
        // After clearing everything, each read returns the default it was given.
        SPHelper.deleteAllSP(activity);
        assertEquals("", SPHelper.readSP(activity, "s", ""));
        assertEquals(false, SPHelper.readSP(activity, "b", false));
        assertEquals(0f, SPHelper.readSP(activity, "f", 0f));
        assertEquals(0L, SPHelper.readSP(activity, "l", 0L));
    }
}
