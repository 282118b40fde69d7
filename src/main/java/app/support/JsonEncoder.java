/*
 * Renders a value as JSON text using org.json.
 */
package app.support;

import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;

public final class JsonEncoder {
    private JsonEncoder() {
    }

    /** The JSON text of maps, collections, strings, numbers and booleans. */
    public static String encode(Object value) {
        Object json = JSONObject.wrap(value);
        // Null, maps, collections, numbers and booleans print as wrap renders them, with null
        // printed as null; anything else is quoted from its toString, so abc becomes "abc".
        if (value == null || value instanceof Map || value instanceof Collection
                || value instanceof Number || value instanceof Boolean) {
            return String.valueOf(json);
        }
        return JSONObject.quote(String.valueOf(value));
    }
}
