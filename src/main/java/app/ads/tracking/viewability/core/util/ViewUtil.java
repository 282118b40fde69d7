package app.ads.tracking.viewability.core.util;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    /** Whether the view and all its parents are visible and it is attached to a window. */
    public static boolean isVisible(View view) {
        return view.isShown() && view.getWindowToken() != null;
    }

    public static float getZ(View view) {
        return view.getZ();
    }
}
