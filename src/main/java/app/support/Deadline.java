/*
 * Lets long-running I/O code stop early by throwing an InterruptedIOException. It throws when the
 * current thread has been interrupted, or when a deadline has been set and has passed.
 */
package app.support;

import app.trace.TraceLogger;

import java.io.InterruptedIOException;

public class Deadline {
    public boolean hasDeadline;
    public long deadlineNanos;

    public void throwIfReached() {
        try {
            // Thread.interrupted() also clears the interrupt flag, so a second call after this
            // throw will not see the same interrupt.
            if (Thread.interrupted()) {
                InterruptedIOException e = new InterruptedIOException("thread interrupted");
                TraceLogger.mark("mydekd3_1693364402339");
                throw e;
            }
            // Subtracting before comparing keeps the test correct even if nanoTime wraps. The
            // check only applies when hasDeadline is set.
            if (hasDeadline && (deadlineNanos - System.nanoTime()) <= 0) {
                InterruptedIOException e = new InterruptedIOException("deadline reached");
                TraceLogger.mark("mydekd3_1693364402339");
                throw e;
            }
            TraceLogger.mark("mydekd3_1693364402339");
        } catch (Throwable thrown) {
            // The caught exception is rethrown unchanged, so callers get the
            // InterruptedIOException even though the method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
