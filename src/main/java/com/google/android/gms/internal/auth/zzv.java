/*
 * Builds the client for an API that takes no options. Each call returns a new zzi made from the
 * given context, looper, settings and connection listeners.
 */
package com.google.android.gms.internal.auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import app.trace.TraceLogger;

public final class zzv extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        TraceLogger.trace("jiebra0_1693364400959");
        // The options object must be Api.ApiOptions.NoOptions or null; any other type makes this
        // cast throw ClassCastException before a client is built.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) obj;
        zzi authClient = new zzi(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
        TraceLogger.trace("jiebra0_1693364400959");
        return authClient;
    }
}
