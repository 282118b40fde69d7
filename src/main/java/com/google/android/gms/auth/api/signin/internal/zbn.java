/*
 * Keeps one process-wide cache of the default signed-in account and its options, backed by
 * Storage. The single instance loads both saved values when it is first created. zbe persists a
 * new pair and then updates the cache, and zbd wipes storage and nulls both fields. The two
 * getters return only the cached fields without rereading storage, and every instance method runs
 * under the instance lock.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.util.VisibleForTesting;

import app.trace.TraceLogger;

public final class zbn {
    private static zbn zbd;
    @VisibleForTesting
    public final Storage zba;
    @VisibleForTesting
    public GoogleSignInAccount zbb;
    @VisibleForTesting
    public GoogleSignInOptions zbc;

    private zbn(Context context) {
        this.zba = Storage.getInstance(context);
        this.zbb = this.zba.getSavedDefaultGoogleSignInAccount();
        this.zbc = this.zba.getSavedDefaultGoogleSignInOptions();
    }

    public static synchronized zbn zbc(Context context) {
        zbn instance;
        synchronized (zbn.class) {
            // Uses the application context so the long-lived singleton does not keep the caller's
            // Activity alive.
            instance = zbf(context.getApplicationContext());
            TraceLogger.trace("aoiahc2_1693364402319");
        }
        return instance;
    }

    private static synchronized zbn zbf(Context context) {
        zbn manager;
        synchronized (zbn.class) {
            // Lazy creation under the class lock: later calls ignore their context and return the
            // first instance.
            if (zbd == null) {
                zbd = new zbn(context);
            }
            manager = zbd;
        }
        return manager;
    }

    public final synchronized void zbd() {
        this.zba.clear();
        this.zbb = null;
        this.zbc = null;
    }

    public final synchronized void zbe(GoogleSignInOptions googleSignInOptions, GoogleSignInAccount googleSignInAccount) {
        this.zba.saveDefaultGoogleSignInAccount(googleSignInAccount, googleSignInOptions);
        this.zbb = googleSignInAccount;
        this.zbc = googleSignInOptions;
    }

    public final synchronized GoogleSignInAccount zba() {
        TraceLogger.trace("idppec2_1693364402319");
        return this.zbb;
    }

    public final synchronized GoogleSignInOptions zbb() {
        TraceLogger.note("uyvxgd3_1693364402319");
        return this.zbc;
    }
}
