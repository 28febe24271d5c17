// Stand-in for the AdColony SDK (not served by any registry): see README.md, "Stand-ins".
package com.adcolony.sdk;

/** Options given to configure(); nothing here acts on them, so none are kept. */
public class AdColonyAppOptions {
    public AdColonyAppOptions setGDPRRequired(boolean required) {
        // The option is dropped here, unlike the SDK, which keeps it.
        return this;
    }

    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
