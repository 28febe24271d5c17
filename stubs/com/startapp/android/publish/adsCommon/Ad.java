// Stand-in for the StartApp SDK (not served by any registry): see README.md, "Stand-ins".
package com.startapp.android.publish.adsCommon;

/** An ad that the listeners are told about. */
public class Ad {
}
