/*
 * Constructing the object runs four clock comparisons, a Failed line, a tag line and two
 * running-sum sequences in a fixed order, with TraceLogger calls in three of the steps. Each
 * comparison prints under its own prefix, so its output can be told apart from the others. No
 * fields are shared, and the constructor discards the two Date results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class TimingRunner {

    public TimingRunner() {
        checkClock();
        checkRelease();
        checkWallClock();
        createdDate();
        printFailureNotice();
        printMarkedBanner();
        sumSequence();
        markedDate();
        checkClockWithMarkers();
        sumRange();
    }

    /**
     * Prints nine running totals, 0, 1, 3, 6, 10, 15, 21, 28, 36, as i goes from 0 to 8.
     */
    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * A clock set backwards between reads gives the first message. The middle message needs the
     * third, separate reading to equal before.
     */
    public void checkClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("awqbva0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("awqbva0 Time stood still!");
        } else {
            System.out.println("awqbva0 Ok, time still moving forward");
        }
    }

    public Date createdDate() {
        return new Date();
    }

    public void sumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date markedDate() {
        return new Date();
    }

    public void printFailureNotice() {
        try {
            System.out.println("oanroe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkRelease() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("qbdzwb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qbdzwb1 Time stood still!");
        } else {
            System.out.println("qbdzwb1 Ok, time still moving forward");
        }
    }

    /**
     * The timing and section labels are logged only after the comparison message prints.
     */
    public void checkWallClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("thfqgc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("thfqgc2 Time stood still!");
        } else {
            System.out.println("thfqgc2 Ok, time still moving forward");
        }
        TraceLogger.logTiming("tjskfb1_1693364399139");
        TraceLogger.logSection("phbtqc2_1693364399139");
    }

    /**
     * The same marker label is logged before and after, bracketing the clock comparison.
     */
    public void checkClockWithMarkers() {
        TraceLogger.logMarker("atxhkd3_1693364399139");
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("zhunhi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("zhunhi8 Time stood still!");
        } else {
            System.out.println("zhunhi8 Ok, time still moving forward");
        }
        TraceLogger.logMarker("atxhkd3_1693364399139");
    }

    /**
     * The marker is logged after the line prints.
     */
    public void printMarkedBanner() {
        System.out.println("yhngmf5 yhngmf5");
        TraceLogger.logMarker("urtudd3_1693364399139");
    }
}
