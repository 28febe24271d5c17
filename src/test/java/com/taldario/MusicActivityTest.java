/*
 * Uses the launched app as a user would: it taps rows, the play button, the back key and the
 * overflow menu, and it pauses and resumes the activity. Tracks last TRACK_MS each, so playback,
 * progress and track changes are checked by moving the main looper clock rather than by waiting.
 * State is read from the views: the title in judul, the progress bar, and the drawable resource
 * the play button shows. Started activities and posted notifications come from Robolectric's
 * shadows.
 */
package com.taldario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The list, player, notification, back key and menu, driven as a user would through MusicActivity as launched. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private ActivityController<MusicActivity> controller;
    private MusicActivity activity;

    @Before
    public void launch() throws Exception {
        Host.prepare();
        controller = Host.launch();
        activity = controller.get();
    }

    private void tapRow(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(position).findViewById(R.id.lyt_parent).performClick();
        // Runs posted work so the tapped track has started before the caller asserts.
        Host.idleFor(0);
    }

    private String playing() {
        return ((TextView) activity.findViewById(R.id.judul)).getText().toString();
    }

    private int progress() {
        return ((ProgressBar) activity.findViewById(R.id.song_progressbar)).getProgress();
    }

    private int playIcon() {
        // The shadow records which resource the drawable was created from, so the icon is checked
        // by that id.
        return shadowOf(((ImageView) activity.findViewById(R.id.bt_play)).getDrawable()).getCreatedFromResId();
    }

    private List<String> rows(int textId) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            texts.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void launchShowsAppNameAndOneRowPerTrack() {
        String appName = activity.getString(R.string.app_name);
        assertEquals(appName, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Arrays.asList("Mengapa", "Sampai Jumpa", "Tanpa Lirik"), rows(R.id.title));
        assertEquals(Arrays.asList(appName, appName, appName), rows(R.id.brief));
    }

    @Test
    public void tappingRowPlaysItAndProgressFollows() {
        tapRow(1);
        assertEquals("Sampai Jumpa", playing());
        assertEquals(R.drawable.ic_pause, playIcon());
        Host.idleFor(Host.TRACK_MS / 2);
        // Half of a 1000 ms track puts the bar at half of MAX_PROGRESS.
        assertEquals(MusicUtils.MAX_PROGRESS / 2, progress());
    }

    @Test
    public void playButtonPausesAndResumes() {
        tapRow(0);
        View button = activity.findViewById(R.id.bt_play);
        button.performClick();
        assertEquals(R.drawable.ic_play, playIcon());
        int paused = progress();
        Host.idleFor(300);
        // While paused, the bar does not move.
        assertEquals(paused, progress());
        button.performClick();
        assertEquals(R.drawable.ic_pause, playIcon());
        Host.idleFor(300);
        assertTrue(progress() > paused);
    }

    @Test
    public void endedTrackPlaysNextAndLastWrapsToFirst() {
        tapRow(1);
        // Row 1 ends after TRACK_MS and row 2 starts on its own.
        Host.idleFor(Host.TRACK_MS);
        assertEquals("Tanpa Lirik", playing());
        Host.idleFor(Host.TRACK_MS);
        // After the last row the next one is row 0, and it is still playing.
        assertEquals("Mengapa", playing());
        assertEquals(R.drawable.ic_pause, playIcon());
    }

    @Test
    public void leavingPostsOngoingNotificationAndReturningCancelsIt() {
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        tapRow(2);
        // Leaving the screen posts notification 101 for the current track, marked ongoing.
        controller.pause();
        Notification notification = shadowOf(manager).getNotification(101);
        assertEquals("Tanpa Lirik", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // Coming back cancels it.
        controller.resume();
        assertNull(shadowOf(manager).getNotification(101));
    }

    private void pressBack() {
        // Both halves of a key press are sent, since Activity acts on back when the key is
        // released.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backWhilePlayingKeepsPlayingElseFinishes() {
        tapRow(0);
        pressBack();
        // With a track playing, back does not finish the activity and playback goes on.
        assertFalse(activity.isFinishing());
        int before = progress();
        Host.idleFor(300);
        assertTrue(progress() > before);

        // After pausing, back finishes the activity.
        activity.findViewById(R.id.bt_play).performClick();
        pressBack();
        assertTrue(activity.isFinishing());
    }

    private Intent menuItem(int position) {
        // Opens the popup menu from the menus view.
        activity.findViewById(R.id.menus).performClick();
        Host.idleFor(0);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        // The click goes through the list's item listener, as a tap on that entry would.
        items.performItemClick(null, position, items.getAdapter().getItemId(position));
        // Each call takes the intent off the started queue, so a second menuItem() sees only its
        // own.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void menuOpensStorePageAndDeveloperPage() {
        // Item 0 opens this package's store page, and item 1 the developer page built from dev_id.
        assertEquals("market://details?id=com.taldario", menuItem(0).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.dev_id),
                menuItem(1).getDataString());
    }
}
