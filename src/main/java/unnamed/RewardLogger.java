/*
 * Writes one debug line in the form amount, type, from, source.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

public class RewardLogger {

    public static void log(Context context, String type, int amount, String source) {
        Log.d("RewardLogger", amount + " " + type + " from " + source);
    }
}
