/*
 * Constructing the object runs a fixed sequence of steps that print clock-comparison messages,
 * running sums, a tagline and a Failed line. Some of those steps place TraceLogger calls before,
 * after or around their output. The class has no fields, so the steps do not affect one another,
 * and the constructor throws away the Date values from currentDate and fetchDate.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class DiagnosticRunner {

    public DiagnosticRunner() {
        checkClockAndLog();
        sumWithMarkers();
        printTagline();
        sumValues();
        sumRange();
        currentDate();
        checkWallClock();
        fetchDate();
        printFailureAndMark();
        checkClock();
    }

    /**
     * The event is logged only after the comparison has printed, so it follows whichever of the
     * three messages appeared.
     */
    public void checkClockAndLog() {
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("cmsgja0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("cmsgja0 Time stood still!");
        } else {
            System.out.println("cmsgja0 Ok, time still moving forward");
        }
        TraceLogger.logEvent("witqma0_1693364399156");
    }

    /**
     * Prints the running totals of 0 through 8, one per line: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTagline() {
        System.out.println("enflkc2 enflkc2");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printFailureAndMark() {
        TraceLogger.logMarker("wgzrhd3_1693364399156");
        TraceLogger.logEvent("hbfqea0_1693364399156");
        try {
            System.out.println("gdcqyi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the same label before and after the loop, so the nine totals sit between two identical
     * trace calls.
     */
    public void sumWithMarkers() {
        TraceLogger.logMarker("cbvhsd3_1693364399156");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.logMarker("cbvhsd3_1693364399156");
    }

    /**
     * The equality branch reads the clock a third time, so a tick after the second read still
     * sends control to the last message.
     */
    public void checkClock() {
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("lraibj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("lraibj9 Time stood still!");
        } else {
            System.out.println("lraibj9 Ok, time still moving forward");
        }
    }

    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkWallClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("rsrhyg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("rsrhyg6 Time stood still!");
        } else {
            System.out.println("rsrhyg6 Ok, time still moving forward");
        }
    }

    public Date fetchDate() {
        return new Date();
    }
}
