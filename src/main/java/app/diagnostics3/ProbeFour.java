/*
 * Creating an instance runs ten probe steps in a fixed order. They are two running-sum loops, a
 * marker line, three clock-ordering checks, two failure lines with trace calls and two Date
 * captures whose values the constructor drops. Fixed strings reach TraceLogger through mark and
 * track. With no fields, nothing a step computes is seen by another step, and console and trace
 * order follow the constructor's sequence.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeFour {

    public ProbeFour() {
        printSumOne();
        getMarkedDate();
        checkClockTwo();
        printSumTwo();
        printMarker();
        checkClockThree();
        checkClock();
        verifyAndReport();
        reportFailureAndVerify();
        getClockDate();
    }

    public void checkClock() {
        // Start is one reading, and each branch then compares a new reading against it. The
        // forward message is the usual outcome. 'Stood still' means the same millisecond, and the
        // first message means a reading below start.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("aikjsg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("aikjsg6 Time stood still!");
        } else {
            System.out.println("aikjsg6 Ok, time still moving forward");
        }
    }

    public void verifyAndReport() {
        TraceLogger.mark("rxncjb1_1693364399910");
        TraceLogger.mark("mngjyb1_1693364399910");
        try {
            System.out.println("jjzcnh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getClockDate() {
        return new Date();
    }

    public void reportFailureAndVerify() {
        // The same string goes to track both before and after the print, so it appears twice
        // around the failure line.
        TraceLogger.track("zckald3_1693364399910");
        try {
            System.out.println("tjrtsi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.track("zckald3_1693364399910");
    }

    public Date getMarkedDate() {
        // The Date is captured before the two trace calls, so the returned instant precedes them.
        Date now = new Date();
        TraceLogger.mark("alekfb1_1693364399910");
        TraceLogger.track("moncod3_1693364399910");

        return now;
    }

    public void printSumOne() {
        int sum = 0;

        // Loop bound 9 gives running totals 0, 1, 3, 6, 10, 15, 21, 28, 36, printed one per line.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void printSumTwo() {
        int sum = 0;

        for (int k = 0; k < 9; k++) {
            sum += k ;
            System.out.println(sum + "");
        }
    }

    public void printMarker() {
        System.out.println("vptgee4 vptgee4");
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("wdrlnc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("wdrlnc2 Time stood still!");
        } else {
            System.out.println("wdrlnc2 Ok, time still moving forward");
        }
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zdtsof5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zdtsof5 Time stood still!");
        } else {
            System.out.println("zdtsof5 Ok, time still moving forward");
        }
    }

}
