package unnamed;

import android.os.SystemClock;
import android.view.View;

/** Ignores a second click that comes within a second of the last one. */
public abstract class SafeClickListener implements View.OnClickListener {

    private static final long INTERVAL = 1000;

    private long lastClick = -INTERVAL;

    public abstract void onSafeClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if(now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        onSafeClick(v);
    }
}
