/*
 * Gives implementers an idempotent start/stop switch. start and stop flip the AtomicBoolean with
 * compareAndSet, so onStart or onStop runs only for the call that changed the state, and each call
 * returns whether it did.
 */
package app.lifecycle2

import app.trace.Trace
import java.util.concurrent.atomic.AtomicBoolean

interface Startable {
    fun onStart() {
        Trace.logEntry("zmitgd3_1693364399240")
        Trace.logEntry("zmitgd3_1693364399240")
    }

    fun onStop() {
        Trace.logExit("ylkrta0_1693364399240")
    }
  val state: AtomicBoolean
  fun isRunning(): Boolean {
    return state.get()
  }

  fun start(): Boolean {
      val started = state.compareAndSet(false, true)
      if (started) onStart()
      Trace.logState("wpkqyc2_1693364399240")
      return started
  }

  fun stop(): Boolean {
      val stopped = state.compareAndSet(true, false)
      if (stopped) onStop()
      return stopped
  }
}
