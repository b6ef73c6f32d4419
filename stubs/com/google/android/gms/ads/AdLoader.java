/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(NativeAd.OnNativeAdLoadedListener nativeListener, AdListener adListener) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
    }

    /**
     * The request is ignored; the result depends only on MobileAds.fill and is posted to the main
     * thread.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (MobileAds.fill) {
                if (nativeListener != null) nativeListener.onNativeAdLoaded(new NativeAd("Ad"));
                if (adListener != null) adListener.onAdLoaded();
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        /**
         * The context and ad unit ID are ignored here; the SDK uses them to request the ad.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(nativeListener, adListener);
        }
    }
}
