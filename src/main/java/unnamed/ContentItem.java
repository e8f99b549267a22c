/*
 * Wraps one skin's JSON and reads each field on demand.
 */
package unnamed;

import org.json.JSONObject;

public class ContentItem {

    private final JSONObject json;

    public ContentItem(JSONObject json) {
        this.json = json;
    }

    /** Unique per skin: the JSON id is the same for every item of a kind. */
    public String getId() {
        return getCategory() + "/" + getName();
    }

    public String getName() {
        return json.optString("name");
    }

    public String getCategory() {
        return json.optString("category");
    }

    public String getFileLink() {
        // optString returns an empty string for a missing key rather than null.
        return json.optString("file_link");
    }

    public String getImageLink() {
        return json.optString("image_link");
    }

    public int getCount() {
        return json.optInt("count", 1);
    }

    public int getPrice() {
        // optInt gives 0 when price is missing or not a number, so isPaid treats such an item as
        // free.
        return json.optInt("price");
    }

    public boolean isPaid() {
        return getPrice() > 0;
    }
}
