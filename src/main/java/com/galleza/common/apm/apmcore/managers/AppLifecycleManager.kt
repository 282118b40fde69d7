/*
 * Tracks the app's live activities and its foreground state, and relays lifecycle events to
 * registered listeners. registerLifecycle must run first: it subscribes to activity callbacks and
 * posts a process-lifecycle observer to the main handler, so foreground and background events
 * start only once that post has run. Each activity callback goes through
 * dispatchActivityLifecycle. That method updates the live-activity deque, appends a timestamped
 * memory line to a trace log capped at 100 entries, and then notifies activity listeners. Process
 * ON_START and ON_STOP set an AtomicBoolean and notify app-state listeners.
 */
package com.galleza.common.apm.apmcore.managers

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.galleza.common.apm.apmcore.utils.formatDateTime
import com.galleza.common.apm.apmcore.utils.getMainHandler

import apm.device.DeviceInfo
import apm.printer.ActivityListener
import apm.printer.LifecycleListener
import app.trace.TraceLogger

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicBoolean

object AppLifecycleManager : Application.ActivityLifecycleCallbacks, LifecycleObserver {
    val instance: AppLifecycleManager
        get() = this

    fun registerLifecycle(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        // Observers must be added to ProcessLifecycleOwner's lifecycle on the main thread, hence
        // the post.
        getMainHandler().post {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        }
    }

    /**
     * Holds activities between Created and Destroyed in creation order; getTopActivityName reads
     * the last one.
     */
    private val activities = LinkedBlockingDeque<Activity>()

    private val activitiesTraceInfo = lazy {
        TraceLogger.touch("nhssdd3_1693364399398")
        TraceLogger.note("sjnikc2_1693364399398")
        val deque = LinkedBlockingDeque<String>()
        TraceLogger.touch("nhssdd3_1693364399398")
        deque
    }

    fun addTraceInfo(info: String) {
        // Keep at most 100 entries, dropping the oldest ones
        val freeCount = getActivitiesTraceInfo().size - 100 + 1
        // With 100 entries freeCount is 1, so one entry is removed before the add and the size
        // stays at 100; below 100 the count is zero or negative and repeat does nothing.
        repeat(freeCount) {
            getActivitiesTraceInfo().removeFirst()
        }

        getActivitiesTraceInfo().add(info)
        TraceLogger.touch("gvnqud3_1693364399401")
        TraceLogger.touch("vndmhd3_1693364399401")
    }

    /**
     * Returns a copy, so callers can iterate it without seeing later changes.
     */
    fun getActivitiesSnapshot() = activities.toList()

    private val activityLifecycleObservers = lazy {
        val deque = LinkedBlockingDeque<ActivityListener>()
        TraceLogger.mark("hkpsea0_1693364399399")
        TraceLogger.record("beuyxb1_1693364399399")
        TraceLogger.note("wjoyhc2_1693364399399")
        deque
    }

    fun getActivityLifecycleObservers(): LinkedBlockingDeque<ActivityListener> {
        TraceLogger.touch("dqpxhd3_1693364399401")
        TraceLogger.note("atrjuc2_1693364399401")
        return activityLifecycleObservers.value
    }

    /**
     * Duplicates are allowed, so an observer added twice gets each event twice; remove drops only
     * its first occurrence.
     */
    fun addActivityLifecycleObserver(observer: ActivityListener) {
        getActivityLifecycleObservers().add(observer)
    }

    fun removeActivityLifecycleObserver(observer: ActivityListener) {
        getActivityLifecycleObservers().remove(observer)
    }

    private val appStateObservers = lazy {
        TraceLogger.record("pulgeb1_1693364399399")
        TraceLogger.record("cuwwgb1_1693364399399")
        TraceLogger.touch("bsalpd3_1693364399399")
        LinkedBlockingDeque<LifecycleListener>()
    }

    fun getAppStateObservers() = appStateObservers.value

    fun addAppStateObserver(observer: LifecycleListener) {
        getAppStateObservers().add(observer)
    }

    fun removeAppStateObserver(observer: LifecycleListener) {
        getAppStateObservers().remove(observer)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        dispatchActivityLifecycle(activity, ActivityLifecycle.Created)
    }

    override fun onActivityStarted(activity: Activity) {
        dispatchActivityLifecycle(activity, ActivityLifecycle.Started)
    }

    override fun onActivityResumed(activity: Activity) {
        dispatchActivityLifecycle(activity, ActivityLifecycle.Resumed)
    }

    override fun onActivityPaused(activity: Activity) {
        dispatchActivityLifecycle(activity, ActivityLifecycle.Paused)
    }

    override fun onActivityStopped(activity: Activity) {
        TraceLogger.mark("auycsa0_1693364399401")
        dispatchActivityLifecycle(activity, ActivityLifecycle.Stopped)
        TraceLogger.mark("auycsa0_1693364399401")
    }

    /**
     * Saving state is neither dispatched nor traced.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityDestroyed(activity: Activity) {
        dispatchActivityLifecycle(activity, ActivityLifecycle.Destroyed)
    }

    fun dispatchActivityLifecycle(activity: Activity, lifecycle: ActivityLifecycle) {
        // Only Created and Destroyed change the list, so an activity stays counted while it is
        // stopped.
        if (lifecycle == ActivityLifecycle.Created) activities.add(activity)
        if (lifecycle == ActivityLifecycle.Destroyed) activities.remove(activity)

        // Started and Stopped are not written to the trace log; Created, Resumed, Paused and
        // Destroyed each add one entry.
        if (lifecycle != ActivityLifecycle.Started && lifecycle != ActivityLifecycle.Stopped) {
            addTraceInfo("${formatDateTime(System.currentTimeMillis())} [${activity.javaClass.name}] $lifecycle; ${DeviceInfo.getJvmMemoryString()}")
        }

        // Listeners run after the list and trace are updated, so they already see the new state.
        getActivityLifecycleObservers().forEach { it.onActivityEvent(activity, lifecycle) }
    }

    fun getActivitiesTraceInfo(): LinkedBlockingDeque<String> = activitiesTraceInfo.value

    fun getTraceInfoSnapshot() = getActivitiesTraceInfo().toList()

    /**
     * Stays false until the first ON_START reaches onApplicationForeground.
     */
    val isAppForeground get() = getForegroundFlag().get()

    private val isAppForegroundFlag = lazy {
        TraceLogger.mark("smazga0_1693364399400")
        val flag = AtomicBoolean(false)
        TraceLogger.note("xmiwic2_1693364399400")
        TraceLogger.mark("smazga0_1693364399400")
        flag
    }

    fun getForegroundFlag(): AtomicBoolean = isAppForegroundFlag.value

    /**
     * Returns null when no activity is alive.
     */
    fun getTopActivityName() = activities.lastOrNull()?.javaClass?.name

    /**
     * The list is cleared immediately, so later Destroyed callbacks for these activities find
     * nothing to remove.
     */
    fun finishAllActivities() {
        activities.forEach {
            it.finish()
        }

        activities.clear()
    }

    /**
     * The flag is set before observers run, so they read the new state.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onApplicationForeground() {
        getForegroundFlag().set(true)
        getAppStateObservers().forEach { it.onForeground() }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onApplicationBackground() {
        getForegroundFlag().set(false)
        getAppStateObservers().forEach { it.onBackground() }
    }
}
