package apm.event

import app.lifecycle2.Startable

/**
 * Can be handed to a thread or executor as a Runnable.
 */
internal class  EventDispatcher:Runnable, Startable{
    override fun run() {
    }
}

private fun EventDispatcher.dispatch(batch: EventBatch) {
    throw NullPointerException()
}
