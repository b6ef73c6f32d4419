/*
 * Loads and shows Google Mobile Ads: banners are loaded into a given AdView, and interstitials are
 * requested only after repeated calls to showInterstitial. A single instance is kept so the ads
 * SDK is initialized once. showInterstitial loads an ad asynchronously, and its load callback
 * hands the ad to tryShowInterstitial, which shows it and resets the call counter. Either kind of
 * ad is skipped while its disabled flag is true.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import app.resources2.StringIds;

public class AdsManager {
    private static AdsManager instance = null;
    private InterstitialAd interstitial;
    private boolean bannersDisabled = false;
    private boolean interstitialsDisabled = false;

    /**
     * Counts showInterstitial calls since the last interstitial was shown. It is static, so it
     * belongs to the class rather than to the instance.
     */
    private static int adCounter = 0;

    private AdsManager(Context appContext) {
        MobileAds.initialize(appContext);
    }


    public static AdsManager getInstance(Context appContext) {

        if (instance == null)
            instance = new AdsManager(appContext);
        return instance;
    }

    public void showInterstitial(Activity activity) {
        if (interstitialsDisabled) return;
        adCounter++;
        // A load starts on the third call and on every later call until an ad is actually shown.
        // With the counter at 0, calls one and two return here, and call three starts a load. A
        // failed load leaves the counter at 3 or above, so the next call tries again.
        if (adCounter >= 3) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(activity, activity.getResources().getString(StringIds.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Handle the error
                            Log.d("AdsUtilities", loadAdError.toString());
                            interstitial = null;
                        }

                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            interstitial = ad;
                            Log.i("AdsUtilities", "onAdLoaded");
                            // The ad is shown as soon as it arrives, which also resets the counter
                            // to 0.
                            tryShowInterstitial(activity);
                        }
                    });
        }
    }

    public void loadBanner(AdView adView) {
        if (bannersDisabled) adView.setVisibility(View.GONE);
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The view stays hidden if the request fails and becomes visible only once an ad has
            // loaded.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    adView.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adView.setVisibility(View.VISIBLE);
                }
            });
        }
    }
    public boolean tryShowInterstitial(Activity activity){
        if(interstitialsDisabled) return false;
        // Shows only an interstitial that has already loaded, and only once: it is dropped after
        // showing. Resetting the counter means three more showInterstitial calls are needed before
        // the next load.
        if(interstitial!=null) {
            interstitial.show(activity);
            interstitial=null;
            adCounter=0;
            return true;
        }
        return false;
    }
}
