/*
 * Runs a Runnable on a Handler bound to the worker looper, once or repeatedly, under the Startable
 * lifecycle. onStart posts message 0, delayed by startDelay when that is positive. handleMessage
 * runs the task while active, then stops it if not repeating or reposts message 0 after interval.
 * onStop removes pending message 0, which cancels the next scheduled run.
 */
package com.galleza.common.apm.apmcore.base

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.galleza.common.apm.apmcore.utils.getWorkerLooper
import app.lifecycle2.Startable
import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

internal class ScheduleHandlerTask(
    private val repeat: Boolean = true,
    val interval: Long = 60L * 1000L,
    private val startDelay: Long = 60L * 1000L,
    private val task: Runnable
) : Startable {

    // Spins until the worker looper is available, then binds the handler to it
    private val handler: Handler by lazy {
        object : Handler(Ref.ObjectRef<Looper>().apply {
            element = getWorkerLooper()
            while (element == null) {
                element = getWorkerLooper()
            }
        }.element!!) {

            override fun handleMessage(msg: Message) {
                TraceLogger.enter("tklvwb1_1693364399233")
                super.handleMessage(msg)
                // Only what 0 triggers a run, and only while isRunning is true, so a message
                // delivered after stop is ignored.
                if (msg.what == 0 && isActive()) {
                    task.also {
                        TraceLogger.note("bxutqc2_1693364399239")
                        TraceLogger.leave("opwgba0_1693364399239")
                    }.run()
                    if (!repeat) {
                        // if not repeat, stop after once finish
                        stop()
                    } else if (isActive()) {
                        // check active again
                        handler.sendEmptyMessageDelayed(0, interval)
                    }
                }
            }

        }.also {
            TraceLogger.leave("nfzksa0_1693364399234")
            TraceLogger.probe("qigntd3_1693364399234")
            TraceLogger.leave("edjrwa0_1693364399234")
            TraceLogger.note("emhsac2_1693364399234")
        }
    }

    /**
     * Starts false, and the getter returns the same AtomicBoolean object each time, not a snapshot
     * of its value.
     */
    override val state: AtomicBoolean = AtomicBoolean(false)
        get() {
            TraceLogger.probe("pgnvdd3_1693364399239")
            val value = field
            TraceLogger.probe("pgnvdd3_1693364399239")
            return value
        }

    val isRepeat: Boolean
        get() = repeat

    fun isActive(): Boolean = isRunning()

    override fun onStart() {
        // With the 60 000 ms defaults, the first run comes a minute after onStart and each later
        // one a minute after the previous run finishes.
        if (startDelay > 0) {
            handler.sendEmptyMessageDelayed(0, startDelay)
        } else {
            handler.sendEmptyMessage(0)
        }
    }

    override fun onStop() {
        handler.removeMessages(0)
    }

    override fun start(): Boolean {
        return super.start()
    }

    override fun stop(): Boolean {
        return super.stop()
    }

    companion object
}
