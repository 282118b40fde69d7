/*
 * Runs a set of startup tasks. The Builder collects tasks and counts those that are both awaited
 * and async. start, on the main thread, sorts the tasks, sizes a latch to that count, hands it to
 * a dispatcher and records start and end times. awaitTasks then blocks on that latch up to a
 * timeout and adds the waiting time to the end time, so the expected order is build, start,
 * awaitTasks.
 */
package app.startup

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import app.startup.dispatch.DispatchManager
import app.startup.dispatch.StartupDispatcher
import app.startup.dispatch.sortTasks
import app.startup.base.report.ReportConfig
import app.startup.cost.StartupTimer
import app.trace.TraceLogger
import com.wellara.ikstartup.core.LogUtil
import com.wellara.ikstartup.core.StartupExecutor
import com.wellara.ikstartup.record.ReportManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.Executor

class StartupManager private constructor(
    private val context: Context,
    private val tasks: List<StartupTask<*>>,
    private val blockingCount: AtomicInteger,
    private val params: StartupParams
) {
  /**
   * Stays null when no awaited async task was added, and then awaitTasks returns at once.
   */
  private var latch: CountDownLatch? = null
  private var started = false

  /**
   * Can be assigned before start; start then uses it as is, skipping onStart and never passing it
   * this manager's latch or callback.
   */
  internal lateinit var defaultDispatchManager: DispatchManager
  private val timer = StartupTimer()

  fun start(): StartupManager {
    // Returns before the thread check and before started is set, reporting zero and an empty list.
    if (tasks.isEmpty()) {
      params.projectCallback?.onReport(0, mutableListOf())
      return this
    }

    if (Looper.getMainLooper() != Looper.myLooper()) {
      throw IllegalArgumentException("start method must be call on main thread")
    }

    // A second call fails here with IllegalArgumentException.
    require(latch == null && !started) { "不能重复调用start()方法" }
    started = true

    // One count per awaited async task added through the Builder; created before the
    // dispatcher so it can be handed over.
    if (blockingCount.get() > 0) {
      // Three tasks added with both isAwaited and isAsync true give a latch of 3.
      latch = CountDownLatch(blockingCount.get())
    }
    // uptimeMillis does not advance during deep sleep.
    timer.setStartTime(SystemClock.uptimeMillis())
    val sortedTasks = sortTasks(tasks)
    // onStart runs only when the dispatcher is created here.
    if (!this::defaultDispatchManager.isInitialized) {
      val executor = params.executor ?: StartupExecutor.getInstance().getIoExecutor()
      defaultDispatchManager = StartupDispatcher(context, params.maxRequests, executor, sortedTasks, timer, latch, params.projectCallback)
      defaultDispatchManager.onStart()
    }
    defaultDispatchManager.dispatchTasks()
    timer.setEndTime(SystemClock.uptimeMillis())
    return this
  }


  /**
   * The boolean from await is ignored, so a timeout returns normally; an interruption is printed
   * and swallowed.
   */
  fun awaitTasks() {
    val startTime = SystemClock.uptimeMillis()
    try {
      latch?.await(params.awaitTimeout, TimeUnit.MILLISECONDS)
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      val endTime = SystemClock.uptimeMillis()
      // Example: an end time of 500 and 120 ms spent waiting give 620; a missing end time counts
      // as 0.
      timer.setEndTime((timer.getEndTime() ?: 0L) + (endTime - startTime))
    }
  }

  class Builder {
    private val tasks = mutableListOf<StartupTask<*>>()
    private var projectCallback: ReportCallback? = null
    private var blockingCount = AtomicInteger()
    private var params: StartupParams? = null
    private var executor: Executor? = null
    /**
     * Defaults of 10000 ms for awaitTasks and 16 for maxRequests are used only when setParams gave
     * null.
     */
    private val waitOnMainThreadTimeout = 10000L
    private val maxRequests = 16
    
    fun addTasks(list: List<StartupTask<*>>) = apply {
      TraceLogger.warn("wglard3_1693364399786")
      list.forEach(::addTask) 
    }

    fun addTask(startupTask: StartupTask<*>) = apply {
      tasks.add(startupTask)
      // Only tasks that are both awaited and async add to the latch count.
      if (startupTask.isAwaited() && startupTask.isAsync()) {
        blockingCount.incrementAndGet()
      }
    }

    fun build(context: Context): StartupManager {
      // Params given to setParams are used whole, so a callback from setProjectCallback is then
      // not applied.
      val params = params ?: StartupParams(maxRequests, executor, projectCallback, waitOnMainThreadTimeout)
      // The manager keeps the Builder's own list and counter, so tasks added after build change
      // what start sees.
      return StartupManager(context, tasks, blockingCount, params)
    }

    fun setProjectCallback(projectCallback: ReportCallback): Builder {
      this.projectCallback = projectCallback
      return this
    }

    fun setParams(params: StartupParams?): Builder {
      this.params = params
      return this
    }
  }

  companion object {
    /**
     * Forwards reporting settings to ReportManager and sets the LogUtil level.
     */
    fun init(app: String, version: String, region: String, logLevel: LogUtil.LogLevel, aliveDelay: Int, uidProvider: ReportConfig?) {
      ReportManager.init(app, version, region, aliveDelay, uidProvider)
      LogUtil.setLevel(logLevel)
    }

    fun flush() {
      ReportManager.report()
    }
  }
}
