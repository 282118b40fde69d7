/*
 * Runs a fixed series of console diagnostics when constructed: three clock checks, three "Failed"
 * messages, three running-sum printouts and one Date creation, with fixed tags handed to
 * TraceLogger in some of them. No fields exist, so nothing is shared between calls and each method
 * can be called on its own in any order.
 */
package app.diagnostics;

import java.util.Date;

import app.trace.TraceLogger;

public class ClockAndSumReporterA {

    /**
     * Calls each of the ten methods once in this fixed order, so the console output always appears
     * in this sequence on construction.
     */
    public ClockAndSumReporterA() {
        currentDate();
        checkClockSecond();
        printSumOnly();
        checkClockFirst();
        reportFailureThird();
        reportFailureSecond();
        printSumAndReport();
        reportFailure();
        printSumAndRecord();
        checkClockThird();
    }

    public void printSumAndReport() {
        // Prints the running total after each addition for i from 0 to 8, giving 0, 1, 3, 6, 10,
        // 15, 21, 28, 36 on nine lines.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        // Both tags are sent only after all nine totals have printed.
        TraceLogger.trace("hqqrxd3_1693364399244");
        TraceLogger.mark("olauaa0_1693364399244");
    }

    public void reportFailure() {
        try {
            System.out.println("dnxnxh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void printSumOnly() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public void reportFailureSecond() {
        try {
            System.out.println("hfksaf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns a new Date holding the time of the call.
     */
    public Date currentDate() {
        Date now = new Date();
        return now;
    }

    public void reportFailureThird() {
        try {
            System.out.println("jctqse4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public void checkClockFirst() {
        // The clock is read again in each comparison, so the message depends on how a later
        // reading relates to this one: earlier prints time travelling, equal (same millisecond)
        // prints stood still, later prints moving forward.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("ogevsd3 Time travelling, woo hoo!");
        } else {
            // This test takes a fresh, third reading rather than reusing the one from the first
            // test.
            if (System.currentTimeMillis() == time) {
                System.out.println("ogevsd3 Time stood still!");
            } else {
                System.out.println("ogevsd3 Ok, time still moving forward");
            }
        }
    }

    public void checkClockSecond() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("orscnb1 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("orscnb1 Time stood still!");
            } else {
                System.out.println("orscnb1 Ok, time still moving forward");
            }
        }
    }

    public void printSumAndRecord() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        TraceLogger.log("dvgqfb1_1693364399244");
        TraceLogger.trace("aymfed3_1693364399244");
    }

    public void checkClockThird() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("zrasfj9 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("zrasfj9 Time stood still!");
            } else {
                System.out.println("zrasfj9 Ok, time still moving forward");
            }
        }
        // Logged after whichever of the three messages was printed.
        TraceLogger.log("eiubeb1_1693364399244");
    }


}
