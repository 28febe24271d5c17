// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * A full-screen ad that is filled unless its unit id is empty. Shown, it opens and then closes as
 * if dismissed; every event reaches the listener later on the main looper.
 */
public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId = "";
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Filled from the unit id alone, with no network fetch as in the SDK.
        loaded = adUnitId != null && !adUnitId.isEmpty();
        handler.post(() -> {
            if (adListener == null) {
                return;
            }
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("AdMob", "interstitial " + adUnitId);
        handler.post(() -> adListener.onAdOpened());
        // Closed at once, not on the user's dismissal as in the SDK.
        handler.post(() -> adListener.onAdClosed());
    }
}
