/*
 * dispatch only logs how many events a batch holds, under the APM_BEHAVIOR tag. run has an empty
 * body.
 */
package apm.event

import app.lifecycle2.Startable
import com.galleza.common.apm.apmcore.log.ApmLog
import java.util.concurrent.atomic.AtomicBoolean

internal class  EventDispatcher:Runnable, Startable{
    /**
     * Starts false.
     */
    override val state = AtomicBoolean(false)

    override fun run() {
    }
}

internal fun EventDispatcher.dispatch(batch: EventBatch) {
    ApmLog.log("APM_BEHAVIOR", "dispatch ${batch.events?.size ?: 0} events")
}
