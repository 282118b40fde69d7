/*
 * Returns the activity's view model store on each invoke with no caching, so view models resolved
 * through it live in the activity's own store.
 */
package com.solbeno.favread.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import app.trace.TraceLogger

class ViewModelStoreProvider(
    val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        TraceLogger.record("ogmlqb1_1693364400681")
        TraceLogger.probe("ypkrwc2_1693364400681")
        return getStore()
    }

    fun getStore(): ViewModelStore {
        val store = activity.viewModelStore
        TraceLogger.record("lumbtb1_1693364400681")
        return store
    }
}
