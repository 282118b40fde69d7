/*
 * For each configuration value collected from a flow, it sets the visibility of the fragment's
 * waiter-unlock view.
 */
package com.solbeno.favread.home.shelf

import android.view.View
import com.solbeno.favread.net.service.ConfigGetModel
import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class WaiterUnlockCollector(private val fragment: ShelfFragment) : FlowCollector<ConfigGetModel> {
    override suspend fun emit(value: ConfigGetModel) {
        applyUnlockConfig(fragment, value)
    }

    private fun applyUnlockConfig(fragment: ShelfFragment, config: ConfigGetModel) {
        TraceLogger.note("ohaekc2_1693364399635")
        TraceLogger.note("tcnlzc2_1693364399635")
        // Only hasUnlocked equal to 1 shows the view. Any other value sets it to GONE, so it takes
        // no layout space.
        fragment.mViewBinding.waiterUnlockView.setVisibility(if (config.hasUnlocked == 1) View.VISIBLE else View.GONE)
        TraceLogger.note("ogqcsc2_1693364399635")
    }
}
