package app.trace

import android.util.Log
import app.trace.TraceLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

interface BehaviorTracer {

    /**
     * Values and completion are ignored. Only errors reach logError, and the subscription is handed
     * to the tracker's add.
     */
    fun <T : Any> trace(observable: Observable<T>) {
        tracker
                    .add(observable.subscribe({ onValue(it) }, { t: Throwable -> logError(t) }, { onComplete() }))
    }

    val tracker: CompositeDisposable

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
