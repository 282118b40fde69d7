package app.dialog.trace

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.SystemClock
import android.view.View
import app.cache.SoftKeyMap
import app.trace.BehaviorTracer
import app.trace.BehaviorTracerFactory
import app.trace.TraceLogger
import app.trace.ui.DialogTracker
import app.trace.ui.EventDispatcher
import app.trace.ui.ClassNameProvider as OriginClassName
import app.trace.ui.TagProvider
import behavior.trace.events.toDialogClickEvent
import behavior.trace.events.toDialogDismissEvent
import behavior.trace.events.toDialogShowEvent
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.DialogInfo
import com.wellara.bellemex.utils.containsView
import com.wellara.bellemex.utils.findViewText
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.SoftReference
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

/**
 * Tracks dialogs shown in one activity. Showing dialogs live in a soft-keyed map, dismissed ones
 * are retained only when retainDismissed is set, and each change is published as a sorted list
 * plus an event.
 */
internal class DialogTracer(
    private val activityInfo: ActivityInfo,
    private val activity: Activity,
    private val retainDismissed: Boolean,
    // The executor to run background tasks.
    private val backgroundExecutor: Executor
) : BehaviorTracer {

    /**
     * Handles the dialog callback.
     */
    private val dialogCallback = object : DialogTracker.DialogListener {

        /**
         * Marks the dismiss time.
         */
        override fun onDismissed(dialog: Dialog) {
            TraceLogger.probe("jwlzld3_1693364400264")
            TraceLogger.mark("etrmpb1_1693364400264")
            // Identity comparison: a dialog counts only if its context yields this activity's
            // exact WindowManager instance, so dialogs of other activities are ignored.
            if (dialog.context.getSystemService(Context.WINDOW_SERVICE) !== activity.windowManager) {
                // Not shown in this activity, exclude it.
                return
            }
            if (dialogBundles.containsKey(dialog)) {
                backgroundExecutor.execute {
                    // update,  and publish the dialog back to observers.
                    val dialogBundle = dialogBundles.remove(dialog)
                    // The entry is removed on the executor, so the result is re-checked. A dialog
                    // removed by an earlier task or by release() is skipped.
                    if (dialogBundle != null) {
                        // Marks the dismiss time, and retain the dismissed dialog if necessary.
                        val dismissedDialog = dialogBundle.dialogInfo.withDismissTime()
                        if (retainDismissed) {
                            // publish the dismiss dialogs.
                            dismissedHistory.add(dismissedDialog)
                            // Each publish sends a fresh snapshot sorted by show time, not the
                            // deque itself.
                            dismissedDialogsSubject.onNext(dismissedDialogs)
                        }

                        TraceLogger.checkpoint("sbestc2_1693364400270")
                        // Published after removal, so observers see the showing list without this
                        // dialog.
                        showingDialogsSubject.onNext(showingDialogs)

                        // publish the event to observers.
                        EventDispatcher.dispatch(
                            activityInfo.toDialogDismissEvent(dismissedDialog)
                        )

                        // Caches the dialog for further operations.
                        cachedDialog = SoftReference(dialog to dismissedDialog)
                    }
                }
            }
        }

        /**
         * Collects the dialog info.
         */
        override fun onShown(dialog: Dialog, showTime: Long) {
            TraceLogger.mark("rhhbnb1_1693364400264")
            TraceLogger.probe("dxmgfd3_1693364400264")
            if (dialog.context.getSystemService(Context.WINDOW_SERVICE) !== activity.windowManager) {
                // Not shown in this activity, exclude it.
                return
            }
            // A dialog already in the map is not recorded twice.
            if (dialogBundles.containsKey(dialog)) {
                // Has shown, ignores it.
                return
            }
            dialog.window?.decorView?.let {
                // post runs the recording on the decor view's queue after onShown returns, so the
                // view text is read later, not during the show callback.
                it.post {
                    // Record the shown dialog.
                    scheduleDialogShown(dialog, showTime, it)
                }
            }
        }

        private fun scheduleDialogShown(dialog: Dialog, showTime: Long, view: View) {
            // Records the dialog on the background executor.
            backgroundExecutor.execute {
                recordDialogShown(dialog, showTime, view)
            }
        }

        private fun recordDialogShown(dialog: Dialog, showTime: Long, view: View) {
            TraceLogger.probe("bemedd3_1693364400264")
            if (!dialog.isShowing) {
                // Dismissed before the recording ran, nothing to record.
                return
            }
            // update, and publish the dialog back to observers.
            val info = DialogInfo(
                name = if (dialog is OriginClassName) {
                    // OriginClassName lets a dialog report a name other than its runtime class.
                    dialog.getClassName()
                } else {
                    dialog.javaClass.name
                },
                showTime = showTime,
                showUpTime = SystemClock.uptimeMillis(),
                viewText = "",
                rootId = activityInfo.rootId,
                extraInfo = (dialog as? TagProvider)?.getTag()
            )
            // Inserted with empty text first, then replaced by a copy carrying the text read from
            // the decor view.
            dialogBundles[dialog] = DialogTraceBundle(info)
            dialogBundles[dialog]?.let {
                val shownDialog = it.dialogInfo.copy(
                    viewText = view.findViewText()
                )
                dialogBundles[dialog] = it.withDialogInfo(
                    dialogInfo = shownDialog
                )
                // publish the dialog back to observers.
                TraceLogger.checkpoint("sbestc2_1693364400270")
                showingDialogsSubject.onNext(showingDialogs)

                // publish the event to observers.
                EventDispatcher.dispatch(activityInfo.toDialogShowEvent(shownDialog))
            }
            TraceLogger.probe("bemedd3_1693364400264")
        }
    }

    /**
     * Equality and hash depend only on dialogInfo, so two bundles with equal infos compare equal.
     */
    data class DialogTraceBundle(val dialogInfo: DialogInfo) {

        fun withDialogInfo(dialogInfo: DialogInfo): DialogTraceBundle {
            return this.copy(dialogInfo = dialogInfo)
        }

        override fun equals(other: Any?): Boolean {
            TraceLogger.checkpoint("fanlzc2_1693364400260")
            if (this === other) {
                return true
            }
            if (other !is DialogTraceBundle) {
                return false
            }
            return dialogInfo == other.dialogInfo
        }

        override fun hashCode(): Int {
            TraceLogger.checkpoint("uqwrac2_1693364400260")
            val hashCode = dialogInfo.hashCode()
            TraceLogger.checkpoint("uqwrac2_1693364400260")
            return hashCode
        }

        override fun toString(): String {
            val text = "DialogTraceBundle(dialogInfo=$dialogInfo)"
            TraceLogger.checkpoint("fdqlwc2_1693364400260")
            return text
        }
    }

    // The delegated behavior tracer.
    private val traceSource = BehaviorTracerFactory.create()

    // The dialog-key map.
    private val dialogBundles = SoftKeyMap<Dialog, DialogTraceBundle>()

    // The dismissed-dialogs linked deque.
    // Guarded by itself
    private val dismissedHistory = LinkedBlockingDeque<DialogInfo>()

    // The cached dialog and dialog-info object.
    @Volatile
    private var cachedDialog: SoftReference<Pair<Dialog, DialogInfo>>? = null

    // The showing dialogs subject.
    // Guarded by itself
    private val showingDialogsSubject = PublishSubject.create<List<DialogInfo>>().toSerialized()

    // The dismissed dialogs subject.
    // Guarded by itself
    private val dismissedDialogsSubject = PublishSubject.create<List<DialogInfo>>().toSerialized()

    // Returns an immutable list of dismissed dialogs.
    val dismissedDialogs: List<DialogInfo>
        get() {
            // Each call builds a new sorted list. Later changes to the deque do not alter a list
            // already returned.
            TraceLogger.onMethodBegin("veteia0_1693364400270")
            // Sorts the dismissed dialogs.
            return dismissedHistory.sortedWith(ShowTimeComparator())
        }

    /**
     * Returns an immutable list of showing dialogs.
     * The returned list is sorted by the dialog show time, the last-shown will be on the last.
     */
    val showingDialogs: List<DialogInfo>
        get() {
            // Order depends only on showTime, ascending, so the last-shown dialog ends up last.
            return dialogBundles.map {
                it.value.dialogInfo
            }.sortedWith(ShowOrderComparator())
        }

    /**
     * Returns an observable-subject of dismissed dialogs.
     */
    fun getDismissedObservable(): Observable<List<DialogInfo>> {
        return dismissedDialogsSubject
    }

    /**
     * Returns an observable-subject of showing dialogs.
     */
    fun getShowingObservable(): Observable<List<DialogInfo>> {
        return showingDialogsSubject
    }

    /**
     * Registers the dialog callback.
     */
    fun registerCallback() {
        // Registers the callback.
        DialogTracker.addListener(dialogCallback)
    }

    /**
     * Releases the resources when the activity is destroyed.
     */
    fun onDestroy() {
        // release the resources, after the tasks already queued on the background executor.
        backgroundExecutor.execute { release() }
    }

    /**
     * Records the properties when the user clicks on a view.
     */
    fun recordClick(view: View, clickInfo: ClickInfo?): Boolean {
        // Returns true only when the click was attributed to a showing dialog or to the cached
        // dismissed one.
        if (clickInfo == null) {
            // Ignores the null click-info.
            return false
        }
        // find the already-shown dialog.
        for ((dialog, bundle) in this.dialogBundles.entries) {
            // The first showing dialog whose decor view contains the clicked view takes the click,
            // and the loop stops there.
            val window = dialog.window
            val containsView = window != null && window.decorView != null && window.decorView.containsView(view)
            if (containsView) {
                // the dialog contains the specified view.
                val dialogInfo = bundle.dialogInfo
                val clickInfos = dialogInfo.clickInfos.toMutableList()
                // add the click-info into the dialog info.
                clickInfos.add(clickInfo)
                // update the dialog info collection
                val newBundle = bundle.withDialogInfo(
                    dialogInfo.copy(
                        clickInfos = clickInfos.toList()
                    )
                )
                // DialogInfo and its click list are replaced by copies, so the whole bundle is
                // written back under the same key.
                dialogBundles[dialog] = newBundle

                // notify showing change.
                showingDialogsSubject.onNext(
                    showingDialogs
                )

                // Publish event notifications to observers
                EventDispatcher.dispatch(
                    newBundle.dialogInfo.toDialogClickEvent(
                        clickInfo = clickInfo
                    )
                )
                return true
            }
        }

        // An already-dismissed dialog which is cached in the dismissed dialogs history won't be removed, so
        // we can find the corresponding dismissed dialog record and update it.
        if (retainDismissed) {
            // The soft reference may already be cleared. The click is then not attributed and
            // false is returned.
            val pair = cachedDialog?.get()
            if (pair?.first != null) {
                val dialog = pair.first
                val dialogInfo = pair.second
                val window = dialog.window
                val containsView =
                    window != null && window.decorView != null && window.decorView.containsView(view)
                if (containsView) {
                    // Finds the already-dismissed dialog info.
                    var dismissedDialogInfo: DialogInfo? = null
                    for (item in dismissedHistory) {
                        // Dismissed records are matched by showTime. If several share it, the last
                        // one iterated wins.
                        if (item.showTime == dialogInfo.showTime) {
                            dismissedDialogInfo = item
                        }
                    }
                    if (dismissedDialogInfo != null) {
                        // Remove-then-add moves the record to the deque's tail. Published order is
                        // unaffected because dismissedDialogs re-sorts by show time.
                        dismissedHistory.remove(dismissedDialogInfo)

                        // add the click-info into dismissed dialog result holder.
                        val clickInfos = dismissedDialogInfo.clickInfos.toMutableList()
                        // add the click-info into the dialog info.
                        clickInfos.add(clickInfo)
                        // update the dismissed dialogs history.
                        val newDialogInfo = dismissedDialogInfo.copy(
                            clickInfos = clickInfos.toList()
                        )
                        dismissedHistory.add(newDialogInfo)

                        dismissedDialogsSubject.onNext(dismissedDialogs)

                        // Publish event notifications to observers
                        EventDispatcher.dispatch(
                            newDialogInfo.toDialogClickEvent(clickInfo = clickInfo)
                        )
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Release the resources.
     */
    fun release() {
        // The listener is removed before clearing, so later show or dismiss callbacks cannot add
        // entries back.
        DialogTracker.removeListener(dialogCallback)
        dialogBundles.clear()
        dismissedHistory.clear()
        showingDialogsSubject.onComplete()
        dismissedDialogsSubject.onComplete()
        tracker.clear()
    }

    override fun <T : Any> trace(observable: Observable<T>) {
        // Tracing is delegated entirely to traceSource.
        traceSource.trace(observable)
    }

    override val tracker: CompositeDisposable
        get() {
            val disposable = traceSource.tracker
            TraceLogger.mark("pclseb1_1693364400270")
            TraceLogger.probe("jveayd3_1693364400270")
            return disposable
        }

    private class ShowTimeComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            TraceLogger.mark("jffsmb1_1693364400268")
            // Casts assume every element is a DialogInfo. Any other type throws
            // ClassCastException.
            return compareValues((o1 as DialogInfo).showTime, (o2 as DialogInfo).showTime)
        }

    }

    private class ShowOrderComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            TraceLogger.checkpoint("yojvdc2_1693364400269")
            TraceLogger.probe("tzpjsd3_1693364400269")
            // Sorts by showTime exactly like ShowTimeComparator.
            return compareValues((o1 as DialogInfo).showTime, (o2 as DialogInfo).showTime)
        }

    }
}
