// Stand-in for the StartApp SDK (not served by any registry): see README.md, "Stand-ins".
package com.startapp.android.publish.adsCommon;

import android.content.Context;

/** Keeps the app id that banners and interstitials are requested with. */
public class StartAppSDK {
    static String appId = "";

    /**
     * Context and returnAds go unused here, unlike in the SDK.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId == null ? "" : appId;
    }

    /** Whether a request can be filled: only with an app id. */
    public static boolean filled() {
        return !appId.isEmpty();
    }
}
