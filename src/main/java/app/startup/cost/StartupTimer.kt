package app.startup.cost

import android.os.SystemClock
import app.startup.StartupTask
import app.startup.dispatch.getTaskSimpleName
import app.startup.dispatch.getTaskUniqueKey
import app.startup.stats.CostTimeModel
import java.util.concurrent.ConcurrentHashMap

/**
 * Times one start-up run: the span that start() and awaitTasks() take on the calling thread, and
 * each task's own cost as StartupRunnable records it (-1 for a failed task).
 */
class StartupTimer {
    private var startTime: Long? = null
    private var endTime: Long? = null

    /** Task costs by task key, in no particular order. */
    val taskCosts: MutableMap<String, CostTimeModel> = ConcurrentHashMap()

    /** Sum of the costs of the tasks that ran on the main thread. */
    @Volatile
    var mainThreadCostTime = 0L
        private set

    /** Time from the start of the run to the end of the last task that finished. */
    @Volatile
    var totalCostTime = 0L
        private set

    fun setStartTime(time: Long) {
        startTime = time
    }

    fun setEndTime(time: Long) {
        endTime = time
    }

    fun getEndTime(): Long? = endTime

    @Synchronized
    fun recordTaskCost(task: StartupTask<*>, costTime: Long) {
        taskCosts[task.getTaskUniqueKey()] = CostTimeModel(task.getTaskSimpleName(), costTime, task.runOnMainThread)
        if (task.runOnMainThread && costTime > 0) {
            mainThreadCostTime += costTime
        }
        startTime?.let { totalCostTime = SystemClock.uptimeMillis() - it }
    }

    /**
     * Clears the run's start and end marks; the costs stay readable for the report callback.
     */
    fun reset() {
        startTime = null
        endTime = null
    }
}
