/*
 * Shows an exit dialog whose message includes the configured reward coins (50 by default) and
 * sends each of its three buttons to the matching listener method. It holds no state, so the
 * shared instance can serve any activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.craftblockstudio.skinsforminecraftpe.R;

public class ExitDialog {

    public interface Listener {
        void onPositive();

        void onNeutral();

        void onNegative();
    }

    private static final ExitDialog INSTANCE = new ExitDialog();

    public static ExitDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, Listener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.exit_title)
                .setMessage(activity.getString(R.string.exit_message, AppConfig.getInstance().getRewardCoins()))
                .setPositiveButton(R.string.watch_ad, (dialog, which) -> listener.onPositive())
                .setNeutralButton(R.string.get_coins, (dialog, which) -> listener.onNeutral())
                .setNegativeButton(R.string.exit, (dialog, which) -> listener.onNegative())
                .show();
    }
}
