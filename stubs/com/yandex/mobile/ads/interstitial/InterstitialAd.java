// Yandex ads stand-in: an interstitial; it loads at once, shows as the SDK's ad activity.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.common.AdRequest;

public class InterstitialAd {
    private final Context context;
    private InterstitialAdEventListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        listener.onAdLoaded();
    }

    public void show() {
        context.startActivity(new Intent().setClassName(context, "com.yandex.mobile.ads.common.AdActivity"));
    }
}
