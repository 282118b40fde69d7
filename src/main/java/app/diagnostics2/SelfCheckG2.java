/*
 * Constructing the object runs ten checks in a fixed order: two clock comparisons, four failure
 * lines, a banner, a summing loop, a timestamp creation, and markers passed to TraceLogger around
 * some of them. Marker calls sit before the printing in some methods and after it in others, so
 * the relative order of marker calls and console lines depends on which method issues them. No
 * fields exist, and every method works on locals only.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckG2 {

    /**
     * Changing the order of these calls changes the order of the printed lines and marker calls.
     */
    public SelfCheckG2() {
        checkClockAndMarkers();
        printFailure();
        sumLoop();
        printFailureSecond();
        currentDate();
        checkClockSecond();
        printBanner();
        printFailureAndMarkers();
        printFailureThird();
        printFailureWithMarkers();
    }

    public void printBanner() {

        System.out.println("alerbg6 alerbg6");
    }

    public void printFailure() {
        // Any exception from the print is reported with its stack trace rather than thrown out of
        // the constructor.
        try {
            System.out.println("enxkib1 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClockAndMarkers() {
        // Both markers are sent before the first clock reading, so their calls do not fall between
        // the readings being compared.
        TraceLogger.traceMarker("camqsb1_1693364399463");

        TraceLogger.recordMarker("jupsfc2_1693364399463");

        long start = System.currentTimeMillis();
        // The clock is read again for each test; the equality check uses a third reading, so the
        // two tests can see different instants.
        if (System.currentTimeMillis() < start) {

            System.out.println("ltimja0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("ltimja0 Time stood still!");
            } else {
                System.out.println("ltimja0 Ok, time still moving forward");
            }
        }
    }

    public void printFailureWithMarkers() {
        try {
            System.out.println("qchnqj9 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // Here the markers follow the failure line, whereas printFailureAndMarkers sends its
        // markers before its line.
        TraceLogger.noteMarker("qfjwvd3_1693364399463");

        TraceLogger.noteMarker("iqlzvd3_1693364399463");
    }

    public void printFailureSecond() {
        try {
            System.out.println("rsgqxd3 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void printFailureAndMarkers() {
        TraceLogger.logMarker("itktqa0_1693364399463");


        TraceLogger.traceMarker("awiuob1_1693364399463");

        try {
            System.out.println("taohah7 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void printFailureThird() {
        try {
            System.out.println("tbllzi8 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClockSecond() {
        long start = System.currentTimeMillis();
        // Same three-way test as checkClockAndMarkers with a different message prefix and no
        // markers.
        if (System.currentTimeMillis() < start) {
            System.out.println("urikof5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("urikof5 Time stood still!");
            } else {
                System.out.println("urikof5 Ok, time still moving forward");
            }
        }
    }

    public Date currentDate() {

        return new Date();
    }

    public void sumLoop() {

        int sum = 0;
        // For i from 0 to 8 the printed running totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

}
