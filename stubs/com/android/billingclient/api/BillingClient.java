// App store billing stand-in: the purchase flow opens as the store's screen and answers unpaid;
// only a test's own code sets paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Intent;

public class BillingClient {
    public static boolean paid;

    public interface PurchasesUpdatedListener {
        void onPurchasesUpdated(String sku, boolean paid);
    }

    public void launchBillingFlow(Activity activity, String sku, PurchasesUpdatedListener listener) {
        activity.startActivity(new Intent("com.android.vending.billing.PURCHASE").putExtra("sku", sku));
        listener.onPurchasesUpdated(sku, paid);
    }
}
