/*
 * Shows a dialog from title and message resources with one OK button that only closes it.
 * cancelable controls whether the back key also closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public class MessageDialog {

    public static void show(Activity activity, int title, int message, boolean cancelable) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
