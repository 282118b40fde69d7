// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.utils;

import java.text.DateFormat;
import java.util.Date;

public final class Utils {
    private Utils() {
    }

    public static long secondsToMillisLong(float seconds) {
        return (long) (seconds * 1000L);
    }

    /** The date of a timestamp in milliseconds, with its time of day when withTime is set. */
    public static String getPrettyDate(long timeMillis, boolean withTime) {
        DateFormat format = withTime ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
                : DateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(new Date(timeMillis));
    }
}
