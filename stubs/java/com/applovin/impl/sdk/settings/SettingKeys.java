// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.settings;

/** A setting of the SDK: its name and the value it has until the server sets another. */
public final class SettingKeys<T> {
    public static final SettingKeys<Integer> CLOSE_BUTTON_SIZE = new SettingKeys<>("close_button_size", 30);
    /** Gravity.TOP | Gravity.RIGHT */
    public static final SettingKeys<Integer> CLOSE_BUTTON_POSITION = new SettingKeys<>("close_button_position", 53);
    public static final SettingKeys<Integer> CLOSE_BUTTON_MARGIN = new SettingKeys<>("close_button_margin", 5);
    public static final SettingKeys<Integer> COMPANION_MARGIN = new SettingKeys<>("companion_margin", 5);
    public static final SettingKeys<Integer> PROGRESS_BOTTOM_MARGIN = new SettingKeys<>("progress_bottom_margin", 0);

    public final String name;
    public final T defaultValue;

    public SettingKeys(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
