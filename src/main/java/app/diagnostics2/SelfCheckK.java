/*
 * Constructing the object runs ten checks in a fixed order: a banner, three clock comparisons, and
 * six timestamp creations, with markers passed to TraceLogger in three methods. There are no
 * summing loops or failure lines here and no fields, so each call stands alone and order affects
 * only the sequence of output.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckK {

    /**
     * Each call runs once during construction, in the order listed.
     */
    public SelfCheckK() {
        currentDateWithMarkers();
        printBanner();
        checkClock();
        currentDateFourth();
        currentDateSecond();
        currentDateAfterMarkers();
        checkClockSecond();
        currentDateThird();
        checkClockWithMarker();
        currentDate();
    }

    public Date currentDate() {

        return new Date();
    }

    public void checkClock() {
        long passClock = System.currentTimeMillis();
        // Each test reads the clock again, so the equality check compares a third reading with
        // passClock.
        if (System.currentTimeMillis() < passClock) {
            System.out.println("aowczc2 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == passClock) {

                System.out.println("aowczc2 Time stood still!");
            } else {
                System.out.println("aowczc2 Ok, time still moving forward");
            }
        }
    }

    public Date currentDateSecond() {

        return new Date();
    }

    public Date currentDateWithMarkers() {
        // The Date is created before both markers are sent.
        Date date = new Date();

        TraceLogger.recordMarker("evyydc2_1693364399463");

        TraceLogger.logMarker("eaygga0_1693364399463");

        return date;
    }

    public void printBanner() {

        System.out.println("mjvsrb1 mjvsrb1");
    }

    public void checkClockWithMarker() {
        // The marker is sent before the first clock reading.
        TraceLogger.logMarker("gkwuma0_1693364399462");


        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("nxnqxi8 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("nxnqxi8 Time stood still!");
            } else {
                System.out.println("nxnqxi8 Ok, time still moving forward");
            }
        }
    }

    public void checkClockSecond() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {

            System.out.println("ojlssg6 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {

                System.out.println("ojlssg6 Time stood still!");
            } else {

                System.out.println("ojlssg6 Ok, time still moving forward");
            }
        }
    }

    public Date currentDateThird() {

        return new Date();
    }

    public Date currentDateAfterMarkers() {
        // The same marker precedes and follows the Date's creation, bracketing it.
        TraceLogger.traceMarker("arbbtb1_1693364399463");


        Date date = new Date();
        TraceLogger.traceMarker("arbbtb1_1693364399463");


        return date;
    }

    public Date currentDateFourth() {

        return new Date();
    }

}
