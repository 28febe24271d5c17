// Stand-in for the StartApp SDK (not served by any registry): see README.md, "Stand-ins".
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

/**
 * An interstitial: shown when the SDK has an app id, it is displayed and then hidden as if
 * dismissed; the listener hears of each later on the main looper.
 */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    /**
     * This does nothing here, whereas the StartApp SDK turns off its splash ad.
     */
    public static void disableSplash() {
    }

    public void showAd(AdDisplayListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (!StartAppSDK.filled()) {
            handler.post(() -> listener.adNotDisplayed(this));
            return;
        }
        Log.i("StartApp", "interstitial " + StartAppSDK.appId);
        handler.post(() -> listener.adDisplayed(this));
        handler.post(() -> listener.adHidden(this));
    }
}
