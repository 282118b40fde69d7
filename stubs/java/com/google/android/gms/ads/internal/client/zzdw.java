// Stand-in for an internal class of the Google Mobile Ads SDK that the in-tree search/zzb builder
// fills: the extras of a request. Only the members that zzb calls; the names are the SDK's.
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class zzdw {
    /** Each network adapter's extras, by its class name. */
    private final Map<String, Bundle> networkExtras = new HashMap<>();
    /** Each custom event's extras, by its class name. */
    private final Map<String, Bundle> customEventExtras = new HashMap<>();
    private final List<NetworkExtras> extras = new ArrayList<>();

    public void zzq(Class adapterClass, Bundle bundle) {
        networkExtras.put(adapterClass.getName(), bundle);
    }

    public void zzt(Class customEventClass, Bundle bundle) {
        customEventExtras.put(customEventClass.getName(), bundle);
    }

    public void zzu(NetworkExtras networkExtras) {
        extras.add(networkExtras);
    }
}
