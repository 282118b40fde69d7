// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.settings.SettingKeys;

import java.util.HashMap;
import java.util.Map;

/** The SDK's core: here, the settings it holds. */
public class SdkCore {
    private final Map<String, Object> settings = new HashMap<>();

    public <T> void put(SettingKeys<T> key, T value) {
        settings.put(key.name, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(SettingKeys<T> key) {
        Object value = settings.get(key.name);
        return value != null ? (T) value : key.defaultValue;
    }
}
