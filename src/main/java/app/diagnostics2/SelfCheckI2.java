/*
 * Constructing the object runs ten checks in a fixed order: two banners, two failure lines, two
 * clock comparisons, and four timestamp creations, three of those methods also passing marker
 * strings to TraceLogger. No summing loops appear here, and there are no fields; each method uses
 * only locals, so the order only shapes the output sequence.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckI2 {

    /**
     * The order of these calls is the order in which lines print and markers are sent.
     */
    public SelfCheckI2() {
        printBanner();
        currentDateSecond();
        currentDate();
        printFailure();
        printFailureSecond();
        currentDateAfterMarkers();
        checkClockSecond();
        printBannerWithMarkers();
        currentDateWithMarkers();
        checkClock();
    }

    public void printBannerWithMarkers() {
        // Both markers precede the banner line.
        TraceLogger.logMarker("ymteka0_1693364399464");

        TraceLogger.noteMarker("hqwsjd3_1693364399464");

        System.out.println("aendah7 aendah7");
    }

    public void printBanner() {

        System.out.println("brkdqa0 brkdqa0");
    }

    public void printFailure() {
        // An exception from the print is caught and its stack trace printed, so construction
        // continues.
        try {
            System.out.println("fesqtd3 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public Date currentDate() {

        return new Date();
    }

    public Date currentDateWithMarkers() {
        // The same marker is sent before and after the Date is built, bracketing its creation.
        TraceLogger.traceMarker("dlblyb1_1693364399464");

        Date newDate = new Date();
        TraceLogger.traceMarker("dlblyb1_1693364399464");

        return newDate;
    }

    public Date currentDateSecond() {

        return new Date();
    }

    public void printFailureSecond() {
        try {
            System.out.println("nzjqbe4 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public Date currentDateAfterMarkers() {
        // Two different markers go out before the Date is built, so its time follows both.
        TraceLogger.noteMarker("nbowdd3_1693364399464");

        TraceLogger.noteMarker("uoqhfd3_1693364399464");

        return new Date();
    }

    public void checkClock() {
        long timer = System.currentTimeMillis();
        // The clock is sampled afresh for each test; the equality check uses a third reading
        // compared with timer.
        if (System.currentTimeMillis() < timer) {

            System.out.println("usntoj9 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == timer) {

                System.out.println("usntoj9 Time stood still!");
            } else {
                System.out.println("usntoj9 Ok, time still moving forward");
            }
        }
    }

    public void checkClockSecond() {
        long timer = System.currentTimeMillis();
        if (System.currentTimeMillis() < timer) {

            System.out.println("wbsxzg6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == timer) {

                System.out.println("wbsxzg6 Time stood still!");
            } else {
                System.out.println("wbsxzg6 Ok, time still moving forward");
            }
        }
    }

}
