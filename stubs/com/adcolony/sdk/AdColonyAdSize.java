// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

/** A banner's size in dp. */
public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize(320, 50);

    final int width;
    final int height;

    public AdColonyAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
