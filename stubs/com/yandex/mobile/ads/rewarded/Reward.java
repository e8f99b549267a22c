// Yandex ads stand-in: the reward a rewarded ad gives.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
