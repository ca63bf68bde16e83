// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.LoadAdError;

/** Callback of an interstitial load: failed, or loaded with the ad. */
public abstract class AdManagerInterstitialAdLoadCallback {

    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract void onAdLoaded(AdManagerInterstitialAd ad);
}
