/*
 * Tints a view's background with one color for every state, replacing its tint list.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

public class ViewStyler {

    public static void tint(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }
}
