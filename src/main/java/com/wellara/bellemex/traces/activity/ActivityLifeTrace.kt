/*
 * Tracks the lifecycle of every Activity in the app and keeps one ActivityInfo record for each.
 * onActivityCreated builds that record together with trackers for fragments, dialogs, popup
 * windows and (when the activity is a CustomSubComponentOwner) custom components, and subscribes
 * to their observables. Each emission, pause, resume or click writes back a copied ActivityInfo
 * into activityTraces, so that map is the shared state every method reads. Updates for an activity
 * only take effect between its onActivityCreated and onActivityDestroyed, because they are dropped
 * when no entry exists. snapshotActivityInfos returns the records sorted by creation, with live
 * durations recomputed for the newest one.
 */
package com.wellara.bellemex.traces.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.cache.SoftKeyMap
import app.trace.BehaviorTracer
import io.reactivex.rxjava3.core.Observable
import app.trace.BehaviorTracerFactory
import behavior.trace.events.toActivityClickEvent
import behavior.trace.events.toActivityCreateEvent
import behavior.trace.events.toActivityDestroyEvent
import behavior.trace.events.toActivityPauseEvent
import behavior.trace.events.toActivityResumeEvent
import app.trace.ui.EventDispatcher
import app.trace.ui.ClassNameProvider as OriginClassName
import app.trace.ui.TagProvider
import app.trace.ui.component.ComponentKey
import app.trace.ui.component.ComponentTracker
import app.dialog.trace.DialogTracer
import bellemex.popup.PopupWindowTracer
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.AppLaunchEvent
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.CustomComponentInfo
import com.wellara.bellemex.models.DialogInfo
import com.wellara.bellemex.models.FragmentInfo
import com.wellara.bellemex.models.PopupWindowInfo
import com.wellara.bellemex.traces.CustomSubComponentOwner
import com.wellara.bellemex.traces.fragment.FragmentLifeTrace
import com.wellara.bellemex.utils.buildClickInfo
import com.wellara.bellemex.utils.buildTreeString
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.atomic.AtomicLong

/**
 * Activity生命周期追踪者
 *
 * @property fragmentsTraced 是否追踪fragment
 * @property customComponentsTraced 是否追踪自定义组件
 * @property popupWindowsTraced 是否追踪popupwindow
 * @property dialogsTraced 是否追踪dialog
 * @property backgroundExecutor 后台线程
 */
