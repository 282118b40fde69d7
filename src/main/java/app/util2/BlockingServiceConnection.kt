/*
 * Hands the binder from the service connection callback to a waiting caller through a one-slot
 * blocking queue. onServiceConnected puts the binder into the queue, takeBinder blocks until it is
 * there, and a disconnect empties the queue.
 */
package app.util2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.trace.TraceLogger
import java.util.concurrent.LinkedBlockingQueue

class BlockingServiceConnection : ServiceConnection {

    private val binderQueue = LinkedBlockingQueue<IBinder>(1)
    private var bound = false

    fun takeBinder(): IBinder? {
        TraceLogger.touch("cmubwd3_1693364400304")
        // Only the first call waits for a binder; every later call returns null at once.
        if (bound) {
            TraceLogger.touch("cmubwd3_1693364400304")
            return null
        }
        bound = true
        val binder = binderQueue.take()
        TraceLogger.touch("cmubwd3_1693364400304")
        return binder
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        runCatching {
            binderQueue.put(service)
        }
        TraceLogger.tick("mudvwb1_1693364400304")
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        TraceLogger.touch("hbbkmd3_1693364400304")
        binderQueue.clear()
        TraceLogger.touch("hbbkmd3_1693364400304")
    }
}
