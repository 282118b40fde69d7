/*
 * Holds the child tasks gathered under one optional parent task, in the order they are added.
 */
package app.startup.dispatch

import app.startup.StartupTask

/**
 *@Description 收集子任务
 */
class ChildTaskCollector(
    val parentTask: StartupTask<*>,
    val dispatchManager: DispatchManager
) {
    val childTasks: MutableList<StartupTask<*>> = ArrayList()

    fun addChildTask(task: StartupTask<*>) {
        childTasks.add(task)
    }
}
