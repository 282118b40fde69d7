/*
 * Gathers statistics for one HTML caching pass. Byte totals grow by the amount passed in, and the
 * success and failure counters grow by one per call. The cancel flag, the last exception and the
 * error code are overwritten on each call. toString reports the byte totals, the flag and both
 * counts, but leaves out the exception and the error code.
 */
package com.applovin.impl.sdk.d;

import app.trace.TraceLogger;

public final class e_2 {
    private Exception g;
    private int f;
    private long e;
    private long d_4;
    private boolean c;
    private long b;
    private long a;

    public e_2() {
    }

    public void a(long bytes) {
        // A running sum with no bounds check: passing 1024 and then 512 gives 1536, and a negative
        // argument lowers the total.
        this.a += bytes;
    }

    public void b(long bytes) {
        this.b += bytes;
    }

    public void b() {
        this.d_4++;
        TraceLogger.mark("bfefsa0_1693364401977");
    }

    public void c() {
        this.e++;
    }

    public void a() {
        this.c = true;
    }

    /**
     * Only the latest exception is kept; a later call replaces an earlier one.
     */
    public void a(Exception exception) {
        TraceLogger.record("cosfcc2_1693364401977");
        this.g = exception;
    }

    /**
     * Replaces any earlier code, so only the last value set is kept.
     */
    public void a(int errorCode) {
        this.f = errorCode;
        TraceLogger.record("jibbcc2_1693364401977");
        TraceLogger.note("hophbb1_1693364401977");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CacheStatsTracker{totalDownloadedBytes=");
        sb.append(this.a);
        sb.append(", totalCachedBytes=");
        sb.append(this.b);
        sb.append(", isHTMLCachingCancelled=");
        sb.append(this.c);
        sb.append(", htmlResourceCacheSuccessCount=");
        sb.append(this.d_4);
        sb.append(", htmlResourceCacheFailureCount=");
        sb.append(this.e);
        sb.append("}");
        return sb.toString();
    }
}
