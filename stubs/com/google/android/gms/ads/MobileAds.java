// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Starts the SDK; there is nothing to start here, so it only reports completion. */
public class MobileAds {
    /**
     * Does nothing here, whereas the SDK starts up with this app id.
     */
    public static void initialize(Context context, String appId) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
