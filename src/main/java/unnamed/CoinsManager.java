package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class CoinsManager {

    /** The coin packs the store sells, as "coins_" and the amount. */
    public static final int[] PACKS = {100, 500, 1000};

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("coins", Context.MODE_PRIVATE);
    }

    public static int getBalance() {
        return prefs.getInt("balance", 0);
    }

    public static void addCoins(int coins) {
        prefs.edit().putInt("balance", getBalance() + coins).apply();
    }

    public static boolean isUnlocked(String id) {
        return prefs.getBoolean("unlocked_" + id, false);
    }

    /** Records the item unlocked. True only when it was not unlocked before. */
    public static boolean purchase(ContentItem item) {
        if(isUnlocked(item.getId())) {
            return false;
        }
        prefs.edit().putBoolean("unlocked_" + item.getId(), true).apply();
        return true;
    }

    /** The smallest pack that pays the price, else the largest. */
    public static String getCoinsSku(int price) {
        for(int pack : PACKS) {
            if(pack >= price) {
                return "coins_" + pack;
            }
        }
        return "coins_" + PACKS[PACKS.length - 1];
    }

    public static int getPackCoins(String sku) {
        return sku.startsWith("coins_") ? Integer.parseInt(sku.substring(6)) : 0;
    }
}
