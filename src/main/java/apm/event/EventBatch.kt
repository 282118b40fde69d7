/*
 * Carries an optional event list to EventDispatcher.dispatch, which counts a null list as zero
 * events.
 */
package apm.event

import com.wellara.bellemex.models.Event
import app.trace.TraceLogger

/**
 * 事件分发队列
 */
internal class EventBatch{
    var events:List<Event>? = null
        get() {
            TraceLogger.mark("yvzura0_1693364399352")
            TraceLogger.note("yexsvb1_1693364399352")
            return field
        }
}
