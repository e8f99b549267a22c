// AdMob SDK stand-in: why an ad failed.
package com.google.android.gms.ads;

public class AdError {
}
