/*
 * Opens the lyrics bottom sheet from a row's lyrics icon and checks its texts, its AdColony
 * banner, how it closes and that it survives recreation. Each test seeds preferences first, then
 * launches, because openLyrics() starts the activity itself. Clicks are read back from
 * clickCounter, which only grows here because the threshold is far out of reach.
 */
package com.taldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The lyrics sheet, opened from a row's lyrics icon in MusicActivity as launched. */
@RunWith(RobolectricTestRunner.class)
public class LyricsSheetTest {
    private ActivityController<MusicActivity> controller;
    private MusicActivity activity;

    @Before
    public void launch() throws Exception {
        Host.prepare();
        // showInt() only counts, so the clicks it is called for can be read back.
        Host.settings().edit().putInt("globalClick", 100).commit();
    }

    private Dialog openLyrics(int row) throws Exception {
        controller = Host.launch();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(row).findViewById(R.id.lirik).performClick();
        Host.idleFor(0);
        // Throws NullPointerException if no sheet was added.
        return sheet().getDialog();
    }

    private FragmentBottomLirik sheet() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Found by type, so null means the sheet was dismissed and removed.
            if (fragment instanceof FragmentBottomLirik) {
                return (FragmentBottomLirik) fragment;
            }
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static int clicks() {
        return Host.settings().getInt("clickCounter", 0);
    }

    @Test
    public void lyricsIconOpensSheetForThatRow() throws Exception {
        // Stored before launch, so the sheet's banner request has a zone and is filled.
        Host.settings().edit().putString("colony_ban", "zone-ban").commit();
        Dialog dialog = openLyrics(0);
        assertEquals("Mengapa", text(dialog, R.id.title));
        assertEquals(activity.getString(R.string.app_name), text(dialog, R.id.subTitle));
        // The stored <br> breaks appear as newlines in the view.
        assertTrue(text(dialog, R.id.lirik).startsWith("Lost in your mind\nI wanna know\n"));
        ViewGroup ads = dialog.findViewById(R.id.ads);
        assertEquals("AdColony", ((TextView) ads.getChildAt(0)).getText().toString());

        dialog.findViewById(R.id.lirik).performClick();
        // Tapping the lyrics text counts one click, and closing counts a second.
        assertEquals(1, clicks());
        dialog.findViewById(R.id.bt_close).performClick();
        Host.idleFor(0);
        assertEquals(null, sheet());
        assertEquals(2, clicks());
    }

    @Test
    public void openSheetComesBackAfterRotation() throws Exception {
        openLyrics(0);
        // recreate() destroys the activity and returns a new one, into which the fragment manager
        // restores the open sheet.
        activity = controller.recreate().get();
        Host.idleFor(0);
        assertEquals("Mengapa", text(sheet().getDialog(), R.id.title));
        // Taken after recreation, so only the tap's click is measured.
        int before = clicks();
        sheet().getDialog().findViewById(R.id.lirik).performClick();
        assertEquals(before + 1, clicks());
    }

    @Test
    public void trackWithoutLyricsShowsFallbackAndSwipeDownCountsClick() throws Exception {
        Dialog dialog = openLyrics(2);
        // The asset name's underscore shows as a space, and no lyrics are found for it.
        assertEquals("Tanpa Lirik", text(dialog, R.id.title));
        assertEquals("Belum Ada Lirik", text(dialog, R.id.lirik));
        // No AdColony zone is stored: the request is not filled and the area stays empty.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.ads)).getChildCount());

        ((BottomSheetDialog) dialog).getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        // Hiding the sheet through its behaviour, as a swipe down does, dismisses it once the
        // looper runs, and that dismissal counts one click.
        Host.idleFor(0);
        assertEquals(null, sheet());
        assertEquals(1, clicks());
    }
}
