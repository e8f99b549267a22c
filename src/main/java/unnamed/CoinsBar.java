/*
 * Shows the coin balance in the activity's tvCoins view: setup toggles its visibility, refresh
 * writes the current balance, and spend deducts coins and redraws. CoinsManager.init must have run
 * first, because the balance comes from its preferences.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.craftblockstudio.skinsforminecraftpe.R;

public class CoinsBar {

    private final Activity activity;

    public CoinsBar(Activity activity) {
        this.activity = activity;
    }

    public static void setup(Activity activity, boolean visible) {
        activity.findViewById(R.id.tvCoins).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void refresh(Activity activity) {
        TextView coins = activity.findViewById(R.id.tvCoins);
        coins.setText(activity.getString(R.string.coins_amount_format, CoinsManager.getBalance()));
    }

    public void spend(int coins) {
        CoinsManager.addCoins(-coins);
        refresh(activity);
    }
}
