/*
 * Constructing the object runs ten checks in a fixed order: three failure lines, one clock
 * comparison, two summing loops, and three timestamp creations, with markers passed to TraceLogger
 * in three methods. No fields exist; each method uses only locals, so call order affects only the
 * sequence of output and marker calls.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckJ2 {

    /**
     * The order of these calls is the order of console lines and marker calls.
     */
    public SelfCheckJ2() {
        currentDateSecond();
        currentDate();
        currentDateWithMarkers();
        printFailureThird();
        printFailureAfterMarker();
        checkClock();
        printFailure();
        checkClockWithMarker();
        sumLoop();
        printFailureSecond();
    }

    public Date currentDateWithMarkers() {
        // The Date is built first, so its time precedes both marker calls.
        Date date = new Date();

        TraceLogger.recordMarker("dnqbac2_1693364399450");

        TraceLogger.logMarker("obvkva0_1693364399450");

        return date;
    }

    public Date currentDate() {

        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("igcusg6 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void printFailureSecond() {
        try {
            System.out.println("inbkmj9 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void printFailureThird() {
        try {
            System.out.println("mruszd3 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Each comparison takes a new clock reading, so the equality test compares a third reading
        // with start.
        if (System.currentTimeMillis() < start) {
            System.out.println("orzskf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("orzskf5 Time stood still!");
            } else {
                System.out.println("orzskf5 Ok, time still moving forward");
            }
        }
    }

    public void sumLoop() {

        int sum = 0;
        // Running totals printed for step 0 through 8 are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int step = 0; step < 9; step++) {
            sum = sum + step;
            System.out.println(sum + "");
        }

    }

    public void printFailureAfterMarker() {
        // The marker precedes the failure line.
        TraceLogger.noteMarker("lhvrzd3_1693364399450");

        try {
            System.out.println("vniwte4 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClockWithMarker() {
        // Reads no clock; it runs the same 0-to-8 summing loop as sumLoop, between two identical
        // marker calls.
        TraceLogger.traceMarker("cdbfmb1_1693364399450");


        int sum = 0;
        for (int step = 0; step < 9; step++) {
            sum = sum + step;
            System.out.println(sum + "");
        }
        TraceLogger.traceMarker("cdbfmb1_1693364399450");

    }

    public Date currentDateSecond() {

        return new Date();
    }

}
