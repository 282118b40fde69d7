/*
 * Turns JSON text into plain Java values. parse only keeps the text, and readMap parses it on each
 * call, converting nested objects and arrays recursively through toMap and toValue into HashMaps
 * and ArrayLists. close does nothing.
 */
package app.support;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Reads configurations stored as JSON. */
public class ConfigParser implements Closeable {
    private final String text;

    private ConfigParser(String text) {
        this.text = text;
    }

    public static ConfigParser parse(String text) {
        return new ConfigParser(text);
    }

    public Map<String, Object> readMap() throws JSONException {
        // Malformed text, or a top level that is not an object, throws JSONException here rather
        // than in parse.
        return toMap(new JSONObject(text));
    }

    private static Map<String, Object> toMap(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        // JSONObject.NULL turns into Java null, so a key holding JSON null stays in the map with a
        // null value.
        return value == JSONObject.NULL ? null : value;
    }

    @Override
    public void close() {
    }
}
