/*
 * On a successful task-bonus response, writes each returned task's toast text into the view
 * model's toastMessage.
 */
package com.solbeno.favread.read

import app.trace.TraceLogger
import com.cynorex.network.BaseModel
import com.solbeno.favread.net.service.TaskResp

class RequestTaskBonusOnSuccess(private val viewModel: ReadingViewModel) :
    (BaseModel<TaskResp>) -> Unit {

    override fun invoke(it: BaseModel<TaskResp>) {
        TraceLogger.trace("nhsrca0_1693364400734")
        TraceLogger.trace("iowopa0_1693364400734")
        // Null data, or a null or empty task list, leaves toastMessage untouched.
        it.data?.let { resp ->
            if (!resp.tasks.isNullOrEmpty()) {
                for (task in resp.tasks.orEmpty()) {
                    // Each assignment replaces the previous one. With three tasks, the value ends
                    // up holding the third task's toast.
                    viewModel.toastMessage.value = task.toast
                }
            }
        }
        TraceLogger.warn("nuvgsd3_1693364400734")
    }
}
