/*
 * Stand-in for the Google Mobile Ads SDK (not served from a registry, and an ad service is not rebuilt here).
 * No ad network: every load answers "no fill" unless a test sets MobileAds.fill.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
