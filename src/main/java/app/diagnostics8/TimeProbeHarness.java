/*
 * Prints two running-sum sequences, a "Failed" line and a bracketed marker line, runs three
 * clock-direction checks and creates three Date objects, all in the order set by the constructor.
 * The constructor is declared in the middle of the class, but it still runs every other method.
 * Several steps send tags to TraceLogger around their work. No fields exist, so each method stands
 * alone.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeProbeHarness {


    public void checkClockDirection() {
        // Each test reads the clock anew, so the equal test compares t0 with a read taken after
        // the less-than test.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("cntpwi8 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("cntpwi8 Time stood still!");
        else
            System.out.println("cntpwi8 Ok, time still moving forward");
    }

    public Date recordDateStamp() {
        // The Date is captured before the record call, so its time precedes that trace entry.
        Date date = new Date();
        TraceLogger.record( "memptc2_1693364399414" );
        return date;
    }

    public void printFailureNote() {
        try {
            System.out.println("grufte4 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date timedDateStamp() {
        // The same tag is noted on both sides of the Date creation, so the entries bracket the
        // moment the Date holds.
        TraceLogger.note( "hfiheb1_1693364399414" );
        Date date = new Date();
        TraceLogger.note( "hfiheb1_1693364399414" );
        return date;
    }

    public void verifyClockSteady() {
        // The last step of the constructor, with the same three outcomes as the other clock
        // checks.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("ljknqj9 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("ljknqj9 Time stood still!");
        else
            System.out.println("ljknqj9 Ok, time still moving forward");
    }

    public TimeProbeHarness() {
        super();
        // Ten steps in all; the first prints nine sum lines, 0 through 36, before any trace tag is
        // sent.
        printRunningSum();
        recordDateStamp();
        trackClockDrift();
        currentDate();
        printFailureNote();
        printRunningTotal();
        printMarkerBracketed();
        timedDateStamp();
        checkClockDirection();
        verifyClockSteady();
    }

    public void printMarkerBracketed() {
        // Identical mark calls before and after the print frame the single marker line.
        TraceLogger.mark( "vqdjta0_1693364399414" );
        System.out.println("lvwthg6 lvwthg6");
        TraceLogger.mark( "vqdjta0_1693364399414" );
    }

    public void trackClockDrift() {
        // Despite its name, this method only prints one of the three clock messages and keeps no
        // value between calls.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("rlopyc2 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("rlopyc2 Time stood still!");
        else
            System.out.println("rlopyc2 Ok, time still moving forward");
    }

    public void printRunningSum() {
        // Nine totals are printed: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    public void printRunningTotal() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
