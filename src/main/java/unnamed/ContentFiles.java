package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Properties;

public class ContentFiles {

    public static File getFile(Context context, String id) {
        return new File(context.getFilesDir(), "skins/" + id);
    }

    /** Copies the skin's file from its link into the skins folder, or deletes it if there. */
    public static void save(Context context, ContentItem skin) {
        File file = getFile(context, skin.getId());
        if(file.exists()) {
            file.delete();
            return;
        }
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(skin.getFileLink()).openStream()) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            file.delete();
            CrashReporter.getInstance().recordException(e);
        }
    }

    /** The price at this index (from 1) of the series in prices.properties; past it, free. */
    public static int getPrice(String category, int index) {
        Properties prices = new Properties();
        try (InputStream in = ContentFiles.class.getResourceAsStream("prices.properties")) {
            prices.load(in);
        } catch (IOException e) {
            CrashReporter.getInstance().recordException(e);
        }
        String[] series = prices.getProperty(category, "0").split(",");
        return index <= series.length ? Integer.parseInt(series[index - 1].trim()) : 0;
    }
}
