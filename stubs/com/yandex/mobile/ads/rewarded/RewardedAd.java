// Yandex ads stand-in: a rewarded ad; it loads at once, shows as the SDK's ad activity
// and gives its reward at once.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.content.Intent;

import com.yandex.mobile.ads.common.AdRequest;

public class RewardedAd {
    private final Context context;
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        context.startActivity(new Intent().setClassName(context, "com.yandex.mobile.ads.common.AdActivity"));
        listener.onAdShown();
        listener.onRewarded(new Reward() { });
        listener.onAdDismissed();
    }
}
