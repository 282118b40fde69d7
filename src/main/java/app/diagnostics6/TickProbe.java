/*
 * Prints three tagged 'Failed' lines, three clock comparisons, a nine-line running sum and a
 * marker, and builds two Dates, all from the constructor in its fixed call order with no fields.
 * TraceLogger tags appear after the comparison in checkClockSettle, on both sides of the
 * comparison in checkClockStability, and before the marker in printMarkerTriple.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class TickProbe {

    public TickProbe() {
        reportFailureFinal();
        reportFailure();
        checkClockStability();
        checkClockPeriod();
        reportFailureOnce();
        currentDateAlt();
        printRunningSum();
        currentDate();
        printMarkerTriple();
        checkClockSettle();
    }

    public void checkClockSettle() {
        // t1 is read once; the two tests below each take a fresh reading, so up to three clock
        // reads decide the message.
        long t1 = System.currentTimeMillis();

        // True only if the wall clock stepped back between the reads.
        if (System.currentTimeMillis() < t1) {
            System.out.println("gnzpuj9 Time travelling, woo hoo!");
        } else {
            // With t1 = 7000 and a second read of 7000, a third read of 7000 prints 'stood still'
            // and 7001 prints 'moving forward'.
            if (System.currentTimeMillis() == t1) {
                System.out.println("gnzpuj9 Time stood still!");
            } else {
                System.out.println("gnzpuj9 Ok, time still moving forward");
            }
        }
        TraceLogger.trace("sbilmc2_1693364399545");
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printMarkerTriple() {
        TraceLogger.trace("yqkvyc2_1693364399545");
        TraceLogger.mark("lrqqga0_1693364399545");
        System.out.println("iwgnri8 iwgnri8");
    }

    public Date currentDate() {
        Date result = new Date();
        return result;
    }

    public void reportFailure() {
        // A caught Exception is printed as a stack trace, and the constructor continues with the
        // next call.
        try {
            System.out.println("qsradb1 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockStability() {
        // The same tag is passed again after the comparison, so the pair brackets the printed
        // message.
        TraceLogger.note("cvvned3_1693364399545");
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("sucizc2 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("sucizc2 Time stood still!");
            } else {
                System.out.println("sucizc2 Ok, time still moving forward");
            }
        }
        TraceLogger.note("cvvned3_1693364399545");
    }

    public Date currentDateAlt() {
        Date res = new Date();
        return res;
    }

    public void reportFailureOnce() {
        try {
            System.out.println("wvtmbe4 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockPeriod() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("yqktfd3 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("yqktfd3 Time stood still!");
            } else {
                System.out.println("yqktfd3 Ok, time still moving forward");
            }
        }
    }

    public void reportFailureFinal() {
        try {
            System.out.println("ysfzya0 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
