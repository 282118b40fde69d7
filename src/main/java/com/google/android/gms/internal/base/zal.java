/*
 * Works out the platform's mutable-PendingIntent flag value once, at class load, and wraps
 * PendingIntent.getActivity.
 */
package com.google.android.gms.internal.base;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.trace.TraceLogger;

public final class zal {
    public static final int zaa;

    static {
        // For example, SDK 30 with codename "T" yields 33554432, while SDK 30 with codename "REL"
        // (length 3) yields 0.
        int i = Build.VERSION.SDK_INT;
        // FLAG_MUTABLE on API 31+ and on single-letter preview codenames S..Z of API 30
        zaa = (i < 31 && (i < 30 || Build.VERSION.CODENAME.length() != 1 || Build.VERSION.CODENAME.charAt(0) < 'S' || Build.VERSION.CODENAME.charAt(0) > 'Z')) ? 0 : 33554432;
    }

    /**
     * The flags in i2 reach getActivity unchanged; zaa is not added here, so a caller that wants
     * it must include it.
     */
    public static PendingIntent zaa(Context context, int i, Intent intent, int i2) {
        TraceLogger.mark("voihdb1_1693364399654");
        return PendingIntent.getActivity(context, i, intent, i2);
    }
}
