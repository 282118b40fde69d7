/*
 * Times one task's create call and records the cost, then reports the result to the dispatcher and
 * to ReportManager. On an exception the cost is recorded as -1 and, unless onTaskFinished was
 * already reached, the dispatcher gets a null result. That way children and counters still
 * advance.
 */
package app.startup.dispatch

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.startup.StartupTask
import app.startup.cost.StartupTimer
import com.wellara.ikstartup.core.LogUtil
import com.wellara.ikstartup.record.ReportManager

/**
 *@Description 任务执行Runnable
 */
class StartupRunnable(
    private val context: Context,
    private val startupTask: StartupTask<*>,
    private val dispatchManager: DispatchManager,
    private val costTimeCalculator: StartupTimer
) : Runnable {
    override fun run() {
        var finished = false
        try {
            LogUtil.debug("task start:  " + startupTask.getTaskSimpleName() + " ---- on Thread:" + Thread.currentThread().name)
            val startTime = SystemClock.uptimeMillis()
            val result = startupTask.create(context)
            val endTime = SystemClock.uptimeMillis()
            val costTime = endTime - startTime
            costTimeCalculator.recordTaskCost(startupTask, costTime)
            // Set just before onTaskFinished, so an exception thrown by onTaskFinished or
            // onTaskComplete does not report the task a second time.
            finished = true
            dispatchManager.onTaskFinished(startupTask, result)
            ReportManager.onTaskComplete(startupTask, costTime)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.error("task error:  " + startupTask.getTaskSimpleName() + ";\n" + Log.getStackTraceString(e))
            costTimeCalculator.recordTaskCost(startupTask, -1)
            if (!finished) {
                dispatchManager.onTaskFinished(startupTask, null)
            }
            ReportManager.onTaskComplete(startupTask, -1)
        }
    }
}
