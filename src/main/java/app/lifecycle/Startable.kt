/*
 * Defines start and stop around one shared AtomicBoolean from getState, with StartableDefaults
 * providing the logic as static helpers. compareAndSet lets onStart run only on a false-to-true
 * change and onStop only on true-to-false. Each helper returns whether it made that change, so a
 * repeated start or stop returns false and runs no hook.
 */
package app.lifecycle

import app.trace.TraceLogger
import java.util.concurrent.atomic.AtomicBoolean

interface Startable {
    object StartableDefaults {
        @JvmStatic
        fun onResume(startable: Startable) {
        }

        @JvmStatic
        fun onPause(startable: Startable) {
        }


        @JvmStatic
        fun isRunning(startable: Startable): Boolean {
            TraceLogger.mark("liipja0_1693364399379")
            TraceLogger.trace("yvxmwc2_1693364399379")
            return startable.getState().get()
        }

        @JvmStatic
        fun start(startable: Startable): Boolean {
            // The flag is already true before onStart runs, so isRunning reports true inside
            // onStart, and the flag stays true if onStart throws.
            val started = if (startable.getState().compareAndSet(false, true)) {
                startable.onStart()
                true
            } else {
                false
            }
            TraceLogger.record("idpqfd3_1693364399379")
            TraceLogger.mark("yxchwa0_1693364399379")
            return started
        }

        @JvmStatic
        fun stop(startable: Startable): Boolean {
            val stopped = if (startable.getState().compareAndSet(true, false)) {
                startable.onStop()
                true
            } else {
                false
            }
            TraceLogger.trace("zszwnc2_1693364399379")
            TraceLogger.record("raakpd3_1693364399379")
            return stopped
        }
    }


    /**
     * Must return the same AtomicBoolean on every call, because a fresh one each time would let
     * start and stop run their hooks again and again.
     */
    fun getState(): AtomicBoolean

    fun onStart()

    fun onStop()

    fun start(): Boolean
}
