// Yandex ads stand-in: data of an ad impression.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
