/*
 * Opens the saved skin file in the game app named by the settings package, or in a default package
 * when none is set. If that app is missing, the package lookup throws and a toast replaces the
 * launch. Otherwise the ContentFiles path is sent as a PNG view intent to that package only.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.craftblockstudio.skinsforminecraftpe.R;

import org.json.JSONObject;

public class GameLauncher {

    public static void open(Activity activity, ContentItem skin, JSONObject settings) {
        String game = settings.optString("package", "com.mojang.minecraftpe");
        try {
            activity.getPackageManager().getPackageInfo(game, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toasts.show(activity, R.string.game_not_installed);
            return;
        }
        Uri file = Uri.fromFile(ContentFiles.getFile(activity, skin.getId()));
        activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(file, "image/png").setPackage(game));
    }
}
