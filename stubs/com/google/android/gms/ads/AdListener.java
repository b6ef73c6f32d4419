/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }
}
