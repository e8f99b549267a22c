// Yandex ads stand-in: why an ad failed to load.
package com.yandex.mobile.ads.common;

public class AdRequestError {
}
