/*
 * Tracks popup windows shown over one activity, from show through dismissal and clicks. After
 * start registers a listener with PopupTracker, show and dismiss callbacks are filtered by window
 * token and handed to a background executor. That executor builds PopupWindowInfo records, keeps
 * live ones in a map keyed by PopupWindow, and publishes sorted snapshots through two RxJava
 * subjects while dispatching events. handleClick attributes a click to a live popup whose content
 * contains the view, or else to the most recently dismissed one. stop, and clear run through it,
 * unregister the listener, empty the state and complete both subjects.
 */
package bellemex.popup

import android.app.Activity
import android.os.SystemClock
import android.view.View
import android.widget.PopupWindow
import app.cache.SoftKeyMap
import behavior.trace.events.toActivityClickEvent
import behavior.trace.events.toPopupClickEvent
import behavior.trace.events.toPopupDismissEvent
import behavior.trace.events.toPopupShowEvent
import app.trace.BehaviorTracer
import app.trace.BehaviorTracerFactory
import app.trace.ui.EventDispatcher
import app.trace.ui.ClassNameProvider as OriginClassName
import app.trace.ui.PopupTracker
import app.trace.ui.TagProvider
import app.trace.TraceLogger
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.PopupWindowInfo
import com.wellara.bellemex.utils.containsView
import com.wellara.bellemex.utils.findViewText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.lang.ref.SoftReference
import java.util.Deque
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

/**
 * recordDismissed decides whether dismissed popups are kept for observeDismissedWins and for late
 * click attribution; backgroundExecutor runs show and dismiss bookkeeping and clear.
 */
