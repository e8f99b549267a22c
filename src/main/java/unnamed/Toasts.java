/*
 * Shows a short toast whose text is the given string resource id.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class Toasts {

    public static void show(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
