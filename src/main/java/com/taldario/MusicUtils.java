/*
 * Holds the song helpers: the lyrics lookup by title, and the conversions between milliseconds,
 * timer text and the progress scale MAX_PROGRESS. getProgressSeekBar maps a playback position onto
 * 0..MAX_PROGRESS, and progressToTimer maps it back to milliseconds.
 */
package com.taldario;

import java.util.HashMap;
import java.util.Map;

public class MusicUtils {

    /**
     * Filled by getLirik rather than the constructor, so it stays empty until getLirik runs.
     */
    public Map<String, String> lyrics = new HashMap<>();

    /**
     * Each call puts the same entry again under the same key, so the map keeps a single lyric.
     * Lines are separated by <br> tags.
     */
    public String getLirik(String title) {

        lyrics.put("Mengapa","Lost in your mind<br>" +
            "I wanna know<br>" +
            "Am I losing my mind?<br>" +
            "Never let me go<br>" +
            "<br>" +
            "If this night is not forever<br>" +
            "At least we are together<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "Anywhere, whenever<br>" +
            "Apart, but still together<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "<br>" +
            "Unconscious mind<br>" +
            "I'm wide awake<br>" +
            "Wanna feel one last time<br>" +
            "Take my pain away<br>" +
            "<br>" +
            "If this night is not forever<br>" +
            "At least we are together<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "Anywhere, whenever<br>" +
            "Apart, but still together<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "<br>" +
            "I know I'm not alone<br>" +
            "I know I'm not alone<br>" +
            "I'm not alone, I'm not alone<br>" +
            "I'm not alone, I know I'm not alone<br>" +
            "I'm not alone, I'm not alone<br>" +
            "I'm not alone, I know I'm not alone");

        // Any title other than "Mengapa", including null, gets the fallback text.
        return lyrics.get(title) == null ? "Belum Ada Lirik" : lyrics.get(title);
    }

    /**
     * Minutes are not zero-padded but seconds are: 3,725,000 ms gives hours 1, minutes 2, seconds
     * 5, so "1:2:05"; 65,000 ms gives "1:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (1000 * 60 * 60));
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }

        if (seconds < 10) {
            secondsString = "0" + seconds;
        }else {
            secondsString = "" + seconds;
        }

        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * For example, 30,000 of 120,000 ms gives 0.25 × 10000 = 2500. If totalDuration is 0, the
     * double division yields NaN or Infinity, and the int cast turns that into 0 or
     * Integer.MAX_VALUE.
     */
    public int getProgressSeekBar(long currentDuration, long totalDuration) {
        double progress =  (double) currentDuration / totalDuration;
        return (int) (progress * MAX_PROGRESS);
    }

    /**
     * Truncates to whole seconds first: progress 5000 with 200,500 ms gives 200 s × 0.5 = 100 s,
     * returned as 100,000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration / 1000;
        int currentDuration = (int) ((((double) progress) / MAX_PROGRESS) * totalDuration);

        return currentDuration * 1000;
    }

    /**
     * The full scale that both conversions share; a progress bar using them should have this as
     * its max.
     */
    public static final int MAX_PROGRESS = 10000;
}
