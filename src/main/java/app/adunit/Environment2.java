package app.adunit;

import android.content.Context;

/** What the ad units run in: the application context, and whether ad tracking is limited. */
public final class Environment2 {
    private static Context context;
    private static boolean limited;

    private Environment2() {
    }

    public static void init(Context appContext, boolean limitAdTracking) {
        context = appContext.getApplicationContext();
        limited = limitAdTracking;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isLimited() {
        return limited;
    }
}
