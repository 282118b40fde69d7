/*
 * Constructing the object runs ten checks in a fixed order: a failure line, two banners, four
 * clock comparisons, and three timestamp creations, with marker strings passed to TraceLogger in
 * three methods. No fields exist; each method uses only locals, so nothing carries over between
 * calls and the order matters only for the sequence of lines and marker calls.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckK2 {

    /**
     * Reordering these calls reorders the printed output and marker calls.
     */
    public SelfCheckK2() {
        printFailure();
        checkClockWithMarkers();
        printBanner();
        checkClock();
        printBannerSecond();
        currentDate();
        currentDateWithMarkers();
        currentDateSecond();
        checkClockSecond();
        checkClockThird();
    }

    public Date currentDate() {

        return new Date();
    }

    public Date currentDateWithMarkers() {
        // Both markers are sent before the Date is built, so its time follows them.
        TraceLogger.noteMarker("lhwivd3_1693364399495");


        TraceLogger.logMarker("ommdxa0_1693364399495");

        return new Date();
    }

    public void printBanner() {

        System.out.println("issloc2 issloc2");
        // Here the markers come after the banner line, unlike printBannerSecond, which sends none.
        TraceLogger.logMarker("sexuoa0_1693364399495");

        TraceLogger.noteMarker("hxkoxd3_1693364399495");

    }

    public void checkClock() {
        long start = System.currentTimeMillis();
        // Each comparison takes a fresh clock reading; the equality test uses a third reading
        // against start.
        if (System.currentTimeMillis() < start) {

            System.out.println("khuigd3 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("khuigd3 Time stood still!");
            } else {
                System.out.println("khuigd3 Ok, time still moving forward");
            }
        }
    }

    public void printFailure() {
        // An exception from the print is reported with a stack trace instead of escaping the
        // constructor.
        try {
            System.out.println("llioia0 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void checkClockWithMarkers() {
        // Two different markers are sent before start is read, so both precede every clock
        // reading.
        TraceLogger.recordMarker("udgajc2_1693364399495");


        TraceLogger.recordMarker("ttobrc2_1693364399495");

        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("mqtmzb1 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("mqtmzb1 Time stood still!");
            } else {

                System.out.println("mqtmzb1 Ok, time still moving forward");
            }
        }
    }

    public Date currentDateSecond() {

        return new Date();
    }

    public void checkClockSecond() {
        long start = System.currentTimeMillis();
        // Same three-way test as checkClock, with its own message prefix and no markers.
        if (System.currentTimeMillis() < start) {

            System.out.println("omdfvi8 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("omdfvi8 Time stood still!");
            } else {

                System.out.println("omdfvi8 Ok, time still moving forward");
            }
        }
    }

    public void checkClockThird() {
        long start = System.currentTimeMillis();
        // Same three-way test again with a different prefix; each branch compares a fresh reading
        // with start.
        if (System.currentTimeMillis() < start) {

            System.out.println("rumulj9 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("rumulj9 Time stood still!");
            } else {
                System.out.println("rumulj9 Ok, time still moving forward");
            }
        }
    }

    public void printBannerSecond() {

        System.out.println("zzfpqe4 zzfpqe4");
    }

}
