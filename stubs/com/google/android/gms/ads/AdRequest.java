// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package com.google.android.gms.ads;

/** An ad request. */
public class AdRequest {
}
