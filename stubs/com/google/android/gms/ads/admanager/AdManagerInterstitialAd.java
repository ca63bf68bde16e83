// Stand-in for part of the Google Mobile Ads SDK, which no registry here serves; it serves no ads.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * An interstitial ad. A load for a non-empty unit id delivers one; an empty unit id fails. Showing
 * it reports it shown and then dismissed on the main thread's next turn, as a closed ad would, so
 * the code waiting on the ad goes on.
 */
public class AdManagerInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String unitId, AdManagerAdRequest request,
            AdManagerInterstitialAdLoadCallback loadCallback) {
        if (unitId == null || unitId.isEmpty())
            loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
        else
            loadCallback.onAdLoaded(new AdManagerInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
