// Stand-in for the AdMob SDK (not served by any registry): see README.md, "Stand-ins".
package com.google.ads.mediation.admob;

/** Names the network that a request's extras bundle is meant for. */
public class AdMobAdapter {
}
