/*
 * Logs screen names to the debug log. logContentScreen joins a screen and its content as screen of
 * content before logging.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

public class ScreenTracker {

    private static final ScreenTracker INSTANCE = new ScreenTracker();

    public static ScreenTracker getInstance() {
        return INSTANCE;
    }

    public void logScreen(Activity activity, String screen) {
        Log.d("ScreenTracker", screen);
    }

    public void logContentScreen(Activity activity, String screen, String content) {
        logScreen(activity, screen + " of " + content);
    }
}
