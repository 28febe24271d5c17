// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;

/**
 * A placeholder banner that shows the network's name. A request is filled unless the unit id is
 * empty; the listener hears of it later on the main looper.
 */
public class AdView extends TextView {
    private String adUnitId = "";
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("AdMob");
    }

    public void setAdSize(AdSize size) {
        setMinHeight(size.height);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Filled from the unit id alone, while the SDK fetches an ad over the network and may fail
        // even with an id.
        boolean filled = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener == null) {
                return;
            }
            if (filled) {
                Log.i("AdMob", "banner " + adUnitId);
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(new LoadAdError("no ad unit id"));
            }
        });
    }
}
