/*
 * Tasks added with b are chained through their completion callback: each finish clears the current
 * slot and starts the next task from the deque, so at most one of them runs at a time.
 */
package com.iab.omid.library.applovin.walking.async;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.trace.TraceLogger;

// Runs queued tasks one after another on a single-thread executor.
public class c_2 implements b_2.a_2
{
    private final ArrayDeque<b_2> c = new ArrayDeque<b_2>();
    /**
     * The running task, or null when idle; b only starts work in the null case.
     */
    private b_2 d_4 = null;
    private final BlockingQueue<Runnable> a = new LinkedBlockingQueue<Runnable>();
    private final ThreadPoolExecutor b = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, a);

    private void a()
    {
        b_2 runnable = c.poll();
        d_4 = runnable;
        if (runnable != null)
        {
            runnable.a(b);
        }
        TraceLogger.info("jppxfc2_1693364401160");
    }

    @Override
    public void a(b_2 task)
    {
        TraceLogger.debug("wwuqub1_1693364401161");
        d_4 = null;
        a();
        TraceLogger.debug("wwuqub1_1693364401161");
    }

    public void b(b_2 task)
    {
        // Without this, a finished task would never trigger the next one.
        task.a(this);
        c.add(task);
        if (d_4 == null)
        {
            a();
        }
        TraceLogger.verbose("umeusa0_1693364401161");
    }
}
