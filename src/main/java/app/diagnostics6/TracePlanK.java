/*
 * Building a TracePlanK runs ten steps in a fixed order: running sums, a failure line, three clock
 * checks, an echo and two Date-returning steps that call TraceLogger. The class keeps no fields,
 * so each check or print stands alone and only the call order links them. The three clock checks
 * each take their own readings, so their outcomes can differ within one construction. The last
 * step sends the same start identifier twice around its clock check.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanK {

    public TracePlanK() {
        printRunningSumAlt();
        printFailureOne();
        printRunningSum();
        sendAndCurrentDateFirst();
        currentDate();
        checkClock();
        checkClockAlt();
        printEchoFirst();
        sendAndCurrentDateSecond();
        checkClockAndSend();
    }

    /**
     * recordStart is called with the same identifier before the clock is read and again after the
     * message prints. Between them, same-millisecond readings print the still message and later
     * ones the forward message.
     */
    public void checkClockAndSend() {
        TraceLogger.recordStart("nbmnib1_1693364399547");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("eetstj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("eetstj9 Time stood still!");
        } else {
            System.out.println("eetstj9 Ok, time still moving forward");
        }
        TraceLogger.recordStart("nbmnib1_1693364399547");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * recordEnd runs before the Date is created, so the returned time follows the logger call.
     */
    public Date sendAndCurrentDateSecond() {
        TraceLogger.recordEnd("zaiutc2_1693364399547");
        Date date = new Date();
        return date;
    }

    /**
     * Nine printed totals from adding i = 0..8 one by one: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printRunningSum() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void printEchoFirst() {
        System.out.println("qniwdh7 qniwdh7");
    }

    public void printFailureOne() {
        try {
            System.out.println("umppkb1 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Reads start, then compares fresh readings with it; checkClockAlt repeats the same test with
     * its own tag and readings.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("uyawlf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("uyawlf5 Time stood still!");
        } else {
            System.out.println("uyawlf5 Ok, time still moving forward");
        }
    }

    public void printRunningSumAlt() {
        int i = 0, sum = 0;
        while (i < 9) {
            sum += i++;
            System.out.println("" + sum);
        }
    }

    public void checkClockAlt() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("yrckvg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("yrckvg6 Time stood still!");
        } else {
            System.out.println("yrckvg6 Ok, time still moving forward");
        }
    }

    /**
     * The Date is created before recordEvent and recordStart, so it holds the time before both
     * calls.
     */
    public Date sendAndCurrentDateFirst() {
        Date date = new Date();
        TraceLogger.recordEvent("eqpqqa0_1693364399547");
        TraceLogger.recordStart("aehddb1_1693364399547");
        return date;
    }
}
