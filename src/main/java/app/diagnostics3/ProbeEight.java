/*
 * Constructing the class prints a fixed sequence of console probes. The sequence covers two
 * running-sum loops, a marker line, a failure line and three clock-ordering checks. Three
 * current-time Date captures are taken and discarded by the constructor, and fixed strings are
 * passed to TraceLogger along the way. No fields exist, so the methods share no state. The
 * constructor's call order alone decides the order of printed lines and trace calls.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeEight {

    public ProbeEight() {
        verifyAndSum();
        verifyAndSumTwo();
        printMarkerAndVerify();
        getCheckDate();
        getStartDate();
        reportFailure();
        checkClockOne();
        checkClockTwo();
        checkClockThree();
        getEndDate();
    }

    public Date getStartDate() {
        return new Date();
    }


    public void reportFailure() {
        // If the print throws, the exception is caught and its stack trace printed, so
        // construction carries on to the next step.
        try {
            System.out.println("dsrcef5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getCheckDate() {
        return new Date();
    }

    public void checkClockOne() {
        // The first reading becomes start, and each branch test reads the clock again. Normally
        // the later reading is larger, so the last branch prints. The 'stood still' line needs a
        // reading in the same millisecond as start. The first line needs the system clock to be
        // set back between reads.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("jchnfg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("jchnfg6 Time stood still!");
        } else {
            System.out.println("jchnfg6 Ok, time still moving forward");
        }
    }

    public void verifyAndSum() {
        TraceLogger.record("xohdsa0_1693364399841");
        int sum = 0;

        // Adds 0 through 8 and prints the total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void verifyAndSumTwo() {
        TraceLogger.record("gnwmsa0_1693364399841");
        int sum = 0;

        for (int k = 0; k < 9; k++) {
            sum += k ;
            System.out.println(sum + "");
        }
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pevjph7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pevjph7 Time stood still!");
        } else {
            System.out.println("pevjph7 Ok, time still moving forward");
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public void printMarkerAndVerify() {
        TraceLogger.note("bbkgwc2_1693364399841");
        System.out.println("wepwcc2 wepwcc2");
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("xtxqqi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("xtxqqi8 Time stood still!");
        } else {
            System.out.println("xtxqqi8 Ok, time still moving forward");
        }
    }

}
