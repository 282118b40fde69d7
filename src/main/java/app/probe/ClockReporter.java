/*
 * Construction prints a fixed order of lines to standard output: several "Failed" lines, one
 * running-sum run and three marker pairs, with Tracer calls before or after some prints. Both
 * Date-returning methods are called only for their clock read, since the constructor drops their
 * results.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class ClockReporter {
    public ClockReporter() {
        printFailureBrief();
        printFailureNotice();
        recordAfterFailure();
        currentTimestamp();
        runSumSequence();
        currentDate();
        probeAndRecord();
        emitPlainMarker();
        emitSecondMarker();
        emitTrailingMarker();
    }

    public void runSumSequence() {
        int sum = 0;
        // Prints the running total for i from 0 to 8, nine lines from 0 up to 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void emitTrailingMarker() {
        // Two Tracer calls with different tags run before the marker line is printed.
        Tracer.trace("izmmid3_1693364399582");
        Tracer.note("ndroab1_1693364399582");
        System.out.println("bcmnqj9 bcmnqj9");
    }

    public void emitPlainMarker() {
        System.out.println("fvyysh7 fvyysh7");
    }

    public Date currentDate() {
        return new Date();
    }

    public void emitSecondMarker() {
        System.out.println("opoeei8 opoeei8");
    }

    public void printFailureNotice() {
        try {
            System.out.println("pehxyb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordAfterFailure() {
        try {
            System.out.println("qtxqdc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try/catch, so it follows the print whether or not the print threw a
        // runtime exception.
        Tracer.record("dydokc2_1693364399582");
    }

    public void probeAndRecord() {
        Tracer.trace("upengd3_1693364399582");
        Tracer.trace("wvfxgd3_1693364399582");
        try {
            System.out.println("tlcxng6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureBrief() {
        try {
            System.out.println("wcdina0 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

}
