/*
 * Runs a fixed set of console probes each time an instance is built. The constructor calls every
 * public method once, in a set order. Each method prints a tagged line, a run of sums or a clock
 * verdict, and some also make TraceLogger tag calls. The methods share no state, so the
 * constructor's call list alone decides the order of console lines and tag calls.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class ArithmeticProbe {

    /**
     * Each of the ten methods runs exactly once here, and changing the order of these calls
     * changes the order of the output and of the trace tags.
     */
    public ArithmeticProbe() {
        checkClockOrder();
        sumIndices();
        printDoubleTraced();
        printFailureThird();
        printMixedTrace();
        currentDateTraced();
        printMarker();
        printFailureFirst();
        sumValues();
        printFailureSecond();
    }

    /**
     * Adds 0 through 8 and prints the total after each addition, giving nine lines: 0, 1, 3, 6,
     * 10, 15, 21, 28, 36.
     */
    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void printFailureFirst() {
        try {
            System.out.println("gmiblh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a wall-clock reading and compares later readings against it. The first branch fires
     * only if the system clock is set back between reads. The middle branch fires when the reads
     * land in the same millisecond.
     */
    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hqyoua0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hqyoua0 Time stood still!");
        } else {
            System.out.println("hqyoua0 Ok, time still moving forward");
        }
    }

    public void printFailureSecond() {
        try {
            System.out.println("ifidvj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printDoubleTraced() {
        // The same tag is passed before and after the print, so the output line sits between two
        // identical tag calls.
        TraceLogger.markTag("iuacsd3_1693364399582");
        System.out.println("socypc2 socypc2");
        TraceLogger.markTag("iuacsd3_1693364399582");
    }

    public void printMixedTrace() {
        System.out.println("tqjyke4 tqjyke4");
        TraceLogger.traceTag("kpgqsc2_1693364399582");
        TraceLogger.markTag("qplegd3_1693364399582");
    }

    public void printFailureThird() {
        try {
            System.out.println("vwglyd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("wsvmdg6 wsvmdg6");
    }

    /**
     * The Date is built after the tag call, so it holds the time just after tracing; the
     * constructor discards it.
     */
    public Date currentDateTraced() {
        TraceLogger.markTag("msjgsd3_1693364399582");
        return new Date();
    }
}
