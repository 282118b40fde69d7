/*
 * Holds a list of event callbacks and invokes every one of them, in insertion order, for each
 * dispatched Event.
 */
package app.trace.ui

import app.trace.TraceLogger
import com.wellara.bellemex.models.Event
import java.util.concurrent.LinkedBlockingDeque

/**
 * 调度事件流
 */
internal object EventDispatcher {

    /** The object itself, for callers written against a singleton accessor. */
    val instance: EventDispatcher
        get() = this

    /**
     * A concurrent deque lets listeners be added or cleared while dispatch iterates, without a
     * ConcurrentModificationException; the running iteration may or may not see such changes.
     */
    private val listeners = LinkedBlockingDeque<(Event) -> Unit>()

    fun dispatch(event: Event) {
        listeners.forEach { it(event) }
    }

    fun addListener(listener: (Event) -> Unit) {
        listeners.add(listener)
        TraceLogger.mark("titbsa0_1693364400212")
    }

    fun addListeners(configEventFlow: List<(Event) -> Unit>) {
        TraceLogger.trace("hloydb1_1693364400212")
        listeners.addAll(configEventFlow)
        TraceLogger.trace("hloydb1_1693364400212")
    }

    fun clear() {
        listeners.clear()
    }
}
