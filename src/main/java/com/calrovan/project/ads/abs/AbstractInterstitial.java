/*
 * Picks an interstitial implementation by the configured ad network and shows an ad only while ads
 * are not removed and no subscription is active. Subclasses load and show in one step.
 */
package com.calrovan.project.ads.abs;

import android.app.Activity;

import com.calrovan.project.ads.admob.AdMobManager;
import com.calrovan.project.ads.yandex.YandexAdsManager;

import unnamed.AppState;
import unnamed.Subscription;

public abstract class AbstractInterstitial {

    public static AbstractInterstitial getInstance() {
        if(YandexAdsManager.getInstance().isYandexAdsEnabled()) {
            return new YandexAdsManager.Interstitial();
        }
        return new AdMobManager.Interstitial();
    }

    protected abstract void loadAndShow(Activity activity);

    public void onShowAd(Activity activity) {
        if(!AppState.adsRemoved && !Subscription.isActive()) {
            loadAndShow(activity);
        }
    }
}
