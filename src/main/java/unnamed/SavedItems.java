/*
 * init builds the shared instance from the application context, and it stores all saved skins as
 * one JSON text in preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** The saved skins by id, with category and name, kept in step with the skins folder. */
public class SavedItems {

    public static SavedItems instance;

    private final Context context;
    private final SharedPreferences prefs;

    private SavedItems(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("saved", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new SavedItems(context.getApplicationContext());
    }

    public JSONObject getAll() {
        try {
            // Unreadable stored text falls back to an empty map instead of failing.
            return new JSONObject(prefs.getString("items", "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void update(String id) {
        JSONObject all = getAll();
        // Removing the entry, then re-adding it only when the file exists, lets one call follow
        // both a save and a delete.
        all.remove(id);
        if(ContentFiles.getFile(context, id).exists()) {
            // The limit of 2 splits at the first slash only, so girls/anna.png gives category
            // girls and name anna.png.
            String[] parts = id.split("/", 2);
            try {
                all.put(id, new JSONObject().put("category", parts[0]).put("name", parts[1]));
            } catch (JSONException e) {
                CrashReporter.getInstance().recordException(e);
            }
        }
        prefs.edit().putString("items", all.toString()).apply();
    }
}
