/*
 * Listens for connectivity broadcasts. When the reported network is connected and available, it
 * posts a new ConfigHolder event on the default EventBus so that subscribers can react to the
 * network coming back.
 */
package com.solbeno.favread.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.config.ConfigHolder
import app.eldalix.EldaLix
import app.trace.TraceLogger
import org.greenrobot.eventbus.EventBus

class NetStateReceiver: BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        TraceLogger.trace("gpsluc2_1693364403174")
        TraceLogger.trace("ncgakc2_1693364403174")
        EldaLix.error("[GpBillingManager] -------- onReceive, netconnect")
        val action = intent?.action
        if (ConnectivityManager.CONNECTIVITY_ACTION == action){
            val networkInfo = intent?.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
            // Disconnect broadcasts and broadcasts without network info are ignored; only a
            // connected, available network triggers the event.
            if (networkInfo != null && NetworkInfo.State.CONNECTED == networkInfo.state && networkInfo.isAvailable) {
                EldaLix.error("[GpBillingManager] onReceive, netconnect")
                EventBus.getDefault().post(ConfigHolder())
            }
        }
    }

    companion object Registrar{
        /**
         * Each call registers a fresh receiver instance, so calling it twice delivers every
         * broadcast twice.
         */
        fun register(context: Context) {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            context.registerReceiver(NetStateReceiver(), filter)
            TraceLogger.record("gvfutb1_1693364403174")
        }
    }
}
