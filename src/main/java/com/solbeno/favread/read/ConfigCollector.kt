/*
 * Receives each config model from a flow, stores it on the activity's book source, then asks the
 * reading view to reload its recommendations, skipping that step while readView is null.
 */
package com.solbeno.favread.read

import com.solbeno.favread.net.service.ConfigGetModel
import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class ConfigCollector(
    private val activity: ReadingActivity
) : FlowCollector<ConfigGetModel> {
    override suspend fun emit(value: ConfigGetModel) {
        TraceLogger.note("axvwuc2_1693364400626")
        applyConfig(value)
    }

    private suspend fun applyConfig(model: ConfigGetModel) {
        activity.getReadBookSource().setConfig(model)
        activity.readView?.reloadRecommend()
        TraceLogger.stamp("vhlxxd3_1693364400626")
        TraceLogger.mark("gwctqa0_1693364400626")
    }
}
