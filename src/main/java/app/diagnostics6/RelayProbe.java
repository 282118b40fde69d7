/*
 * Prints a nine-line running sum, four markers, a clock comparison and a tagged 'Failed' line, and
 * builds three Dates, all from the constructor in its fixed call order with no fields. TraceLogger
 * tags come after the output in printRunningSum and reportFailure, and after the Date is built in
 * stampDate.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class RelayProbe {

    public RelayProbe() {
        printRunningSum();
        printOpeningMarker();
        checkClockDirection();
        stampDate();
        currentDate();
        printMiddleMarker();
        currentDateAlt();
        printLateMarker();
        reportFailure();
        printClosingMarker();
    }

    public Date currentDate() {
        Date res = new Date();
        return res;
    }

    public void printOpeningMarker() {
        System.out.println("bspjlb1 bspjlb1");
    }

    public void reportFailure() {
        // The catch prints a stack trace and falls through, so the two tags below run whether or
        // not println threw.
        try {
            System.out.println("irtlci8 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        TraceLogger.trace("pilonc2_1693364399520");
        TraceLogger.record("grlydb1_1693364399520");
    }

    public void printMiddleMarker() {
        System.out.println("opzbxf5 opzbxf5");
    }

    public void printLateMarker() {
        System.out.println("qfsqhh7 qfsqhh7");
    }

    public void checkClockDirection() {
        long t1 = System.currentTimeMillis();

        // Only a backward wall-clock step between the reads makes this true.
        if (System.currentTimeMillis() < t1) {
            System.out.println("tgplcc2 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("tgplcc2 Time stood still!");
            } else {
                System.out.println("tgplcc2 Ok, time still moving forward");
            }
        }
    }

    public void printRunningSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, then passes its tags.
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("cuvata0_1693364399520");
        TraceLogger.record("xefiab1_1693364399520");
    }

    public Date currentDateAlt() {
        Date res = new Date();
        return res;
    }

    public Date stampDate() {
        Date res = new Date();
        TraceLogger.record("rsugjb1_1693364399520");
        TraceLogger.record("cxrrqb1_1693364399520");
        return res;
    }

    public void printClosingMarker() {
        System.out.println("wsnhoj9 wsnhoj9");
    }
}
