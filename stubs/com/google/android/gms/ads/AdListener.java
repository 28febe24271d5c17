// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.android.gms.ads;

/** Receives an AdView's or InterstitialAd's events; every method does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
