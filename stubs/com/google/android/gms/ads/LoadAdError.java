// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package com.google.android.gms.ads;

/** The error an ad load fails with. */
public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
