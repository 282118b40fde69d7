/*
 * Constructing the object runs ten console checks in a fixed order: two banners, two failure
 * lines, two summing loops, a clock comparison, and two timestamp creations, with marker strings
 * passed to TraceLogger in three of the methods. There are no fields; each method keeps only
 * locals, so call order matters only for the sequence of output.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckI {

    /**
     * Call order here is the order of console lines and marker calls.
     */
    public SelfCheckI() {
        sumLoop();
        printBannerSecond();
        printFailureWithMarker();
        printFailure();
        currentDateWithMarker();
        printBanner();
        checkClock();
        markerWithLoop();
        currentDate();
        sumLoopTwo();
    }

    public void printBanner() {

        System.out.println("axlojf5 axlojf5");
    }

    public Date currentDateWithMarker() {
        // The Date is built before the marker is sent, so its time precedes the marker call.
        Date newDate = new Date();

        TraceLogger.recordMarker("hqfwec2_1693364399450");

        return newDate;
    }

    public void sumLoop() {

        int sum = 0;
        // With i from 0 to 8 the lines read 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void markerWithLoop() {
        // The marker is sent once, before the loop, with no closing marker after it.
        TraceLogger.noteMarker("onaird3_1693364399450");


        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void sumLoopTwo() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void printFailure() {
        try {
            System.out.println("sswzhd3 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClock() {
        long clock = System.currentTimeMillis();
        // Each comparison reads the clock again, so the branches test different instants against
        // clock.
        if (System.currentTimeMillis() < clock) {
            System.out.println("uelyng6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == clock) {

                System.out.println("uelyng6 Time stood still!");
            } else {

                System.out.println("uelyng6 Ok, time still moving forward");
            }
        }
    }

    public Date currentDate() {

        return new Date();
    }

    public void printFailureWithMarker() {
        try {
            System.out.println("vsrklc2 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

        // The marker follows the failure line and is reached even if the print throws, since that
        // exception is caught above.
        TraceLogger.traceMarker("bgzqyb1_1693364399450");
    }

    public void printBannerSecond() {

        System.out.println("xmiesb1 xmiesb1");
    }

}
