// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/** A filled interstitial: shown, it opens and then closes as if dismissed, on the main looper. */
public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    public boolean show() {
        Log.i("AdColony", "interstitial " + zoneId);
        Handler handler = new Handler(Looper.getMainLooper());
        // Closes right after opening; the SDK waits for the user to dismiss it.
        handler.post(() -> listener.onOpened(this));
        handler.post(() -> listener.onClosed(this));
        return true;
    }
}
