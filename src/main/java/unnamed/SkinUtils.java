/*
 * Derives names and keys from skin items, loads preview bitmaps in the background, and checks
 * whether a skin's file is saved.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

public class SkinUtils {

    public static String formatName(String name) {
        int dot = name.lastIndexOf('.');
        // Drops only the last extension: anna.v2.png gives anna.v2, and a name with no dot is
        // returned unchanged.
        return dot < 0 ? name : name.substring(0, dot);
    }

    public static String getKey(ContentItem skin) {
        // Category girls and name anna.png give girls-anna, which is the key the like preferences
        // use.
        return skin.getCategory() + "-" + formatName(skin.getName());
    }

    /** Decodes the image at the link off the main thread and hands it to the listener on it. */
    public static void loadPreview(Activity activity, String link, Consumer<Bitmap> listener) {
        AsyncTask.execute(() -> {
            try (InputStream in = new URL(link).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A stream that does not decode gives null, and then the listener is never called.
                if(bitmap != null) {
                    activity.runOnUiThread(() -> listener.accept(bitmap));
                }
            } catch (IOException e) {
                CrashReporter.getInstance().recordException(e);
            }
        });
    }

    public static boolean isInstalled(Context context, ContentItem skin) {
        return ContentFiles.getFile(context, skin.getId()).exists();
    }
}
