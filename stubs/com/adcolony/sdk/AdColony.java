// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Answers banner and interstitial requests: one is filled unless its zone id is empty, and the
 * listener hears of it later on the main looper. Banners are made in the configured activity.
 */
public class AdColony {
    private static Activity activity;

    /**
     * In this stub, options, appId and zoneIds are ignored and true always comes back, unlike the
     * SDK, which sets up those zones.
     */
    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        AdColony.activity = activity;
        return true;
    }

    public static boolean requestAdView(String zoneId, AdColonyAdViewListener listener, AdColonyAdSize size) {
        Log.i("AdColony", "banner request " + zoneId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty() || activity == null) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                Log.i("AdColony", "banner " + zoneId);
                listener.onRequestFilled(new AdColonyAdView(activity, size));
            }
        });
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zoneId == null || zoneId.isEmpty()) {
                listener.onRequestNotFilled(new AdColonyZone(zoneId));
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zoneId, listener));
            }
        });
        return true;
    }
}
