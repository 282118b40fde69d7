/*
 * Shared tracker constants: integer network-type codes used by TrackerAtomManager, log type labels
 * and two tunable limits.
 */
package com.quavatro.ingkee.tracker;

public class TrackerConstants {
    /**
     * getNetType matches this same address inline against the default proxy host and classes
     * matching connections as CMWAP.
     */
    public static final String CMWAP_PROXY = "10.0.0.172";
    /**
     * The codes from UNKNOWN to WIRED are distinct, which getNetworkName relies on as switch
     * cases.
     */
    public static final int CMWAP = 2;
    public static final int CTWAP = 3;
    /**
     * Non-final and volatile: a value written at runtime becomes visible to other threads that
     * read it.
     */
    public static volatile int DEFAULT_RETRY_INTERVAL = 10;
    public static final int WIFI = 6;
    public static final int WIRED = 7;
    public static final int NONE = 1;
    public static final int TYPE_2G = 4;
    public static final int TYPE_3G = 5;
    public static final int UNKNOWN = 0;
    public static final String TAG = "AutoTrack";
    public static final String ENCODED_PRIMARY = "\u4e6c\u4e75\u4e16\u4e4a\u4e71\u4e50\u4e4d\u4e19\u4e12\u4e06\u4e44\u4e46\u4e76\u4e5a\u4e6f\u4e66\u4e4d\u4e13\u4e6e\u4e61\u4e4c\u4e58\u4e69";
    public static final String ENCODED_SECONDARY = "\u4e4e\u4e4e\u4e4e\u4e4e\u4e4e\u4e4e\u4e4e\u4e53\u4e48\u4e55\u4e41\u4e53\u4e48\u4e55\u4e41\u4e53\u4e48\u4e53\u4e55\u4e53\u4e48\u4e53\u4e48";
    /**
     * Log type labels; LOG_TYPE_PAGE holds "visit" rather than "page".
     */
    public static final String LOG_TYPE_ACTION = "action";
    public static final String LOG_TYPE_BASE = "basic";
    public static final String LOG_TYPE_BATCH = "batch";
    public static final String LOG_TYPE_CLICK = "click";
    public static final String LOG_TYPE_OTHER = "other";
    public static final String LOG_TYPE_PAGE = "visit";
    public static final String LOG_TYPE_QUALITY = "quality";
    public static volatile int MAX_COUNT_RETAIN_IN_QUEUE = 1000;
}
