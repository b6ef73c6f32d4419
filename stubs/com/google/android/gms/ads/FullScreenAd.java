/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads;

/** What the app-open, interstitial and rewarded stand-ins share: showing reports shown, then dismissed. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void showAd(Runnable whileShown) {
        // Showed and impression fire inside this call here, while the SDK reports them later.
        FullScreenContentCallback c = callback;
        if (c != null) {
            c.onAdShowedFullScreenContent();
            c.onAdImpression();
        }
        if (whileShown != null) whileShown.run();
        MobileAds.post(() -> {
            if (c != null) c.onAdDismissedFullScreenContent();
        });
    }
}
