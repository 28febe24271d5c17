// Stand-in for the StartApp SDK (not served by any registry): see README.md, "Stand-ins".
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.startapp.android.publish.adsCommon.StartAppSDK;

/** A placeholder banner showing the network's name; with no app id it stays hidden and empty. */
public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        if (StartAppSDK.filled()) {
            Log.i("StartApp", "banner");
            setText("StartApp");
        } else {
            setVisibility(View.GONE);
        }
    }
}