internal class ActivityLifeTrace(
        private val backgroundExecutor: Executor,
        private val recursiveFragmentCallbacks: Boolean,
        private val recordDestroyed: Boolean,
        private val fragmentsTraced: Boolean,
        private val dialogsTraced: Boolean,
        private val popupWindowsTraced: Boolean,
        private val customComponentsTraced: Boolean,
) : Application.ActivityLifecycleCallbacks,
        BehaviorTracer by BehaviorTracerFactory.create() {

    /** trace(observable), called on the observable. */
    @JvmName("traceObservable")
    private fun <T : Any> Observable<T>.trace() = trace(this)

    /**
     * Keyed by the Activity instance. Every writer reads the bundle, builds a copy with a changed
     * ActivityInfo and stores it back. A missing key turns pause, resume, click and tracker
     * updates into no-ops.
     */
    private val activityTraces = SoftKeyMap<Activity, ActivityTracesBundles>()

    /**
     * Set on resume and cleared on pause. It is held weakly so that it does not keep the activity
     * alive.
     */
    private var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Filled by onActivityDestroyed only when recordDestroyed is true, and emptied by
     * clearDestroyedActivities or release.
     */
    private val destroyedActivities = LinkedBlockingDeque<ActivityInfo>()

    /**
     * Holds System.currentTimeMillis() at construction, despite the name. This code only reads it:
     * as sceneId and sessionId of the launch event, as rootId of every ActivityInfo, and as the
     * first argument to each FragmentLifeTrace.
     */
    private val lastEventUptime = AtomicLong(System.currentTimeMillis())

    init {
        // Runs once per instance, before any activity callback, so the launch event precedes every
        // activity event from this tracer.
        EventDispatcher.instance.dispatch(
                AppLaunchEvent(
                        sceneId = lastEventUptime.get(),
                        sceneName = "",
                        sessionId = lastEventUptime.get()
                )
        )
    }

    /**
     * The identity check clears the reference only when it still points at this activity, so a
     * pause of some other activity leaves a newer resumed one in place.
     */
    override fun onActivityPaused(activity: Activity) {
        if (currentActivityRef?.get() === activity) {
            // 变成后台，置空
            currentActivityRef = null
        }
        activityTraces[activity]?.run {
            // pause() returns a new ActivityInfo. It is stored first and then dispatched, so a
            // snapshot taken from the event's listeners already sees the paused state.
            val pausedActivityInfo = activityInfo.pause()
            // 更新
            activityTraces[activity] = copy(activityInfo = pausedActivityInfo)
            EventDispatcher.instance.dispatch(pausedActivityInfo.toActivityPauseEvent())
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing the entry first means any later tracker emission for this activity finds
        // nothing and is ignored by updateActiveActivityInfo. Teardown runs only for activities
        // that onActivityCreated registered.
        activityTraces.remove(activity)?.run {
            fragmentLifeTrace.stop()
            dialogLifeTrace.onDestroy()
            popupWindowLifeTrace.stop()
            // Null when the activity is not a CustomSubComponentOwner, so there is nothing to
            // detach.
            customComponentLifeTrace?.detach()
            // 注销fragment生命周期回调
            (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
            // The traced switches decide which child records destroy() closes out. The result is
            // the final record used both for the history and for the destroy event.
            val activityInfo = activityInfo.destroy(
                    destroyFragments = fragmentsTraced,
                    dismissDialogs = dialogsTraced,
                    dismissPopupWindows = popupWindowsTraced,
                    destroyCustomComponent = customComponentsTraced
            )
            if (recordDestroyed) {
                destroyedActivities.add(activityInfo)
            }
            EventDispatcher.instance.dispatch(activityInfo.toActivityDestroyEvent())
        }
    }

    /**
     * lastActivityInfo is taken before this activity is stored, so it is the tracked activity with
     * the greatest createTime, or null when none is tracked. The name comes from getClassName()
     * when the activity implements the provider aliased as OriginClassName.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val currentTime = System.currentTimeMillis()
        val lastActivityInfo = snapshotActivityInfos().lastOrNull()
        val activityInfo = ActivityInfo(
                name = if (activity is OriginClassName) activity.getClassName() else activity::class.java.name,
                createTime = currentTime,
                rootId = lastEventUptime.get(),
                lastActivityName = lastActivityInfo?.name,
                lastActivityCreateTime = lastActivityInfo?.createTime,
                extraInfo = (activity as? TagProvider)?.getTag()
        )
        // The tracker is built whenever the activity is a CustomSubComponentOwner.
        // customComponentsTraced is only passed as enabled and does not skip construction.
        val customComponentLifeTrace = if (activity is CustomSubComponentOwner) {
            val key = ComponentKey.ActivityKey(activityInfo)
            ComponentTracker(
                    parentKey = key,
                    owner = activity,
                    enabled = customComponentsTraced
            ).apply {
                // attach() runs before the three observable chains below are built from this
                // tracker.
                attach()
                // distinctUntilChanged drops an emission equal to the previous one. Each kept list
                // replaces the stored list. The doOnNext side effects run only once the chain is
                // subscribed; here each chain is handed to trace.
                observeVisibleComponents().distinctUntilChanged()
                        .doOnNext { updateVisibleCustomComponents(activity, it) }
                        .trace()
                observeInvisibleComponents().distinctUntilChanged()
                        .doOnNext { updateInvisibleCustomComponents(activity, it) }
                        .trace()
                observeDestroyedComponents().distinctUntilChanged()
                        .doOnNext { updateDestroyedCustomComponents(activity, it) }
                        .trace()
            }
        } else null
        // Receives the shared rootId, this activity's createTime and name, the feature switches,
        // the executor and a weak reference to the decor view.
        val fragmentLifeTrace = FragmentLifeTrace(
                this.lastEventUptime.get(),
                activityInfo.createTime,
                activityInfo.name,
                fragmentsTraced,
                customComponentsTraced,
                recursiveFragmentCallbacks,
                backgroundExecutor,
                WeakReference(activity.window.decorView)
        )
        // init() is called before its observables are chained, matching the attach,
        // registerCallback and start calls made on the other trackers.
        fragmentLifeTrace.init()
        fragmentLifeTrace.observeVisibleFragments().distinctUntilChanged()
                .doOnNext { updateVisibleFragments(activity, it) }
                .trace()
        fragmentLifeTrace.observeInvisibleFragments().distinctUntilChanged()
                .doOnNext { updateInvisibleFragments(activity, it) }
                .trace()
        fragmentLifeTrace.observeDestroyedFragments().distinctUntilChanged()
                .doOnNext { updateDestroyedFragments(activity, it) }
                .trace()
        // The dialog tracker gets the initial ActivityInfo, not later copies, since this record is
        // the one being built here.
        val dialogLifeTrace = DialogTracer(
                activityInfo,
                activity,
                dialogsTraced,
                backgroundExecutor
        )
        // registerCallback() precedes chaining, as with the other trackers.
        dialogLifeTrace.registerCallback()
        dialogLifeTrace.getShowingObservable().distinctUntilChanged()
                .doOnNext { updateShowingDialogs(activity, it) }
                .trace()
        dialogLifeTrace.getDismissedObservable().distinctUntilChanged()
                .doOnNext { updateDismissedDialogs(activity, it) }
                .trace()
        val popupWindowLifeTrace = PopupWindowTracer(
                activityInfo,
                activity,
                popupWindowsTraced,
                backgroundExecutor
        )
        // start() runs before the showing and dismissed chains are set up.
        popupWindowLifeTrace.start()
        popupWindowLifeTrace.observeShowingWins().distinctUntilChanged()
                .doOnNext { updateShowingPopupWindows(activity, it) }
                .trace()
        popupWindowLifeTrace.observeDismissedWins().distinctUntilChanged()
                .doOnNext { updateDismissedPopupWindows(activity, it) }
                .trace()
        // The same instance is kept in the bundle so that onActivityDestroyed and
        // clearActivityTraces can unregister it. Only FragmentActivity hosts register it.
        val fragmentLifecycleCallback = FragmentCallbacks(fragmentLifeTrace)
        (activity as? FragmentActivity)?.run {
            // The FragmentManager's recursive argument is the negation of
            // recursiveFragmentCallbacks, so setting that switch true limits these callbacks to
            // fragments of this manager, not of child managers.
            supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, !recursiveFragmentCallbacks)
        }
        // Stored only after every chain is set up. Any emission delivered before this point finds
        // no entry and is ignored.
        activityTraces[activity] = ActivityTracesBundles(
                activityInfo = activityInfo,
                fragmentLifeTrace = fragmentLifeTrace,
                customComponentLifeTrace = customComponentLifeTrace,
                dialogLifeTrace = dialogLifeTrace,
                popupWindowLifeTrace = popupWindowLifeTrace,
                fragmentLifecycleCallback = fragmentLifecycleCallback
        )
        EventDispatcher.instance.dispatch(activityInfo.toActivityCreateEvent())
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * The reference is set even when the activity has no entry, but the resume update and event
     * need an existing entry.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        activityTraces[activity]?.run {
            val resumedActivityInfo = activityInfo.resume()
            activityTraces[activity] = this.copy(activityInfo = resumedActivityInfo)
            EventDispatcher.instance.dispatch(resumedActivityInfo.toActivityResumeEvent())
        }
    }

    /**
     * Clicks are matched to an activity by identity of the WINDOW_SERVICE objects of the activity
     * and of the view's context. Only the first match is handled, because of the break. The
     * ClickInfo is offered to the dialog, popup, fragment and custom-component trackers in that
     * order; && stops at the first that returns true. Only when none claims it is it appended to
     * the activity's clicks. The result is always true.
     */
    fun traceClick(v: View, info: ClickInfo?): Boolean {
        for ((activity, bundles) in activityTraces) {
            val windowManager = activity.getSystemService(Context.WINDOW_SERVICE)
            val viewWindowManager = v.context.getSystemService(Context.WINDOW_SERVICE)
            // 只处理与点击视图属于同一窗口的Activity
            if (viewWindowManager == null || windowManager !== viewWindowManager) continue
            val clickInfo = v.buildClickInfo()
            if (!bundles.dialogLifeTrace.recordClick(v, clickInfo) &&
                    !bundles.popupWindowLifeTrace.handleClick(v, clickInfo) &&
                    !bundles.fragmentLifeTrace.traceClick(v, clickInfo) &&
                    bundles.customComponentLifeTrace?.handleClick(v, clickInfo) != true) {
                updateActiveActivityInfo(activity) {
                    // The event is dispatched from inside the update, so it carries the
                    // ActivityInfo that already includes this click.
                    copy(clickInfos = this.clickInfos + clickInfo).also {
                        EventDispatcher.instance.dispatch(it.toActivityClickEvent(clickInfo))
                    }
                }
            }
            break
        }
        return true
    }

    /**
     * Tears down live trackers before discarding the destroyed history.
     */
    fun release() {
        clearActivityTraces()
        clearDestroyedActivities()
        tracker.clear()
    }

    /**
     * A read, transform and write back of the stored bundle. It does nothing when the activity has
     * no entry, for example after destroy or before onActivityCreated stores it.
     */
    private fun updateActiveActivityInfo(activity: Activity, update: ActivityInfo.() -> ActivityInfo) {
        activityTraces[activity]?.run { activityTraces[activity] = copy(activityInfo = activityInfo.update()) }
    }

    /**
     * This helper and the ones below each overwrite one whole list with the latest emission rather
     * than merging, so the stored list mirrors the tracker's last value.
     */
    private fun updateVisibleFragments(activity: Activity, fragments: List<FragmentInfo>) {
        updateActiveActivityInfo(activity) { copy(visibleFragments = fragments) }
    }

    private fun updateInvisibleFragments(activity: Activity, fragments: List<FragmentInfo>) {
        updateActiveActivityInfo(activity) { copy(invisibleFragments = fragments) }
    }

    private fun updateDestroyedFragments(activity: Activity, fragments: List<FragmentInfo>) {
        updateActiveActivityInfo(activity) { copy(destroyedFragments = fragments) }
    }

    private fun updateShowingDialogs(activity: Activity, showingDialogs: List<DialogInfo>) {
        updateActiveActivityInfo(activity) { copy(showingDialogs = showingDialogs) }
    }

    private fun updateDismissedDialogs(activity: Activity, dismissedDialogs: List<DialogInfo>) {
        updateActiveActivityInfo(activity) { copy(dismissedDialogs = dismissedDialogs) }
    }

    private fun updateShowingPopupWindows(activity: Activity, showingPopupWins: List<PopupWindowInfo>) {
        updateActiveActivityInfo(activity) { copy(showingPopupWindows = showingPopupWins) }
    }

    private fun updateDismissedPopupWindows(activity: Activity, dismissedPopupWindows: List<PopupWindowInfo>) {
        updateActiveActivityInfo(activity) { copy(dismissedPopupWindows = dismissedPopupWindows) }
    }

    private fun updateVisibleCustomComponents(activity: Activity, customComponents: List<CustomComponentInfo>) {
        updateActiveActivityInfo(activity) { copy(visibleCustomComponents = customComponents) }
    }

    private fun updateInvisibleCustomComponents(activity: Activity, customComponents: List<CustomComponentInfo>) {
        updateActiveActivityInfo(activity) { copy(invisibleCustomComponents = customComponents) }
    }

    private fun updateDestroyedCustomComponents(activity: Activity, customComponents: List<CustomComponentInfo>) {
        updateActiveActivityInfo(activity) { copy(destroyedCustomComponents = customComponents) }
    }

    /**
     * 当前活动的Activity数量
     */
    fun getActivityCount() = activityTraces.size

    /**
     * 清空当前活动的Activity信息
     */
    fun clearActivityTraces() {
        // A throw from any teardown step skips the remaining activities and the clear() call, and
        // is only logged.
        try {
            activityTraces.forEach { (activity, bundles) ->
                bundles.run {
                    dialogLifeTrace.onDestroy()
                    fragmentLifeTrace.stop()
                    popupWindowLifeTrace.stop()
                    // Unlike onActivityDestroyed, this path calls dispose() instead of detach(),
                    // and it neither builds a destroyed record nor dispatches destroy events.
                    customComponentLifeTrace?.dispose()
                    (activity as? FragmentActivity)?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback)
                }
            }
            activityTraces.clear()
        } catch (t: Throwable) {
            Log.e("BEHAVIOR", "Clear activity error", t)
        }
    }

    /**
     * Only the recorded history is cleared; live activity entries are untouched.
     */
    fun clearDestroyedActivities() {
        destroyedActivities.clear()
    }

    /**
     * Recurses through visibleFragments, so nested visible fragments at any depth get fresh
     * durations. Invisible and destroyed lists are returned as stored.
     */
    private fun copyFragmentWithDurations(fragment: FragmentInfo): FragmentInfo {
        // 要实时更新visibleDuration
        val visibleCustomComponents = fragment.visibleCustomComponents.map { customComponent ->
            customComponent.copy(visibleDuration = customComponent.computeDuration())
        }
        val visibleFragments = fragment.visibleFragments.map { childFrag ->
            copyFragmentWithDurations(childFrag)
        }
        return fragment.copy(
                visibleDuration = fragment.computeDuration(),
                visibleFragments = visibleFragments,
                visibleCustomComponents = visibleCustomComponents
        )
    }

    /**
     * Applies the shared duration rule to a fragment's own resumeUpTime and visibleDuration.
     */
    private fun FragmentInfo.computeDuration() = computeDuration(resumeUpTime, visibleDuration)

    private fun CustomComponentInfo.computeDuration() = computeDuration(resumeUpTime, visibleDuration)

    /**
     * The result is the stored visibleDuration plus the time elapsed since resumeUpTime when
     * resumeUpTime is positive, with a negative elapsed time counted as 0 and the total floored at
     * 0. For example, a stored 1200 with resumeUpTime 5000 and an uptime of 5800 gives 2000. With
     * resumeUpTime 0 it gives 1200, and a stored -50 with resumeUpTime 0 gives 0.
     */
    private fun computeDuration(resumeUpTime: Long, visibleDuration: Long): Long {
        return maxOf(
                visibleDuration + if (resumeUpTime > 0) SystemClock.uptimeMillis().minus(resumeUpTime).takeIf { it >= 0 } ?: 0L else 0L,
                0L
        )
    }

    /**
     * 对当前Activity的快照信息
     */
    fun snapshotActivityInfos(): List<ActivityInfo> {
        // Sorts by createTime. Only the last record gets live durations; earlier ones are returned
        // exactly as stored, and an empty map yields an empty list.
        val sortedActivities = activityTraces.values.map { it.activityInfo }.sortedBy { it.createTime }
        // 最后一个是当前可见的实时更新visibleDuration
        if (sortedActivities.isNotEmpty()) {
            val lastElement = sortedActivities.last()
            // A view of all but the last record; the + below builds a new list with the refreshed
            // last record appended.
            val copiedSortedActivities = sortedActivities.subList(0, sortedActivities.size - 1)
            val visibleFragments = lastElement.visibleFragments.map { fragInfo ->
                copyFragmentWithDurations(fragInfo)
            }
            val showingDialogs = lastElement.showingDialogs.map {
                // Dialogs and popups use plain uptime minus showUpTime, with no stored duration
                // added and no floor. For example, showUpTime 4000 at uptime 4500 gives 500.
                it.copy(visibleDuration = SystemClock.uptimeMillis() - it.showUpTime)
            }
            val copiedPopupWins = lastElement.showingPopupWindows.map {
                it.copy(visibleDuration = SystemClock.uptimeMillis() - it.showUpTime)
            }
            val visibleCustomComps = lastElement.visibleCustomComponents.map { customCompInfo ->
                customCompInfo.copy(visibleDuration = customCompInfo.computeDuration())
            }
            return copiedSortedActivities + lastElement.copy(
                    visibleDuration = computeDuration(lastElement.resumeUpTime, lastElement.visibleDuration),
                    visibleFragments = visibleFragments,
                    visibleCustomComponents = visibleCustomComps,
                    showingDialogs = showingDialogs,
                    showingPopupWindows = copiedPopupWins
            )
        }
        return sortedActivities
    }

    /**
     * 得到json数据化的信息
     */
    fun snapshotJson() = snapshotActivityInfos().buildTreeString()

    /**
     * 是否可以存储destroy的activity
     */
    fun isDestroyedRecorded(): Boolean {
        return recordDestroyed
    }

    /**
     * 是否追踪自定义组件相关事件
     */
    fun isCustomComponentsTraced(): Boolean {
        return customComponentsTraced
    }

    fun isDialogsTraced(): Boolean {
        return dialogsTraced
    }

    fun isFragmentsTraced(): Boolean {
        return fragmentsTraced
    }

    fun isPopupWindowsTraced(): Boolean {
        return popupWindowsTraced
    }

    /**
     * Groups everything created for one activity so that destroy and clear can tear it down.
     * activityInfo is the only field replaced after creation.
     */
    data class ActivityTracesBundles(
            val activityInfo: ActivityInfo,
            val fragmentLifeTrace: FragmentLifeTrace,
            val customComponentLifeTrace: ComponentTracker?,
            val dialogLifeTrace: DialogTracer,
            val popupWindowLifeTrace: PopupWindowTracer,
            val fragmentLifecycleCallback: FragmentManager.FragmentLifecycleCallbacks,
    )

    /**
     * Forwards created, resumed, paused and destroyed events to the activity's FragmentLifeTrace
     * after calling super. Other fragment lifecycle events are not forwarded.
     */
    class FragmentCallbacks(private val trace: FragmentLifeTrace) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            trace.onFragmentCreated(f)
        }

        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
            super.onFragmentDestroyed(fm, f)
            trace.onFragmentDestroy(f)
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            trace.onFragmentPaused(f)
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            trace.onFragmentResumed(f)
        }
    }
}
