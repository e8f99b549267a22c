/*
 * Picks the banner implementation from the configured ad network and places its view in the
 * activity's bannerLayout unless ads are switched off. Subclasses only build the ad view, and the
 * show-or-hide rule lives in onCreate.
 */
package com.calrovan.project.ads.abs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calrovan.project.ads.admob.AdMobManager;
import com.calrovan.project.ads.yandex.YandexAdsManager;
import com.craftblockstudio.skinsforminecraftpe.R;

import unnamed.AppState;
import unnamed.Subscription;

public abstract class AbstractBanner {

    protected final Activity activity;

    protected AbstractBanner(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new banner on each call: Yandex when the config network is yandex, AdMob for any
     * other value.
     */
    public static AbstractBanner getInstance(Activity activity) {
        if(YandexAdsManager.getInstance().isYandexAdsEnabled()) {
            return new YandexAdsManager.Banner(activity);
        }
        return new AdMobManager.Banner(activity);
    }

    protected abstract View createAdView();

    /** Builds the banner anew; none when ads are removed or a subscription is active. */
    public void onCreate() {
        ViewGroup layout = activity.findViewById(R.id.bannerLayout);
        // Clearing first keeps a repeated call from stacking a second ad view.
        layout.removeAllViews();
        if(AppState.adsRemoved || Subscription.isActive()) {
            layout.setVisibility(View.GONE);
        } else {
            layout.addView(createAdView());
        }
    }
}
