/*
 * Holds the Yandex banner and interstitial that the abstract ad classes create when the configured
 * network is yandex. Each ad is created and its request sent in the same call that asks for it.
 */
package com.calrovan.project.ads.yandex;

import android.app.Activity;
import android.view.View;

import com.calrovan.project.ads.abs.AbstractBanner;
import com.calrovan.project.ads.abs.AbstractInterstitial;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.interstitial.InterstitialAd;

import unnamed.AppConfig;

public class YandexAdsManager {

    private static final YandexAdsManager INSTANCE = new YandexAdsManager();

    public static YandexAdsManager getInstance() {
        return INSTANCE;
    }

    public boolean isYandexAdsEnabled() {
        return "yandex".equals(AppConfig.getInstance().adNetwork);
    }

    public static class Banner extends AbstractBanner {

        public Banner(Activity activity) {
            super(activity);
        }

        @Override
        protected View createAdView() {
            BannerAdView adView = new BannerAdView(activity);
            // The load starts at creation, and AbstractBanner.onCreate adds the returned view to
            // bannerLayout.
            adView.loadAd(new AdRequest.Builder().build());
            return adView;
        }
    }

    public static class Interstitial extends AbstractInterstitial {

        @Override
        protected void loadAndShow(Activity activity) {
            InterstitialAd ad = new InterstitialAd(activity);
            // The listener is set before loadAd so the load event finds it and shows the ad.
            ad.setInterstitialAdEventListener(ad::show);
            ad.loadAd(new AdRequest.Builder().build());
        }
    }
}
