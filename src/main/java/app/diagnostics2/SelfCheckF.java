/*
 * Constructing the object runs a fixed series of console self-checks: the constructor calls each
 * method once, in the listed order, so creating an instance is what produces all the output. The
 * methods print banner and failure lines, sample the wall clock to report whether it went
 * backward, stood still or advanced, run a short summing loop, and pass marker strings to
 * TraceLogger at set points. No fields exist; every method works only with locals, so call order
 * affects only the sequence of printed lines and marker calls.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckF {

    /**
     * The order of these calls is the order of the console lines and marker calls; reordering them
     * reorders the output.
     */
    public SelfCheckF() {
        printBanner();
        checkClock();
        currentDate();
        checkClockTick();
        printFailure();
        printFailureSetup();
        checkClockWithMarkers();
        printFailureRetry();
        sumWithMarkers();
        currentDateCopy();
    }

    public void printFailure() {
        // An exception from the print is caught and reported with its stack trace, so it does not
        // propagate out of the constructor.
        try {
            System.out.println("bkmkwe4 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void sumWithMarkers() {
        TraceLogger.noteMarker("dfsuad3_1693364399498");


        // The total is printed after each addition; for i from 0 to 8 the lines are 0, 1, 3, 6,
        // 10, 15, 21, 28, 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

        // The same marker as at entry, so the loop's printed lines fall between two identical
        // marker calls.
        TraceLogger.noteMarker("dfsuad3_1693364399498");

    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Each test reads the clock again, so the equality check below compares a third reading
        // with start, not the one tested here; if both later reads land in start's millisecond,
        // the middle message prints.
        if (System.currentTimeMillis() < start) {
            System.out.println("ikhplb1 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("ikhplb1 Time stood still!");
            } else {

                System.out.println("ikhplb1 Ok, time still moving forward");
            }
        }
        // Both markers follow the clock message, whichever branch ran.
        TraceLogger.traceMarker("zrkbwb1_1693364399498");
        TraceLogger.logMarker("uocuda0_1693364399498");
    }

    public void printFailureRetry() {
        try {
            System.out.println("kovmyh7 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void printFailureSetup() {
        try {
            System.out.println("ladirf5 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("ncstjd3 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("ncstjd3 Time stood still!");
            } else {
                System.out.println("ncstjd3 Ok, time still moving forward");
            }
        }
    }

    public void checkClockWithMarkers() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("rpoffg6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("rpoffg6 Time stood still!");
            } else {
                System.out.println("rpoffg6 Ok, time still moving forward");
            }
        }
        TraceLogger.traceMarker("rsibjb1_1693364399498");

        TraceLogger.noteMarker("mltiqd3_1693364399498");

    }

    public Date currentDate() {

        return new Date();
    }

    public Date currentDateCopy() {

        return new Date();
    }

    public void printBanner() {

        System.out.println("xesqsa0 xesqsa0");
    }

}
