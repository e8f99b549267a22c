package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.craftblockstudio.skinsforminecraftpe.R;

/** Sizes the preview to half the screen's shorter side, so it fits either way round. */
public class LayoutHelper {

    public void attach(Activity activity) {
        refresh(activity);
    }

    public void refresh(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View preview = activity.findViewById(R.id.ivPreview);
        int side = Math.min(metrics.widthPixels, metrics.heightPixels) / 2;
        preview.getLayoutParams().width = side;
        preview.getLayoutParams().height = side;
        preview.requestLayout();
    }
}
