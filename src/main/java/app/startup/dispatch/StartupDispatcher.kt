/*
 * Runs a topologically sorted task list: dispatchTasks walks the queue and starts every task whose
 * getPriority() is 0, either on the main thread or on an executor. Each StartupRunnable reports
 * back through onTaskFinished. That method hands the result to child tasks, counts the task down
 * in finishTask and may start a new dispatch pass, so freed pool slots or newly ready children get
 * used. onStart creates the counters, so it must run before dispatchTasks; without it no task
 * counts toward the pool limit or toward completion. When remainingTasks reaches zero, totals go
 * to ReportManager and the callback.
 */
package app.startup.dispatch

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.startup.ReportCallback
import app.startup.StartupTask
import app.startup.cost.StartupTimer
import com.wellara.ikstartup.core.LogUtil
import com.wellara.ikstartup.core.StartupExecutor
import com.wellara.ikstartup.record.ReportManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

/**
 *@Description 任务排序后的派发器
 */
class StartupDispatcher(
    private val context: Context,
    private val maxConcurrency: Int,
    private val defaultExecutor: Executor,
    sortWrapper: StartupSortWrapper,
    private val costTimeCalculator: StartupTimer,
    private val finishLatch: CountDownLatch?,
    private val callback: ReportCallback?
) : DispatchManager {

    private val mainThreadExecutor: StartupExecutor.MainThreadExecutor = StartupExecutor.getInstance()
        .getMainExecutor()
    /**
     * Tasks leave this queue only when dispatched, so an empty queue makes dispatchTasks return at
     * once.
     */
    private var sortedTasks: ArrayDeque<StartupTask<*>> = ArrayDeque(sortWrapper.allTask)
    private val allTaskMap: Map<String, StartupTask<*>> = sortWrapper.allTaskMap
    private val childrenTaskMap: Map<String, List<String>> = sortWrapper.childrenTaskMap

    private var startTimeMillis 					/// 开始时间
            : Long = 0
    private var remainingTasks								/// 剩余任务
            : AtomicInteger? = null
    private var runningTasks								/// 正在执行任务
            : AtomicInteger? = null
    /**
     * Pool tasks skipped in the latest pass because the pool was full; it is written and read
     * under this object's lock.
     */
    private var waitingCount: Int = 0

    override fun onStart() {
        startTimeMillis = SystemClock.uptimeMillis()
        if (sortedTasks.isNotEmpty()) {
            remainingTasks = AtomicInteger(sortedTasks.size)
            runningTasks = AtomicInteger(0)
        }
    }

    override fun onTaskFinished(completeTask: StartupTask<*>, result: Any?) {
        // Keys with no entry in allTaskMap are skipped. When the finished task is optional, its
        // children are only collected. Otherwise each child gets the result and is released at
        // once.
        val allChildTasks: List<String>? = childrenTaskMap[completeTask.getTaskUniqueKey()]  /// 根据上一任务的KEY值，获取所有子任务
        var allChildTaskIsOptional = true
        if (allChildTasks != null) {
            var childTaskCollector: ChildTaskCollector? = null
            for (childKey in allChildTasks) {
                val childTask = allTaskMap[childKey]
                if (childTask != null) {
                    if (completeTask.isOptional()) {
                        if (childTaskCollector == null) {
                            childTaskCollector = ChildTaskCollector(completeTask, this)
                        }
                        childTaskCollector.addChildTask(childTask)
                    } else {
                        allChildTaskIsOptional = false
                        childTask.onDependencyResult(completeTask, result)
                        childTask.release()
                    }
                }
            }
            // Receives null when the task is not optional or none of its child keys resolve.
            completeTask.setListener(childTaskCollector)
        }

        // An optional task is not counted as finished here, so this call leaves remainingTasks and
        // runningTasks unchanged for it.
        if (!completeTask.isOptional()) {
            finishTask(completeTask)
        }

        // && binds tighter than ||, so a pass runs when a child was released, or when a pool task
        // finished while the last pass left tasks waiting. A leaf task keeps
        // allChildTaskIsOptional true, so a finished main-thread leaf never triggers a pass.
        if (!allChildTaskIsOptional || !completeTask.runOnMainThread && synchronized(this) { waitingCount > 0 }) {
            /// 重新触发下执行任务，可能有些任务在等待线程池有位置
            dispatchTasks()
        }
    }

    /**
     * 正式派发任务，主要是线程池还没有满的时候，将剩下的任务派发执行
     */
    @Synchronized
    override fun dispatchTasks() {
        /// 如果全部任务执行完了,则直接返回
        if (sortedTasks.isEmpty()) {
            return
        }
        // 重置此值，避免重复添加
        waitingCount = 0
        // The loop walks a snapshot because it removes from sortedTasks while iterating.
        val iterator: MutableIterator<StartupTask<*>> = ArrayList(sortedTasks).iterator()
        while (iterator.hasNext()) {
            val task = iterator.next()
            // A main-thread task run inline can reach onTaskFinished and re-enter this reentrant
            // synchronized method on the same thread. That nested pass may already have removed
            // tasks that are still in this snapshot.
            if (!sortedTasks.contains(task)) {
                continue
            }

            /// 任务不在0优先级，这里是只针对入度为零的
            if (task.getPriority() != 0) {
                continue
            }

            /// 任务的真正执行者
            val runnable = StartupRunnable(context, task, this, costTimeCalculator)

            /// 主要线程任务的派发
            if (task.runOnMainThread) {
                sortedTasks.remove(task)
                task.release()
                // When already on the main thread the task runs inline, while this lock is still
                // held.
                if (Thread.currentThread() === Looper.getMainLooper().thread) {
                    runnable.run()
                } else {
                    mainThreadExecutor.execute(runnable)
                }
            } else {
                /// 线程池任务数不能超过上限,否则将数据保存并无法立即执行
                if ((runningTasks?.get() ?: 0) >= maxConcurrency) {
                    LogUtil.debug("runningTask num>" + maxConcurrency + ",wait for next run:" + task.getTaskSimpleName())
                    waitingCount++
                    continue
                }
                /// 任务正式入池执行
                sortedTasks.remove(task)
                task.release()
                // The count rises before execute, so a task that finishes very quickly still
                // decrements only after this increment.
                runningTasks?.incrementAndGet()
                // A task's own executor takes precedence over defaultExecutor.
                var executor: Executor? = task.getExecutor()
                if (executor == null) {
                    executor = defaultExecutor
                }
                executor.execute(runnable)
            }
        }
    }


    fun finishTask(completeTask: StartupTask<*>) {
        /// 如果不是主线程执行，减少正在执行线程数
        if (!completeTask.runOnMainThread) {
            runningTasks?.decrementAndGet()
        }
        // Only tasks that wait on the main thread but run off it count the latch down.
        if (completeTask.waitOnMainThread && !completeTask.runOnMainThread) {
            finishLatch?.countDown()
        }
        // With no counter, leftTasks is 0 and the completion report fires on every call.
        val leftTasks = remainingTasks?.decrementAndGet() ?: 0
        /// 如果当前收到的任务通知都已经完成了，回调结果
        if (leftTasks == 0) {
            ReportManager.onAllTasksComplete(costTimeCalculator.totalCostTime, costTimeCalculator.mainThreadCostTime)
            costTimeCalculator.reset()
            if (callback != null) {
                // The callback always runs on the main thread: directly when already there,
                // otherwise posted to the main executor.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    callback.onReport(
                        costTimeCalculator.totalCostTime,
                        ArrayList(costTimeCalculator.taskCosts.values)
                    )
                } else {
                    StartupExecutor.getInstance().getMainExecutor()
                        .execute {
                            callback.onReport(
                                costTimeCalculator.totalCostTime,
                                ArrayList(costTimeCalculator.taskCosts.values)
                            )
                        }
                }
            }
        }
    }
}
