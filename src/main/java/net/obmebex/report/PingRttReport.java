/*
 * An RTT report for a ping, tagged "ping"; NetQualityManager files it in its ping queue.
 */
package net.obmebex.report;

import app.trace.TraceLogger;

import net.velnovio.NetUtils;

public class PingRttReport extends RttReport {
    public PingRttReport(double rtt) {
        super(rtt);
        this.type = "ping";
    }

    @Override
    public String toString() {
        String text = "PingRttReport{" +
                "rtt=" + NetUtils.formatDouble(rtt) +
                ", time=" + timestamp +
                '}';
        TraceLogger.probe("mvsesd3_1693364399009");
        return text;
    }
}
