// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

import android.content.Context;
import android.widget.TextView;

/** A placeholder banner showing the network's name. */
public class AdColonyAdView extends TextView {
    AdColonyAdView(Context context, AdColonyAdSize size) {
        super(context);
        // Shows the network's name where the SDK shows an ad.
        setText("AdColony");
        setMinHeight(size.height);
    }
}
