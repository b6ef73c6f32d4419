/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain placeholder view where a banner would be. */
public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * No check here that the ad size and ad unit ID are set, which the SDK requires before
     * loading.
     */
    public void loadAd(AdRequest request) {
        MobileAds.post(() -> {
            if (adListener == null) return;
            if (MobileAds.fill) adListener.onAdLoaded();
            else adListener.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
