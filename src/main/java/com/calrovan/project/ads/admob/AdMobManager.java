/*
 * Holds the AdMob banner and interstitial that the abstract ad classes create, plus a check for
 * whether the configured network is admob. Each ad type sends a default ad request as soon as it
 * is asked for.
 */
package com.calrovan.project.ads.admob;

import android.app.Activity;
import android.view.View;

import com.calrovan.project.ads.abs.AbstractBanner;
import com.calrovan.project.ads.abs.AbstractInterstitial;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import unnamed.AppConfig;

public class AdMobManager {

    private static final AdMobManager INSTANCE = new AdMobManager();

    public static AdMobManager getInstance() {
        return INSTANCE;
    }

    public boolean isAdMobEnabled() {
        // Putting the constant first gives false rather than an exception when adNetwork is null.
        return "admob".equals(AppConfig.getInstance().adNetwork);
    }

    public static class Banner extends AbstractBanner {

        public Banner(Activity activity) {
            super(activity);
        }

        @Override
        protected View createAdView() {
            AdView adView = new AdView(activity);
            // The request starts before the view is attached, and the caller adds the returned
            // view to the layout.
            adView.loadAd(new AdRequest.Builder().build());
            return adView;
        }
    }

    public static class Interstitial extends AbstractInterstitial {

        @Override
        protected void loadAndShow(Activity activity) {
            // Loading is asynchronous and the ad is shown only from onAdLoaded, so a failed load
            // shows nothing.
            InterstitialAd.load(activity, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd ad) {
                            ad.show(activity);
                        }
                    });
        }
    }
}
