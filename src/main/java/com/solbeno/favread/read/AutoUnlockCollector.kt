/*
 * Mirrors each Boolean the flow emits onto the reading activity, storing the flag there and
 * pushing it into the config dialog only when that dialog already exists.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class AutoUnlockCollector(
    val activity: ReadingActivity
) : FlowCollector<Boolean> {
    suspend fun applyAutoUnlock(enabled: Boolean) {
        TraceLogger.record("ikxxzb1_1693364400652")
        activity.isAutoUnlockEnable = enabled
        // Checking isInitialized keeps this from creating the lazy dialog just to update it.
        if (activity.readConfigDialog.isInitialized()) {
            activity.readConfigDialog.value.setAutoEnabled(enabled)
        }
        TraceLogger.record("ikxxzb1_1693364400652")
    }

    override suspend fun emit(value: Boolean) {
        applyAutoUnlock(value)
        TraceLogger.touch("tjcvkd3_1693364400652")
        TraceLogger.record("qiaktb1_1693364400652")
    }
}
