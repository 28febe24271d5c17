// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

/** Options given to configure(); nothing here acts on them. */
public class AdColonyAppOptions {
    boolean gdprRequired;
    boolean keepScreenOn;

    public AdColonyAppOptions setGDPRRequired(boolean required) {
        gdprRequired = required;
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        this.keepScreenOn = keepScreenOn;
        return this;
    }
}
