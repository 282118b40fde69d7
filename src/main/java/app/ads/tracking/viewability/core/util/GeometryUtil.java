package app.ads.tracking.viewability.core.util;

import org.json.JSONException;
import org.json.JSONObject;

public final class GeometryUtil {
    private GeometryUtil() {
    }

    /** {"x", "y", "width", "height"} of a view, in pixels. */
    public static JSONObject createGeometry(int x, int y, int width, int height) {
        JSONObject geometry = new JSONObject();
        try {
            geometry.put("x", x);
            geometry.put("y", y);
            geometry.put("width", width);
            geometry.put("height", height);
        } catch (JSONException e) {
            // put fails only for a null name
        }
        return geometry;
    }
}
