/*
 * Constructing the object runs ten console checks in a fixed order: banner and failure lines,
 * three identical summing loops, two timestamp creations, and marker strings passed to TraceLogger
 * in three of the methods. There are no fields; each method uses only locals, so call order
 * matters only for the sequence of output.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckH {

    /**
     * Calls run once each, in this order, when the object is created.
     */
    public SelfCheckH() {
        printBannerWithMarkers();
        printFailure();
        sumLoopTwo();
        sumLoopThree();
        printFailureSecond();
        printBanner();
        markersAndBanner();
        currentDateWithMarker();
        sumLoop();
        currentDate();
    }

    public void printBannerWithMarkers() {
        TraceLogger.recordMarker("szdbgc2_1693364399447");

        System.out.println("bapida0 bapida0");

        // The same marker as before the banner, so the printed line sits between two identical
        // marker calls.
        TraceLogger.recordMarker("szdbgc2_1693364399447");

    }

    public Date currentDateWithMarker() {
        // The marker is sent before the Date is built, so the returned time is taken after it.
        TraceLogger.traceMarker("twvvgb1_1693364399447");

        return new Date();
    }

    public void sumLoop() {

        int sum = 0;
        // Prints the running total for i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void printFailure() {
        try {
            System.out.println("hvlajb1 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void sumLoopTwo() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public Date currentDate() {

        return new Date();
    }

    public void printBanner() {

        System.out.println("qodspf5 qodspf5");
    }

    public void printFailureSecond() {
        try {
            System.out.println("rarbre4 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void markersAndBanner() {

        // Both markers precede the banner line printed below.
        TraceLogger.noteMarker("zwfied3_1693364399447");


        TraceLogger.noteMarker("emuged3_1693364399447");


        System.out.println("vdhrtg6 vdhrtg6");


    }

    public void sumLoopThree() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

}
