/*
 * Returns the first locale of the current configuration, which is the user's top preference.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

public class LocaleHelper {

    public static Locale getLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
