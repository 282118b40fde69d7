package com.galleza.common.apm.apmcore.managers

import android.content.Context
import app.bradanex.dynamicdomain.getNetworkType

/**
 * The device's current network, as the SDKs' reports name it ("WIFI", "4G", "UNKNOWN"…). Read
 * afresh on each call from the context that init gave.
 */
object NetworkStateManager {

    class State(val type: String)

    @Volatile
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun currentState(): State = State(context?.let { getNetworkType(it) } ?: "UNKNOWN")
}
