/*
 * Construction triggers ten steps in order. They are two failure lines, one clock-ordering check,
 * two marker lines, two running-sum loops and three Date captures that are not kept. Some steps
 * pass fixed strings to TraceLogger after their printing. No fields are declared, so the steps are
 * independent apart from the order the constructor imposes on their output.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeOne {

    public ProbeOne() {
        reportFailure();
        verifyFirstBatch();
        checkClockAndVerify();
        getStartTime();
        printMarkerOne();
        printSumAndVerify();
        printRunningSum();
        printMarkerTwo();
        getEndTime();
        getCheckTime();
    }

    public Date getStartTime() {
        return new Date();
    }


    public void printRunningSum() {
        int sum = 0;

        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }
    }

    public void verifyFirstBatch() {

        // Any exception from the print is caught and its stack trace printed. The note and record
        // calls after the block then still run.
        try {
            System.out.println("kbezub1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

        TraceLogger.note("jambic2_1693364399846");
        TraceLogger.record("qvibfa0_1693364399846");
    }


    public Date getEndTime() {
        return new Date();
    }

    public void checkClockAndVerify() {
        // Branch tests each take their own reading against start. The track and mark calls run
        // afterwards whichever message was printed.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("ppyudc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ppyudc2 Time stood still!");
        } else {
            System.out.println("ppyudc2 Ok, time still moving forward");
        }
        TraceLogger.track("psgnud3_1693364399846");
        TraceLogger.mark("tqhpab1_1693364399846");


    }

    public Date getCheckTime() {
        return new Date();
    }

    public void printMarkerOne() {
        System.out.println("shlywe4 shlywe4");
    }

    public void printMarkerTwo() {
        System.out.println("sktfsh7 sktfsh7");
    }


    public void printSumAndVerify() {
        int sum = 0;

        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36. The two note calls run only once the loop is
        // done.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }

        TraceLogger.note("cvbnkc2_1693364399846");
        TraceLogger.note("tejhgc2_1693364399846");
    }

    public void reportFailure() {
        try {
            System.out.println("zygoea0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
