package app.startup.dispatch

import app.startup.StartupTask

/**
 *@Description 任务派发器
 */
interface DispatchManager {
    /**
     * Called before dispatchTasks; it sets up the counters that finishTask decrements, and they
     * stay null if it is skipped.
     */
    fun onStart()

    /**
     * 任务完成，通知下游
     * @param task
     */
    fun onTaskFinished(task: StartupTask<*>, result: Any?)

    /**
     * 派发任务
     */
    fun dispatchTasks()
}
