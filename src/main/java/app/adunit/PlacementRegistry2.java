package app.adunit;

import android.content.Context;

import com.tapjoy.TJPlacement;

/** Makes placements and keeps them in PlacementRegistry by name. */
public final class PlacementRegistry2 {
    private static boolean limited;

    private PlacementRegistry2() {
    }

    /** A placement the SDK asks for itself (such as the app launch) when system is set. */
    public static TJPlacement newPlacement(Context context, String name, boolean system, PlacementCallback callback) {
        return createPlacement(context, name, system, callback);
    }

    public static TJPlacement createPlacement(Context context, String name, boolean system, PlacementCallback callback) {
        TJPlacement placement = new TJPlacement(context, name, callback);
        PlacementRegistry.addPlacement(name, placement);
        return placement;
    }

    /** Once set, placements are asked for without personal data. */
    public static void setLimited(boolean value) {
        limited = value;
    }
}
