// AdMob SDK stand-in: a rewarded interstitial; it loads at once, shows as the SDK's ad activity
// and gives its reward at once.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback loadCallback) {
        // The load callback runs at once on the calling thread, unlike the SDK, which loads the ad
        // and answers later.
        loadCallback.onAdLoaded(new RewardedInterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        activity.startActivity(new Intent().setClassName(activity, "com.google.android.gms.ads.AdActivity"));
        callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem() { });
        callback.onAdDismissedFullScreenContent();
    }
}
