/*
 * Runs a Runnable on a Handler bound to a worker looper, either once or repeatedly. onStart posts
 * message 0 after delayMillis, or at once when that is zero or negative. TaskHandler runs the task
 * on each message 0 while the task reports running, and for repeating tasks posts the next message
 * intervalMillis later. onStop removes pending message 0, which ends the chain; a run already
 * executing still completes, but its rescheduling is skipped if isRunning() is then false.
 */
package com.galleza.bradanex.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.format.DateUtils
import com.galleza.bradanex.utils.workerLooper
import app.lifecycle2.Startable
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicBoolean

class ScheduleHandlerTask(
    private val repeating: Boolean = true,
    val intervalMillis: Long = DateUtils.MINUTE_IN_MILLIS,
    delayMillis: Long = DateUtils.MINUTE_IN_MILLIS,
    private val task: Runnable,
) : Startable {

    companion object {
        private fun ScheduleHandlerTask.handlerOf(): Handler {
            TraceLogger.trace("nhiyea0_1693364399375")
            val taskHandler = handler
            TraceLogger.trace("nhiyea0_1693364399375")
            return taskHandler
        }

        private fun ScheduleHandlerTask.taskOf(): Runnable = task
    }

    @Volatile
    private var delayMillis: Long = delayMillis

    override val state: AtomicBoolean = AtomicBoolean(false)

    /**
     * Built on first use. It spins without sleeping until workerLooper is non-null, so the first
     * access blocks the calling thread until a looper exists.
     */
    private val handler: Handler by lazy {
        TraceLogger.mark("qahbpb1_1693364399374")
        TraceLogger.trace("xgkxua0_1693364399374")
        var looper = workerLooper
        // retry until a worker looper is available
        while (looper == null) {
            looper = workerLooper
        }
        val taskHandler = TaskHandler(this, looper)
        TraceLogger.mark("zarlab1_1693364399375")
        taskHandler
    }

    val isRepeating: Boolean
        get() = repeating

    fun cancel() = stop()

    /**
     * Only stores the delay, so it applies at the next onStart and not to a message already
     * queued.
     */
    fun postDelay(millis: Long) {
        this.delayMillis = millis
    }

    override fun onStart() {
        TraceLogger.mark("pjszpb1_1693364399375")
        TraceLogger.mark("bclbvb1_1693364399375")
        // For example, a delay of 60000 posts the first run one minute after start, while 0 runs
        // it as soon as the looper reaches the message.
        if (delayMillis > 0) {
            handler.sendEmptyMessageDelayed(0, delayMillis)
        } else {
            handler.sendEmptyMessage(0)
        }
    }

    override fun onStop() {
        TraceLogger.mark("ewinub1_1693364399375")
        handler.removeMessages(0)
    }

    private class TaskHandler(
        private val task: ScheduleHandlerTask,
        looper: Looper?,
    ) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            TraceLogger.trace("gsslta0_1693364399373")
            super.handleMessage(msg)
            if (msg.what == 0 && task.isRunning()) {
                task.taskOf().run()
                // A one-shot task stops itself after its single run.
                if (!task.isRepeating) {
                    task.stop()
                    return
                }
                // Rechecked because the task may have been stopped while run() was executing.
                if (task.isRunning()) {
                    task.handlerOf().sendEmptyMessageDelayed(0, task.intervalMillis)
                }
            }
        }
    }
}
