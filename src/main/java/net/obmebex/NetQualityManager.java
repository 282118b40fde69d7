/*
 * Collects round-trip time reports supplied by callers, keeps the newest ones in bounded per-kind
 * queues plus one combined queue, and turns them into a latency score and a quality report through
 * NetworkQuality. addRttReport validates and files each report; the getters copy the queues so
 * computation runs on a snapshot while other threads keep adding. Both computed results are cached
 * for 500 ms, measured from the wall-clock time of the last computation. init only stores the
 * Context that getContext later returns.
 */
package net.obmebex;

import android.content.Context;

import net.obmebex.report.HttpRttReport;
import net.obmebex.report.NetQualityReport;
import net.obmebex.report.PingRttReport;
import net.obmebex.report.RttReport;
import net.obmebex.report.TcpRttReport;
import net.velnovio.Logger;
import net.velnovio.NetUtils;
import net.velnovio.NetworkQuality;

import app.trace.TraceLogger;

import java.util.LinkedList;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 网络质量监控。需要手动调用addRttReport接口来添加rtt数据。
 */
public class NetQualityManager {
    public static final String TAG = "a";
    private static NetQualityManager instance = new NetQualityManager();
    private Context context;
    /**
     * Read by Logger to decide whether messages reach logcat; starts false.
     */
    private boolean debugEnabled = false;
    private final ConcurrentLinkedQueue<HttpRttReport> httpReports = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<TcpRttReport> tcpReports = new ConcurrentLinkedQueue<>();
    private final ConcurrentLinkedQueue<PingRttReport> pingReports = new ConcurrentLinkedQueue<>();
    /**
     * Up to 150 reports of all three kinds in arrival order, the input for getQualityReport.
     */
    private final ConcurrentLinkedQueue<RttReport> allReports = new ConcurrentLinkedQueue<>();
    /**
     * Starts at zero, so the first getQualityScore call always computes.
     */
    private volatile long lastScoreTime;
    private volatile int cachedScore;
    private volatile long lastQualityTime;
    private volatile NetQualityReport cachedQualityReport;

    private NetQualityManager() {
    }

    public static NetQualityManager getInstance() {
        return instance;
    }

    /**
     * Each typed queue keeps at most 50 reports, dropping the oldest first, and the combined queue
     * keeps 150. A plain RttReport or any other subclass returns before the combined queue, so it
     * is never stored.
     */
    private void storeReport(RttReport rttReport) {
        if (rttReport instanceof HttpRttReport) {
            NetUtils.addBounded((HttpRttReport) rttReport, httpReports, 50);
        } else if (rttReport instanceof TcpRttReport) {
            NetUtils.addBounded((TcpRttReport)rttReport, tcpReports, 50);
        } else if (rttReport instanceof PingRttReport) {
            NetUtils.addBounded((PingRttReport)rttReport, pingReports, 50);
        } else {
            return;
        }
        NetUtils.addBounded(rttReport, allReports, 150);
    }

    /**
     * Logs an error but still returns null when init has not been called.
     */
    public Context getContext() {
        if (context == null) {
            Logger.logError("need init first to use this lib.");
        }
        return context;
    }

    public LinkedList<HttpRttReport> getHttpReports() {
        // A copy, so the scorer iterates a fixed list while other threads keep adding to the
        // queue.
        return new LinkedList<>(httpReports);
    }

    /**
     * @return the net quality score.
     */
    public int getQualityScore() {
        long currentTime = System.currentTimeMillis();
        // Example: computed at t=1000, a call at t=1400 is 400 ms later and gets the cached score;
        // a call at t=1500 recomputes. Reports added inside the window do not affect the cached
        // value.
        if (currentTime - lastScoreTime < 500L) {
            Logger.logDebug("use last score.");
            int score = cachedScore;
            TraceLogger.note("lrcfvc2_1693364399005");
            return score;
        }
        cachedScore = NetworkQuality.computeHttpLatencyScore(currentTime, getHttpReports());
        lastScoreTime = currentTime;
        int score = cachedScore;
        TraceLogger.note("lrcfvc2_1693364399005");
        return score;
    }

    /**
     * @return the net quality report.
     */
    public NetQualityReport getQualityReport() {
         long currentTime = System.currentTimeMillis();
         // Same 500 ms window as the score; lastQualityTime starts at zero, so the first call
         // always computes.
         if (currentTime - lastQualityTime < 500L) {
            Logger.logDebug("use last result.");
            return cachedQualityReport;
         }
         cachedQualityReport = NetworkQuality.computeQuality(currentTime, getAllReports());
         lastQualityTime = currentTime;
         return cachedQualityReport;
    }

    public LinkedList<RttReport> getAllReports() {
        return new LinkedList<>(allReports);
    }

    /**
     * init NetQualityManager
     *
     * @param context Context
     */
    public void init(Context context) {
        // Unlike the other entry points, a null here throws instead of logging.
        if (context == null) {
            TraceLogger.probe("xcalod3_1693364399005");
            TraceLogger.mark("epsoda0_1693364399005");
            throw new IllegalArgumentException("context can not be null.");
        }
        this.context = context;
        TraceLogger.probe("xcalod3_1693364399005");
        TraceLogger.mark("epsoda0_1693364399005");
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Add rtt for monitoring. Throw away if rtt is close to or below zero ms.
     * @param rttReport RttReport instance
     */
    public void addRttReport(RttReport rttReport) {
        if (rttReport == null) {
            Logger.logWarning("rttReport can not be null.");
            return;
        }
        // Rejects zero, negative and tiny values, e.g. 0.00005 ms or -3 ms.
        if (rttReport.rtt < 0.0001D) {
            Logger.logWarning("rtt is close to or below zero ms, just drop it as invalid data.");
            return;
        }
        // Only HTTP reports carry a size; a size of zero or less is rejected, e.g. new
        // HttpRttReport(12.0, 0, 3.0) is dropped.
        if ((rttReport instanceof HttpRttReport) && ((HttpRttReport)rttReport).sizeInKB <= 0) {
            Logger.logWarning("sizeInKB is below zero, just drop it as invalid data.");
            return;
        }
        // Stored before logging; the debug message is formatted even when debug output is off.
        storeReport(rttReport);
        if (rttReport instanceof HttpRttReport) {
            Logger.logDebug(String.format(Locale.US, "add %s report, rtt: %.3fms  size: %.2fkb, waitTime: %.3fms",
                    rttReport.type, rttReport.rtt, ((HttpRttReport)rttReport).sizeInKB, ((HttpRttReport)rttReport).waitTime));
        } else {
            Logger.logDebug(String.format(Locale.US, "add %s report, rtt: %.3fms", rttReport.type, rttReport.rtt));
        }
    }
}
