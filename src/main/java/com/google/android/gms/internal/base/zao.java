/*
 * Creates thread pools behind the zam interface. zac does all the building: a fixed number of
 * threads share an unbounded queue, idle threads end after 60 seconds, and the pool is returned
 * behind a wrapper. zab and zaa are shortcuts that set the thread count to 4 and to 1.
 */
package com.google.android.gms.internal.base;

import app.trace.TraceLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class zao implements zam {
    private zao() {
    }

    public zao(zan executorOptions) {
    }

    @Override
    public final ExecutorService zab(int i, int i2) {
        TraceLogger.trace("rzhaoa0_1693364399656");
        TraceLogger.record("bjneac2_1693364399656");
        // Builds a pool of 4 threads using the default thread factory.
        return zac(4, Executors.defaultThreadFactory(), 2);
    }

    @Override
    public final ExecutorService zaa(ThreadFactory threadFactory, int i) {
        // A single thread from the caller's factory runs tasks one at a time, in the order they
        // are queued.
        ExecutorService executorService = zac(1, threadFactory, 1);
        TraceLogger.record("cgcyyc2_1693364399656");
        TraceLogger.trace("aqxkya0_1693364399656");
        return executorService;
    }

    @Override
    public final ExecutorService zac(int i, ThreadFactory threadFactory, int i2) {
        TraceLogger.trace("rddema0_1693364399656");
        TraceLogger.note("qkyxrd3_1693364399656");
        // Core and maximum size are both i. With an unbounded LinkedBlockingQueue the pool never
        // grows past i threads; extra tasks wait in the queue.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(i, i, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Core threads may also time out, so after 60 idle seconds the pool holds no threads at
        // all.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper keeps callers from casting back to ThreadPoolExecutor to resize or
        // reconfigure the pool.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
