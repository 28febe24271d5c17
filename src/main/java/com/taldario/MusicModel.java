package com.taldario;

/**
 * One track: the asset file name as title, and the line shown under it.
 */
public class MusicModel {
    public String title;
    public String brief;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }
}
