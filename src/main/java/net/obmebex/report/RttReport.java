/*
 * Base RTT sample: a round-trip time in milliseconds, a type tag and the wall-clock time the
 * report was created.
 */
package net.obmebex.report;

public class RttReport {
    public double rtt;
    public long timestamp;
    public int priority = 3;
    /**
     * "unknown", "http" or something else.
     */
    public String type = "unknown";

    public RttReport(double rtt) {
        this.rtt = rtt;
        // Stamped once at construction, so the time reflects when the report object was made.
        this.timestamp = System.currentTimeMillis();
    }

}
