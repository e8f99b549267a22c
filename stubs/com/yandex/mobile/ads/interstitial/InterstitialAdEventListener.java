// Yandex ads stand-in: events of an interstitial.
package com.yandex.mobile.ads.interstitial;

public interface InterstitialAdEventListener {
    void onAdLoaded();
}
