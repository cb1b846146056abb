package geometry;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the Open Measurement SDK's view-geometry JSON builder. */
public final class GeometryJson {
    private GeometryJson() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject object = new JSONObject();
        try {
            object.put("x", x);
            object.put("y", y);
            object.put("width", width);
            object.put("height", height);
        } catch (JSONException e) {
            // not reached
        }
        return object;
    }
}
