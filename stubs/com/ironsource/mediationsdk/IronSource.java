// IronSource SDK stand-in: it only keeps the activity in front, as onResume and onPause tell it.
package com.ironsource.mediationsdk;

import android.app.Activity;

public class IronSource {
    public static Activity resumedActivity;

    public static void onResume(Activity activity) {
        resumedActivity = activity;
    }

    public static void onPause(Activity activity) {
        resumedActivity = null;
    }
}
