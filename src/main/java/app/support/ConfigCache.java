package app.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The configurations the server sent, kept in memory. */
public class ConfigCache {
    private Map<String, Object> values = Collections.emptyMap();

    /** Replaces every value; null clears them. */
    public synchronized void update(Map<String, Object> configurations) {
        values = configurations == null ? Collections.<String, Object>emptyMap()
                : new HashMap<>(configurations);
    }

    public synchronized Object get(String key) {
        return values.get(key);
    }
}
