package app.trace

import app.trace.TraceLogger
import f.a.a.a.l
import f.a.a.b.a_2

fun create(): BehaviorTracer {
    TraceLogger.note("svybbb1_1693364400067")
    val tracer = object : BehaviorTracer {
        // Each tracer owns one a_2, and getTracker always returns this same instance.
        private val disposables = a_2()


        override fun <T> trace(observable: l<T>) {
            TraceLogger.mark("wxknna0_1693364400066")
            TraceLogger.mark("filzpa0_1693364400066")
            // After logging two tags, this defers to the interface default.
            super.trace(observable)
        }

        override fun getTracker(): a_2 {
            return disposables
        }
    }
    TraceLogger.note("svybbb1_1693364400067")
    return tracer
}
