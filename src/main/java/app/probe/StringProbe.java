/*
 * Runs a fixed sequence of console probes when constructed, calling each public method once. The
 * methods print markers, running sums, failure lines or a clock verdict, or build Dates the
 * constructor ignores. Three of them also make TraceLogger tag calls before or after their work.
 * No fields are shared, so only the constructor's order ties the calls together.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class StringProbe {
    public StringProbe() {
        // Runs first, so its marker line and trace tag come before all other output.
        printMarkerThenTrace();
        printMarkerTraced();
        printFailureSecond();
        checkClockOrder();
        sumValues();
        currentDate();
        currentTimestamp();
        createDateTraced();
        printMarker();
        printFailure();
    }

    public Date currentDate() {
        return new Date();
    }

    public void printMarker() {
        System.out.println("ejmiei8 ejmiei8");
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("gcyvxj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One markTag value is used on both sides of the print, enclosing the marker line.
     */
    public void printMarkerTraced() {
        TraceLogger.markTag("dffend3_1693364399556");
        System.out.println("iawtbb1 iawtbb1");
        TraceLogger.markTag("dffend3_1693364399556");
    }

    /**
     * The trace tag is sent only after the marker line prints.
     */
    public void printMarkerThenTrace() {
        System.out.println("jbfnaa0 jbfnaa0");
        TraceLogger.traceTag("fissgc2_1693364399556");
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * The Date is built first, then markTag and logTag run with different tags before it is
     * returned.
     */
    public Date createDateTraced() {
        Date date = new Date();
        TraceLogger.markTag("maudbd3_1693364399556");
        TraceLogger.logTag("wxbuna0_1693364399556");
        return date;
    }

    public void printFailureSecond() {
        try {
            System.out.println("pysasc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        // The first branch fires only if the system clock is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("qpcwod3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qpcwod3 Time stood still!");
        } else {
            System.out.println("qpcwod3 Ok, time still moving forward");
        }
    }
}
