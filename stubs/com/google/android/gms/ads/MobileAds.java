// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package com.google.android.gms.ads;

import android.content.Context;

/** Starts the ads SDK; the stand-in has nothing to start. */
public class MobileAds {

    public static void initialize(Context context) {
    }
}
