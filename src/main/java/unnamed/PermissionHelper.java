/*
 * Asks for storage write access, and in both cases the answer arrives through the activity's
 * onRequestPermissionsResult. Callers therefore handle one path whether or not a prompt was
 * needed.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionHelper {

    // From Android 10 on the app's own files need no storage permission
    public static boolean hasPermission(Context context, String permission) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStorageAccess(Activity activity, int requestCode) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if(hasPermission(activity, permissions[0])) {
            // No prompt is needed, so the callback is called directly with a grant. On Android 10
            // or later, for example, code 8 in BaseContentActivity leads straight to saveSkin.
            activity.onRequestPermissionsResult(requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }
}
