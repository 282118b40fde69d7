package com.google.android.gms.internal.appset;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;

import app.trace.TraceLogger;

/**
 * Client builder for the app set API that creates a zzd client from the connection context,
 * looper, settings and callbacks.
 */
public final class zzn extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object apiOptions, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    // The API takes no options, so apiOptions must be a NoOptions instance; any other type makes
    // this cast throw ClassCastException.
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
    // The converted options are not passed on; the client is built only from the remaining
    // arguments.
    zzd appSetServiceClient = new zzd(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    TraceLogger.record("jhclec2_1693364401687");
    TraceLogger.record("cakhac2_1693364401687");
    return appSetServiceClient;
  }
}
