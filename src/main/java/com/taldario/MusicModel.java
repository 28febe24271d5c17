/*
 * A serializable track record whose public fields can be set directly. The getters only read them,
 * and a field never set gives null.
 */
package com.taldario;

import java.io.Serializable;

/**
 * One track: the asset file name as title, and the line shown under it.
 */
public class MusicModel implements Serializable {
    public String title;
    public String brief;

    public String getTitle() {
        return title;
    }

    public String getBrief() {
        return brief;
    }
}
