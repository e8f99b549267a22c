/*
 * Keeps a JSON object as text so it can travel as Serializable. toJson parses a fresh copy on each
 * call and turns a parse failure into an IllegalStateException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

public class SerializableJson implements Serializable {

    private final String json;

    public SerializableJson(JSONObject json) {
        this.json = json.toString();
    }

    public JSONObject toJson() {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
