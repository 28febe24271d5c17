/*
 * Launches the app with the same preparation as the tests and prints the toolbar title. It then
 * prints each visible row as "title | brief", indented by two spaces. It asserts nothing, so it
 * fails only if startup or a view lookup throws.
 */
package com.taldario;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MusicActivity as a phone would and prints what the screen shows. Run it with
 * the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Host.prepare();
        MusicActivity activity = Host.launch().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        System.out.println(toolbar.getTitle());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // getChildCount counts the rows laid out as views, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.title)).getText()
                    + " | " + ((TextView) row.findViewById(R.id.brief)).getText());
        }
    }
}
