/*
 * An RTT report for an HTTP request that also carries response size, wait time, status code and
 * URL; its "http" type appears in the debug log line.
 */
package net.obmebex.report;

import app.trace.TraceLogger;

import net.velnovio.NetUtils;

public class HttpRttReport extends RttReport {
    public int statusCode;
    /**
     * url stays empty and statusCode stays 0 unless the caller assigns them.
     */
    public String url = "";
    public double sizeInKB;
    public double waitTime;

    public HttpRttReport(double rtt, double sizeInKB, double waitTime) {
        super(rtt);
        this.sizeInKB = sizeInKB;
        this.waitTime = waitTime;
        this.type = "http";
    }

    @Override
    public String toString() {
        // Doubles go through NetUtils.formatDouble, so they print with two decimals.
        String text = "HttpRttReport{" +
                "sizeInKB=" + NetUtils.formatDouble(sizeInKB) +
                ", waitTime=" + NetUtils.formatDouble(waitTime) +
                ", statusCode=" + statusCode +
                ", url='" + url + '\'' +
                ", rtt=" + NetUtils.formatDouble(rtt) +
                ", time=" + timestamp +
                '}';
        TraceLogger.mark("manhba0_1693364399007");
        return text;
    }
}
