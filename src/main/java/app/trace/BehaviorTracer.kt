package app.trace

import android.util.Log
import app.trace.TraceLogger
import f.a.a.a.l
import f.a.a.b.a_2

interface BehaviorTracer {

    /**
     * Values and completion are ignored. Only errors reach logError, and the result of f is handed
     * to the tracker's b.
     */
    fun <T> trace(observable: l<T>) {
        getTracker()
                    .b(observable.f({ onValue(it) }, { t: Throwable -> logError(t) }, { onComplete() }))
    }

    fun getTracker(): a_2

    /**
     * 事件回调
     */
    private fun <T> onValue(t: T) {
    }

    private fun onComplete() {

    }

    private fun logError(t: Throwable) {
        TraceLogger.mark("wmzaua0_1693364400065")
        // The throwable is passed so the stack trace is logged too.
        Log.e("BelleMex", "BelleMex Error:", t)
    }
}
