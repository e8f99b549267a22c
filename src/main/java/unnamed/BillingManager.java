/*
 * Runs purchases through one billing client. On a paid result it credits coins or flags ads as
 * removed, then notifies the caller's listener. An unpaid result ends with no listener call.
 */
package unnamed;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;

/** Buys from the app store. A paid coin pack credits its coins; any other SKU removes ads. */
public class BillingManager {

    public interface Listener {
        void onPurchased(String sku);
    }

    private static final BillingManager INSTANCE = new BillingManager();

    private final BillingClient client = new BillingClient();

    public static BillingManager getInstance() {
        return INSTANCE;
    }

    public void purchase(Activity activity, Listener listener, String sku) {
        client.launchBillingFlow(activity, sku, (bought, paid) -> {
            if(!paid) {
                return;
            }
            // coins_500 gives 500, which is credited. An SKU without the coins_ prefix gives 0 and
            // takes the else branch.
            int coins = CoinsManager.getPackCoins(bought);
            if(coins > 0) {
                CoinsManager.addCoins(coins);
            } else {
                AppState.adsRemoved = true;
            }
            listener.onPurchased(bought);
        });
    }
}
