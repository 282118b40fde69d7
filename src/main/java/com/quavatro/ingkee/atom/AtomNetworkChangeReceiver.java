package com.quavatro.ingkee.atom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the atom's network fields (connection name, Wi-Fi ids) when connectivity changes.
 */
public class AtomNetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AtomManager.getInstance().refreshNetworkState();
    }
}
