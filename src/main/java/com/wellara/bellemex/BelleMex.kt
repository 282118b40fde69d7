/*
 * Ties an ActivityLifeTrace to the Application's activity lifecycle callbacks, feeds it global
 * clicks and turns its activity events into start, stop, foreground and background notices for
 * registered BehaviorStateListeners. init must run before tracing does anything: it drops any
 * earlier trace, resets the EventDispatcher listeners, stores the Application and calls
 * dispatchStart. stop releases and unregisters the trace and then clears the dispatcher and click
 * listener. The current trace sits in an AtomicReference, so when nothing is traced the accessors
 * return null, "" or false.
 */
package com.wellara.bellemex

import android.app.Application
import android.view.View
import app.trace.ui.EventDispatcher
import com.wellara.bellemex.models.ActivityCreateEvent
import com.wellara.bellemex.models.ActivityDestroyEvent
import com.wellara.bellemex.models.Event
import com.wellara.bellemex.traces.ClickGlobalListener
import com.wellara.bellemex.traces.activity.ActivityLifeTrace
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicReference

object BelleMex : ClickGlobalListener.ClickCallback {

  private val traceRef = AtomicReference<ActivityLifeTrace?>()

  internal val backgroundExecutor: ExecutorService by lazy {
    // A single worker thread runs submitted tasks one at a time, in submission order.
    Executors.newSingleThreadExecutor {
      Thread(it, "behavior-trace-thread")
    }
  }

  internal val applicationRef: AtomicReference<Application?> = AtomicReference(null)

  val behaviorStateListeners: LinkedBlockingDeque<BehaviorStateListener> by lazy {
    LinkedBlockingDeque<BehaviorStateListener>()
  }

  private val internalEventListener: (Event) -> Unit = { event ->
    val trace = traceRef.get()
    if (trace != null) {
      // Foreground fires only when a created activity brings the count to exactly 1, for example
      // going from 0 to 1 after the app had no activities.
      if (event is ActivityCreateEvent && trace.getActivityCount() == 1) {
        dispatchForeground()
      }

      // Background fires when a destroy leaves 0 activities.
      if (event is ActivityDestroyEvent && trace.getActivityCount() == 0) {
        dispatchBackground()
      }
    }
  }

  @JvmStatic
  fun init(
      application: Application,
      eventsListeners: List<(Event) -> Unit>,
      behaviorStateListeners: List<BehaviorStateListener>,
      traceFragments: Boolean,
      traceDialogs: Boolean,
      tracePopupWindows: Boolean,
      traceCustomComponents: Boolean,
      recordDestroyed: Boolean,
      traceActivities: Boolean,
  ) {
    // 绑定一次
    val previousTrace = traceRef.get()
    if (previousTrace != null) {
      applicationRef.get()?.unregisterActivityLifecycleCallbacks(previousTrace)
    }

    EventDispatcher.clear()
    EventDispatcher.addListener(internalEventListener)
    EventDispatcher.addListeners(eventsListeners)
    traceRef.set(
        ActivityLifeTrace(
            backgroundExecutor,
            traceFragments,
            traceDialogs,
            tracePopupWindows,
            traceCustomComponents,
            recordDestroyed,
            traceActivities,
        )
    )
    application.registerActivityLifecycleCallbacks(traceRef.get())
    applicationRef.set(application)
    ClickGlobalListener.addListener(this)
    // `this.` is needed because the parameter of the same name shadows the field; the listeners
    // are replaced, not appended to.
    this.behaviorStateListeners.run {
      clear()
      addAll(behaviorStateListeners)
    }
    dispatchStart()
  }

  @JvmStatic
  fun stop() {
    // With no active trace, dispatchStop is skipped, but the dispatcher and click listener are
    // still cleared below.
    traceRef.get()?.run {
      release()
      applicationRef.get()?.unregisterActivityLifecycleCallbacks(this)
      traceRef.set(null)
      dispatchStop()
    }

    EventDispatcher.clear()
    ClickGlobalListener.removeListener(this)
  }

  fun getExecutor(): Executor = backgroundExecutor

  /**
   * 获取当前TraceId集合
   */
  fun getCurrentTraceId(): String {
    return traceRef.get()?.snapshotJson() ?: ""
  }

  /**
   * 是否跟踪
   */
  fun isTracing() = traceRef.get() != null

  /**
   * 开始跟踪用户行为
   */
  fun startTrace() = traceRef.get()?.run {
    clearActivityTraces()
  }

  /**
   * 停止跟踪用户行为
   */
  fun stopTrace() = traceRef.get()?.run {
    clearDestroyedActivities()
  }

  /**
   * 派发BehaviorStart事件
   */
  fun dispatchStart() {
    for (listener in behaviorStateListeners) {
      listener.onStart()
    }
  }
  /**
   * 派发BehaviorStop事件
   */
  fun dispatchStop() {
    for (listener in behaviorStateListeners) {
      listener.onStop()
    }
  }

  private fun dispatchForeground() {
    for (listener in behaviorStateListeners) {
      listener.onForeground()
    }
  }

  private fun dispatchBackground() {
    for (listener in behaviorStateListeners) {
      listener.onBackground()
    }
  }

  fun getResourceIdName(resId: Int): String? {
    val application = applicationRef.get()
    // Returns null for View.NO_ID or before init; runCatching turns a failed name lookup into
    // null.
    return if (resId != View.NO_ID && application != null) {
      kotlin.runCatching {
        "R.id.${application.resources.getResourceEntryName(resId)}"
      }.getOrNull()
    } else {
      null
    }
  }

  override fun onClick(v: View) {
    // Clicks are dropped while no trace is active.
    traceRef.get()?.traceClick(v, null)
  }

  /**
   * Default empty bodies let implementers override only the callbacks they need.
   */
  interface BehaviorStateListener {
    fun onStart() {
    }

    fun onForeground() {}

    fun onBackground() {}

    fun onReset() {}

    fun onStop() {}
  }
}
