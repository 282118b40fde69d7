/*
 * Constructing it calls each public method once in the constructor's order, producing console
 * lines and app.trace.TraceLogger calls. Three methods compare a saved System.currentTimeMillis
 * reading against fresh reads and print the result, one of them after a traceMarker call. Others
 * print fixed labels, running sums of 0 through 8 or a guarded line. currentDateRecorded returns a
 * Date, taken before its traceRecord call, that the constructor discards.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeTwo {
    public ProbeTwo() {
        printHeader();
        sumUpToEight();
        checkClockFlow();
        checkClockPulse();
        currentDateRecorded();
        printGuarded();
        recordAndNotice();
        printNoticeE();
        printGuardedSecond();
        recordTrailA();
    }

    public void checkClockFlow() {
        long startMillis = System.currentTimeMillis();
        // At most three separate clock reads are made; a backward clock adjustment between the
        // first two selects the time-travelling line.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("efrwpc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("efrwpc2 Time stood still!");
        } else {
            System.out.println("efrwpc2 Ok, time still moving forward");
        }
    }

    public void recordTrailA() {
        // The marker is sent before startMillis is read, so it lies outside the compared readings.
        app.trace.TraceLogger.traceMarker("sugeyc2_1693364399396");
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("jtobsj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("jtobsj9 Time stood still!");
        } else {
            System.out.println("jtobsj9 Ok, time still moving forward");
        }
    }

    public Date currentDateRecorded() {
        // The Date is captured first and the trace follows, so the earlier Date is what gets
        // returned.
        Date date = new Date();
        app.trace.TraceLogger.traceRecord("gwwlxd3_1693364399396");
        return date;
    }

    public void sumUpToEight() {
        int sum = 0;
        // i runs from 0 to 8, so the last total printed is 36, after 0, 1, 3, 6, 10, 15, 21, 28.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printNoticeE() {
        System.out.println("qiljth7 qiljth7");
    }

    public void printGuarded() {
        // Prints on every call; the catch handles only an Exception raised by the print itself.
        try {
            System.out.println("qtaltf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockPulse() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("xbzewd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("xbzewd3 Time stood still!");
        } else {
            System.out.println("xbzewd3 Ok, time still moving forward");
        }
    }

    public void printHeader() {
        System.out.println("xkzsqa0 xkzsqa0");
    }

    public void printGuardedSecond() {
        try {
            System.out.println("xoaizi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordAndNotice() {
        // traceStart is called before the label prints.
        app.trace.TraceLogger.traceStart("nfivwa0_1693364399396");
        System.out.println("zgbgyg6 zgbgyg6");
    }
}