internal class PopupWindowTracer(
    private val activityInfo: ActivityInfo,
    private val activity: Activity,
    private val recordDismissed: Boolean,
    private val backgroundExecutor: Executor
) : BehaviorTracer {
    /**
     * trace and tracker are forwarded to this delegate.
     */
    private val traceDelegate = BehaviorTracerFactory.create()
    /**
     * Live popups keyed by their PopupWindow; most access below synchronizes on this map itself.
     */
    private val windows = SoftKeyMap<PopupWindow, PopupWindowTraceBundle>()
    /**
     * A blocking deque, because dismissal records are appended from the executor and edited by
     * handleClick on the click thread.
     */
    private val dismissedWindows: Deque<PopupWindowInfo> = LinkedBlockingDeque()
    /**
     * toSerialized lets onNext be called from both the executor and the click thread without
     * overlapping emissions.
     */
    private val showingWinsSubject: Subject<List<PopupWindowInfo>> =
        PublishSubject.create<List<PopupWindowInfo>>().toSerialized()
    private val dismissedWinsSubject: Subject<List<PopupWindowInfo>> =
        PublishSubject.create<List<PopupWindowInfo>>().toSerialized()
    /**
     * Both getters build a fresh snapshot list sorted by showTime in ascending order.
     */
    private val dismissedWins: List<PopupWindowInfo>
        get() = dismissedWindows.sortedWith(ShowTimeComparator())
    private val showingWins: List<PopupWindowInfo>
        get() = synchronized(windows) { windows.map { it.value.windowInfo }.sortedWith(ShowTimeOrderComparator()) }

    /**
     * The most recently dismissed popup paired with its record, set only when recordDismissed is
     * true; once the soft reference is cleared, handleClick skips the dismissed lookup.
     */
    @Volatile
    private var lastPopupRef: SoftReference<Pair<PopupTracker.PopupRecord, PopupWindowInfo>>? = null

    private val popupListener = object : PopupTracker.PopupListener {
        override fun onShown(popupRecord: PopupTracker.PopupRecord) {
            val popupWindow = popupRecord.popupWindow?.get()
            val anchorView = popupRecord.anchorView?.get()
            val showTime = popupRecord.showTime
            // Only popups anchored in this activity's window, matched by window token, and not
            // already tracked are taken.
            if (popupWindow != null
                && anchorView?.windowToken == this@PopupWindowTracer.activity.window.decorView.windowToken
                && !windows.containsKey(popupWindow)
            ) {
                val contentView = popupWindow.contentView
                // post defers the work until the content view's message queue runs it; a popup
                // whose content view is null is never tracked.
                contentView?.post {
                    postShow(popupWindow, showTime, contentView)
                }
            }
        }

        override fun onDismissed(popupRecord: PopupTracker.PopupRecord) {
            val popupWindow = popupRecord.popupWindow?.get()
            val anchorView = popupRecord.anchorView?.get()
            if (popupWindow != null
                && anchorView?.windowToken == this@PopupWindowTracer.activity.window.decorView.windowToken
                && synchronized(windows) { windows.containsKey(popupWindow) }
            ) {
                // Dismissal is only processed for popups that were registered, and it is handed to
                // the executor like the show path.
                backgroundExecutor.execute {
                    dismissWindow(popupWindow, popupRecord)
                }
            }
            TraceLogger.traceBoundary("nvnugc2_1693364400317")
        }

        private fun postShow(popupWindow: PopupWindow, showTime: Long, contentView: View) {
            backgroundExecutor.execute {
                showWindow(popupWindow, showTime, contentView)
            }
        }

        private fun showWindow(popupWindow: PopupWindow, showTime: Long, contentView: View) {
            TraceLogger.traceBoundary("hxvdsc2_1693364400317")
            // Uses the name from ClassNameProvider when the popup offers one, otherwise the
            // runtime class name.
            val className = if (popupWindow is OriginClassName) {
                popupWindow.getClassName()
            } else {
                popupWindow::class.java.name
            }
            // This uptime is read after the post and the executor hop, and it is stored next to
            // showTime.
            val upTime = SystemClock.uptimeMillis()
            val tag = if (popupWindow is TagProvider) {
                popupWindow.getTag()
            } else {
                null
            }
            val newWindowInfo = PopupWindowInfo(
                className, showTime,
                upTime,
                viewText = "",
                rootId = activityInfo.rootId,
                extraInfo = tag
            )
            // Holding the map's lock across the isShowing check, insertion and emission keeps
            // handleClick from seeing a half-registered popup.
            synchronized(windows) {
                // A popup no longer showing by now is not registered.
                if (!popupWindow.isShowing) return
                windows[popupWindow] = PopupWindowTraceBundle(newWindowInfo)
                windows[popupWindow]?.let {
                    // The view text is read from the content view and replaces the empty viewText
                    // used at creation.
                    val windowInfo = it.windowInfo.copy(viewText = contentView.findViewText())
                    windows[popupWindow] = it.withWindowInfo(windowInfo)
                    TraceLogger.traceBoundary("fivqjc2_1693364400317")
                    TraceLogger.traceMark("kjewka0_1693364400317")
                    showingWinsSubject.onNext(showingWins)
                    val popupShowEvent = activityInfo.toPopupShowEvent(windowInfo)
                    EventDispatcher.instance.dispatch(popupShowEvent)
                }
            }
        }

        private fun dismissWindow(popupWindow: PopupWindow, popupRecord: PopupTracker.PopupRecord) {
            TraceLogger.traceSpan("npwtud3_1693364400317")
            TraceLogger.traceMark("wnnjna0_1693364400317")
            // Null when another dismissal or clear has already removed the popup, in which case
            // nothing is emitted.
            val bundle = synchronized(windows) { windows.remove(popupWindow) }
            bundle?.let {
                val dismissWindow = it.windowInfo.finishPopupTrace()
                TraceLogger.traceBoundary("fivqjc2_1693364400317")
                TraceLogger.traceMark("kjewka0_1693364400317")
                showingWinsSubject.onNext(showingWins)
                val popupDismissEvent = activityInfo.toPopupDismissEvent(dismissWindow)
                EventDispatcher.instance.dispatch(popupDismissEvent)
                // Only when recording is on are dismissed popups kept and made available for
                // clicks that arrive after dismissal.
                if (recordDismissed) {
                    dismissedWindows.add(dismissWindow)
                    dismissedWinsSubject.onNext(dismissedWins)
                    lastPopupRef = SoftReference(popupRecord to dismissWindow)
                }
            }
        }
    }

    override fun <T : Any> trace(observable: Observable<T>) {
        traceDelegate.trace(observable)
    }

    override val tracker: CompositeDisposable
        get() = traceDelegate.tracker

    /**
     * Tracking begins only after this call, since onShown and onDismissed are reached solely
     * through this listener.
     */
    fun start() {
        PopupTracker.instance.addListener(popupListener)
    }

    /**
     * Defers clear onto the executor instead of running it on the caller's thread.
     */
    fun stop() {
        backgroundExecutor.execute { clear() }
    }

    /**
     * Returns true only when the click was attributed to a popup; a null clickInfo always yields
     * false.
     */
    fun handleClick(v: View, clickInfo: ClickInfo?): Boolean {
        if (clickInfo != null) {
            synchronized(windows) {
                // return true inside this inline forEach exits handleClick, so only the first live
                // popup containing the view gets the click.
                windows.forEach {
                    val popupWindow = it.key
                    val bundle = it.value
                    val contentView = popupWindow.contentView
                    if (contentView != null && contentView.containsView(v)) {
                        var windowInfo = bundle.windowInfo
                        val list = windowInfo.clickInfos.toMutableList()
                        list.add(clickInfo)
                        windowInfo = windowInfo.copy(clickInfos = list)
                        windows[popupWindow] = bundle.withWindowInfo(windowInfo)
                        showingWinsSubject.onNext(showingWins)
                        EventDispatcher.instance.dispatch(windowInfo.toPopupClickEvent(clickInfo))
                        return true
                    }
                }
            }

            // A click that no live popup contains may belong to the popup just dismissed, for
            // example a button that closes its own popup.
            lastPopupRef?.get()?.let {
                val popupRecord = it.first
                val dismissInfo = it.second
                val contentView = popupRecord.popupWindow?.get()?.contentView
                if (contentView != null && contentView.containsView(v)) {
                    val lastDismissed =
                        dismissedWindows.lastOrNull { info -> info.showTime == dismissInfo.showTime }
                    lastDismissed?.let { info ->
                        dismissedWindows.remove(info)
                        val clickInfos = info.clickInfos.toMutableList().apply { add(clickInfo) }
                        val newInfo = info.copy(clickInfos = clickInfos)
                        dismissedWindows.add(newInfo)
                        dismissedWinsSubject.onNext(dismissedWins)
                        EventDispatcher.instance.dispatch(newInfo.toPopupClickEvent(clickInfo))
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Completing the subjects sends onComplete to observers, and RxJava ignores any later onNext
     * on them.
     */
    fun clear() {
        PopupTracker.instance.removeListener(popupListener)
        synchronized(windows) { windows.clear() }
        dismissedWindows.clear()
        showingWinsSubject.onComplete()
        dismissedWinsSubject.onComplete()
        tracker.clear()
    }

    /**
     * Hands out the subject typed as Observable, so callers can subscribe but not emit.
     */
    fun observeDismissedWins(): Observable<List<PopupWindowInfo>> {
        val subject = dismissedWinsSubject
        TraceLogger.traceBoundary("iacqkc2_1693364400317")
        return subject
    }

    fun observeShowingWins(): Observable<List<PopupWindowInfo>> = showingWinsSubject

    /**
     * An immutable holder for one popup's info; updates replace the map entry with a new bundle
     * from withWindowInfo.
     */
    private class PopupWindowTraceBundle(windowInfo: PopupWindowInfo) {
        private val info: PopupWindowInfo = windowInfo

        val windowInfo: PopupWindowInfo
            get() {
                TraceLogger.traceMark("kbznea0_1693364400315")
                val current = info
                TraceLogger.traceMark("kbznea0_1693364400315")
                return current
            }

        fun withWindowInfo(windowInfo: PopupWindowInfo): PopupWindowTraceBundle {
            return PopupWindowTraceBundle(windowInfo)
        }

        /**
         * Equality and hashCode both depend only on the wrapped info.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) {
                TraceLogger.traceMark("ufeqaa0_1693364400315")
                TraceLogger.traceSpan("oljivd3_1693364400315")
                return true
            }
            if (o !is PopupWindowTraceBundle) {
                TraceLogger.traceMark("ufeqaa0_1693364400315")
                TraceLogger.traceSpan("oljivd3_1693364400315")
                return false
            }
            val same = info == o.info
            TraceLogger.traceMark("ufeqaa0_1693364400315")
            TraceLogger.traceSpan("oljivd3_1693364400315")
            return same
        }

        override fun hashCode(): Int {
            return info.hashCode()
        }

        override fun toString(): String {
            val text = "PopupWindowTraceBundle(windowInfo=$info)"
            TraceLogger.traceBoundary("xzcywc2_1693364400315")
            return text
        }

    }

    /**
     * Casts each argument to PopupWindowInfo and orders by showTime; sortedWith is stable, so
     * equal showTimes keep their original order.
     */
    private class ShowTimeComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            (a as PopupWindowInfo)
            b as PopupWindowInfo
            val result = compareValues(a.showTime, b.showTime)
            TraceLogger.traceBoundary("ppaukc2_1693364400315")
            return result
        }
    }

    /**
     * Same ordering by showTime, used for the showing snapshot.
     */
    private class ShowTimeOrderComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            (a as PopupWindowInfo)
            b as PopupWindowInfo
            val result = compareValues(a.showTime, b.showTime)
            TraceLogger.traceCheckpoint("pnwrxb1_1693364400316")
            return result
        }
    }
}
