/*
 * Base for sign-in API calls queued on a GoogleApiClient: the constructor ties each call to
 * Auth.GOOGLE_SIGN_IN_API, and subclasses report outcomes through setResult.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.internal.BaseImplementation;

import app.trace.TraceLogger;

public abstract class zbl extends BaseImplementation.ApiMethodImpl {
    public zbl(GoogleApiClient googleApiClient) {
        super(Auth.GOOGLE_SIGN_IN_API, googleApiClient);
    }

    @Override
    @KeepForSdk
    public final void setResult(Object obj) {
        // Casts to Result before delegating, so an object that is not a Result fails here with
        // ClassCastException.
        TraceLogger.log("totfhb1_1693364402317"); TraceLogger.note("yvgemd3_1693364402317"); super.setResult((Result) obj);
    }
}
