/*
 * Constructing the object runs ten console checks in a fixed order: a helper banner, three
 * identical summing loops, banner and failure lines, one clock comparison, and two timestamp
 * creations. Several methods pass marker strings to TraceLogger before or around their printing.
 * There are no fields; every method uses only locals, so nothing carries over between calls.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckG {

    /**
     * The order of these calls sets the order of console lines and marker calls.
     */
    public SelfCheckG() {
        printHelperBanner();
        sumLoop();
        printBannerWithMarkers();
        printFailureWithMarkers();
        sumLoopTwo();
        printBanner();
        sumLoopThree();
        checkClock();
        currentDateTwo();
        currentDate();
    }

    public Date currentDate() {

        return new Date();
    }

    public void printFailureWithMarkers() {
        // Both markers go out before the failure line is printed.
        TraceLogger.noteMarker("fdthud3_1693364399499");

        TraceLogger.recordMarker("rgktoc2_1693364399499");

        try {
            System.out.println("mlyzzd3 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public Date currentDateTwo() {

        return new Date();
    }

    public void printBanner() {

        System.out.println("pgvyyf5 pgvyyf5");
    }

    public void sumLoop() {

        int sum = 0;
        // With i running 0 through 8, the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void printHelperBanner() {
        TraceLogger.recordMarker("hlwxyc2_1693364399499");

        TraceLogger.noteMarker("crtytd3_1693364399499");

        System.out.println("tthkka0 tthkka0");
    }

    public void sumLoopTwo() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void sumLoopThree() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Each comparison takes its own clock reading, so the three branches can see different
        // instants; an unchanged reading in the equality test gives the middle message.
        if (System.currentTimeMillis() < start) {

            System.out.println("xgsphh7 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("xgsphh7 Time stood still!");
            } else {
                System.out.println("xgsphh7 Ok, time still moving forward");
            }
        }
    }

    public void printBannerWithMarkers() {
        TraceLogger.recordMarker("tgebgc2_1693364399499");

        System.out.println("xxefhc2 xxefhc2");
        // The marker sent before the banner is repeated after it, bracketing the printed line.
        TraceLogger.recordMarker("tgebgc2_1693364399499");


    }

}
