/*
 * A TCP RTT report built with rtt 0 through a protected constructor; its type stays "unknown".
 * addRttReport drops rtt below 0.0001, so rtt must be set before adding.
 */
package net.obmebex.report;

import app.trace.TraceLogger;

import net.velnovio.NetUtils;

public class TcpRttReport extends RttReport {
    protected TcpRttReport() {
        super(0);
    }

    @Override
    public String toString() {
        TraceLogger.mark("yqzzha0_1693364399011");
        return "TcpRttReport{" +
                "rtt=" + NetUtils.formatDouble(rtt) +
                ", time=" + timestamp +
                '}';
    }
}
