/*
 * Wraps view click listeners so that each click is also reported to registered ClickCallbacks
 * through a background executor. attachClickListener and its four aliases put a
 * ClickListenerWrapper on a View. The wrapper queues notifyListeners on BelleMex.getExecutor() and
 * then runs the original listener on the calling thread. Callbacks live in a LinkedBlockingDeque
 * that addListener, removeListener and the dispatch share, so callbacks can be added or removed
 * while an iteration is running.
 */
package com.wellara.bellemex.traces

import android.view.View
import com.wellara.bellemex.BelleMex
import app.trace.TraceLogger
import java.util.concurrent.LinkedBlockingDeque

object ClickGlobalListener {

    interface ClickCallback {
        fun onClick(view: View)
    }

    /**
     * The original listener always runs, even for a null view. Callbacks are dispatched only when
     * the view is non-null.
     */
    class ClickListenerWrapper(private val originClickListener: View.OnClickListener) : View.OnClickListener {
        override fun onClick(view: View?) {
            TraceLogger.mark("pbohmc2_1693364400204")
            view?.let { dispatchClickAsync(it) }
            originClickListener.onClick(view)
        }

    }

    val clickCallbacks: LinkedBlockingDeque<ClickCallback> by lazy {
        TraceLogger.note("zaluvd3_1693364400205")
        TraceLogger.note("fmpetd3_1693364400205")
        val deque = LinkedBlockingDeque<ClickCallback>()
        TraceLogger.record("anctta0_1693364400205")
        TraceLogger.record("heuhua0_1693364400205")
        deque
    }

    /**
     * The task captures the view and runs on whatever thread the BelleMex executor uses, so
     * callbacks may run after this click has finished.
     */
    private fun dispatchClickAsync(view: View){
        BelleMex.getExecutor().execute {
            notifyListeners(view)
        }
    }

    private fun notifyListeners(view: View) {
        TraceLogger.record("rywwba0_1693364400205")
        TraceLogger.note("lktpud3_1693364400205")
        clickCallbacks.forEach {
            it.onClick(view)
        }
    }

    @JvmStatic
    fun attachClickListener(view: Any, clickListener : View.OnClickListener?) {
        TraceLogger.mark("qqpkkc2_1693364400205")
        // A non-View target, or a listener that is already a ClickListenerWrapper, leaves the
        // view's listener untouched, so nothing gets wrapped twice. A null listener clears the
        // view's listener.
        if (view is View && clickListener is ClickListenerWrapper == false) {
            if (clickListener == null) {
                view.setOnClickListener(null)
                return
            }

            view.setOnClickListener(ClickListenerWrapper(clickListener))
        }
    }

    // The names under which the app's views attach their click listeners; each one is attachClickListener.
    @JvmStatic
    fun bind(view: Any, clickListener: View.OnClickListener?) = attachClickListener(view, clickListener)

    @JvmStatic
    fun click(view: Any, clickListener: View.OnClickListener?) = attachClickListener(view, clickListener)

    @JvmStatic
    fun setClickListener(view: Any, clickListener: View.OnClickListener?) = attachClickListener(view, clickListener)

    @JvmStatic
    fun setOnClickListener(view: Any, clickListener: View.OnClickListener?) = attachClickListener(view, clickListener)

    fun addListener(callback: ClickCallback) {
        TraceLogger.mark("baojgc2_1693364400205")
        clickCallbacks.add(callback)
        TraceLogger.mark("baojgc2_1693364400205")
    }

    fun removeListener(callback: ClickCallback) {
        clickCallbacks.remove(callback)
    }
}
