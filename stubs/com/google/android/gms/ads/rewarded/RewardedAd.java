/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd extends FullScreenAd {

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        MobileAds.answer(callback, new RewardedAd());
    }

    /** Watching the ad to its end earns one reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Every show rewards at once, inside this call; the SDK rewards only a view the user
        // earns.
        showAd(() -> listener.onUserEarnedReward(new RewardItem() {
        }));
    }
}
