/*
 * Records a caught exception by writing it, with its stack trace, to the Android log at error
 * level.
 */
package unnamed;

import android.util.Log;

public class CrashReporter {

    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("CrashReporter", "recorded", throwable);
    }
}
