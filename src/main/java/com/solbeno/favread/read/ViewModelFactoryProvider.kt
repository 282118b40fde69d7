/*
 * A lambda that returns the activity's default view model factory, reading it from the activity on
 * each invoke instead of caching it, so it can serve as a factory producer.
 */
package com.solbeno.favread.read

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.trace.TraceLogger

class ViewModelFactoryProvider(
    val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        TraceLogger.record("kzouwb1_1693364400646")
        val factory = getFactory()
        TraceLogger.record("kzouwb1_1693364400646")
        return factory
    }

    fun getFactory(): ViewModelProvider.Factory {
        val factory = activity.defaultViewModelProviderFactory
        TraceLogger.record("kozdsb1_1693364400646")
        TraceLogger.probe("uqeasc2_1693364400646")
        return factory
    }
}
