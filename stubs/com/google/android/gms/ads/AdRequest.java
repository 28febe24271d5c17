// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.android.gms.ads;

import android.os.Bundle;

/** A request; nothing here reads its keywords or network extras, so none are kept. */
public class AdRequest {
    public static class Builder {
        public Builder addKeyword(String keyword) {
            // The keyword is dropped; the SDK's builder keeps it for the request.
            return this;
        }

        public Builder addNetworkExtrasBundle(Class<?> adapter, Bundle bundle) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
