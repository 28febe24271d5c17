package com.taldario;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screen's jobs, driven as a user would through MusicActivity as launched. */
@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private MusicActivity activity;

    @Before
    public void launch() throws Exception {
        Host.prepare();
        activity = Host.launch().get();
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
}
