/*
 * The constructor drives ten console probes. They are one running-sum loop, three marker lines,
 * two failure lines, two clock-ordering checks and one discarded Date capture. Fixed strings are
 * passed to TraceLogger through record and mark. No state is kept between calls, so output order
 * comes only from the constructor's sequence, in which checkClockTwo runs before checkClockOne.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeNine {

    public ProbeNine() {
        printSum();
        printMarkerAndVerify();
        verifyAndReportFailure();
        printMarker();
        verifyAndCheckClock();
        reportFailure();
        checkClockTwo();
        checkClockOne();
        getDate();
        printMarkerTwo();
    }

    public void reportFailure() {
        try {
            System.out.println("dnqngf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void verifyAndCheckClock() {
        // Both strings are recorded before start is read, so the trace work is not between the
        // compared readings.
        TraceLogger.record("lgmtwa0_1693364399841");
        TraceLogger.record("ppqlpa0_1693364399841");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("faushe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("faushe4 Time stood still!");
        } else {
            System.out.println("faushe4 Ok, time still moving forward");
        }
    }

    public void verifyAndReportFailure() {
        // The record call precedes the print, so it runs even if the print throws and is caught.
        TraceLogger.record("mmfroa0_1693364399841");
        try {
            System.out.println("fnzzmc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOne() {
        long start = System.currentTimeMillis();
        // Each comparison reads the clock anew against start. A reading in the same millisecond
        // gives 'stood still', a later one gives the forward message, and an earlier one, possible
        // only if the clock is set back, gives the first.
        if (System.currentTimeMillis() < start) {
            System.out.println("ftpwhh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ftpwhh7 Time stood still!");
        } else {
            System.out.println("ftpwhh7 Ok, time still moving forward");
        }
    }

    public void printMarker() {
        System.out.println("lfmawd3 lfmawd3");
    }


    public void printSum() {
        int sum = 0;

        // Sums 0 through 8, printing 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void printMarkerAndVerify() {
        TraceLogger.mark("rsjcab1_1693364399841");
        System.out.println("rfeltb1 rfeltb1");
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("tkfgvg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("tkfgvg6 Time stood still!");
        } else {
            System.out.println("tkfgvg6 Ok, time still moving forward");
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void printMarkerTwo() {
        System.out.println("yhlzaj9 yhlzaj9");
    }

}
