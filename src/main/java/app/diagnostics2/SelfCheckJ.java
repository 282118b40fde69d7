/*
 * Constructing the object runs ten checks in a fixed order: two clock comparisons, a summing loop,
 * a banner, two failure lines, and four timestamp creations, with markers passed to TraceLogger in
 * three methods. There are no fields, and each method works only with locals, so the only link
 * between calls is the order of the output and marker calls they produce.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckJ {

    /**
     * The calls run once each, in this order, during construction.
     */
    public SelfCheckJ() {
        checkClockWithMarker();
        sumLoop();
        currentDateSecond();
        printBanner();
        currentDateThird();
        checkClockWithMarkers();
        printFailureWithMarkers();
        printFailure();
        currentDate();
        currentDateFourth();
    }

    public Date currentDate() {

        return new Date();
    }

    public void checkClockWithMarker() {
        // The marker is sent before start is read, so it precedes all three clock readings.
        TraceLogger.traceMarker("hcnlub1_1693364399449");


        long start = System.currentTimeMillis();
        // Each test reads the clock again; the equality branch compares a third reading with
        // start.
        if (System.currentTimeMillis() < start) {
            System.out.println("dksjga0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("dksjga0 Time stood still!");
            } else {

                System.out.println("dksjga0 Ok, time still moving forward");
            }
        }
    }

    public Date currentDateSecond() {

        return new Date();
    }

    public void printBanner() {

        System.out.println("fuquld3 fuquld3");
    }

    public Date currentDateThird() {

        return new Date();
    }

    public void printFailureWithMarkers() {
        // The same marker is sent again after the try block, bracketing the failure line; the
        // second call runs even if the print throws.
        TraceLogger.traceMarker("hfhltb1_1693364399449");


        try {
            System.out.println("pnkggg6 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        TraceLogger.traceMarker("hfhltb1_1693364399449");

    }

    public void checkClockWithMarkers() {
        // The same marker is repeated after the three-way test, so the clock message sits between
        // two identical calls.
        TraceLogger.recordMarker("igmaic2_1693364399449");


        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("pubvtf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("pubvtf5 Time stood still!");
            } else {

                System.out.println("pubvtf5 Ok, time still moving forward");
            }
        }
        TraceLogger.recordMarker("igmaic2_1693364399449");
    }

    public void printFailure() {
        try {
            System.out.println("tmdghh7 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void sumLoop() {

        int sum = 0;
        // For i from 0 to 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public Date currentDateFourth() {

        return new Date();
    }

}
