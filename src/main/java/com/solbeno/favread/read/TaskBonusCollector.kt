/*
 * Shows the task bonus view when the emitted value is 1 or more and hides it for 0 or any negative
 * value, applying the result again on every emission.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import kotlinx.coroutines.flow.FlowCollector

class TaskBonusCollector(
    val activity: ReadingActivity
) : FlowCollector<Int> {
    suspend fun updateTaskBonusVisibility(showTaskBonus: Int) {
        TraceLogger.probe("jhjaac2_1693364400796")
        activity.mViewBinding.tvTaskBonus.visibility = if (showTaskBonus >= 1) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }

    override suspend fun emit(value: Int) {
        TraceLogger.record("vswwib1_1693364400796")
        TraceLogger.probe("dvmsdc2_1693364400796")
        updateTaskBonusVisibility(value)
    }
}
