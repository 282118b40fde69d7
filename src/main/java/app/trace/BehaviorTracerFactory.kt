package app.trace

import app.trace.TraceLogger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable

fun create(): BehaviorTracer {
    TraceLogger.note("svybbb1_1693364400067")
    val tracer = object : BehaviorTracer {
        // Each tracer owns one CompositeDisposable, and tracker always returns this same instance.
        private val disposables = CompositeDisposable()


        override fun <T : Any> trace(observable: Observable<T>) {
            TraceLogger.mark("wxknna0_1693364400066")
            TraceLogger.mark("filzpa0_1693364400066")
            // After logging two tags, this defers to the interface default.
            super.trace(observable)
        }

        override val tracker: CompositeDisposable
            get() = disposables
    }
    TraceLogger.note("svybbb1_1693364400067")
    return tracer
}

/**
 * create() under the name that the tracers call it by.
 */
object BehaviorTracerFactory {
    fun create(): BehaviorTracer = app.trace.create()
}
