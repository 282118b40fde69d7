// Stand-in for an internal of the OMID library that the AppLovin SDK bundles (com.iab.omid.library.applovin); no
// served artifact holds it. Only the members that the in-tree walking.async fragments call.
package com.iab.omid.library.applovin.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/** JSON helpers. */
public final class c_2 {
    private c_2() {
    }

    /** Whether two JSON trees hold the same keys and values, in any key order. */
    public static boolean h(JSONObject a, JSONObject b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a.length() != b.length()) {
            return false;
        }
        Iterator<String> keys = a.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!b.has(key) || !same(a.opt(key), b.opt(key))) {
                return false;
            }
        }
        return true;
    }

    private static boolean same(Object x, Object y) {
        if (x instanceof JSONObject && y instanceof JSONObject) {
            return h((JSONObject) x, (JSONObject) y);
        }
        if (x instanceof JSONArray && y instanceof JSONArray) {
            JSONArray p = (JSONArray) x;
            JSONArray q = (JSONArray) y;
            if (p.length() != q.length()) {
                return false;
            }
            for (int i = 0; i < p.length(); i++) {
                if (!same(p.opt(i), q.opt(i))) {
                    return false;
                }
            }
            return true;
        }
        return x == null ? y == null : x.equals(y);
    }
}
