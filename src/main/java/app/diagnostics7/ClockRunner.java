/*
 * Constructing the object fires clock comparisons, fixed print lines, a running sum and
 * TraceLogger calls in the order the constructor lists. Five of its methods read
 * System.currentTimeMillis and print one of three messages depending on how later readings compare
 * with the first. Each of those methods uses its own prefix, so an output line can be matched to
 * the method that printed it. The class holds no state, and the constructor discards currentDate's
 * result.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockRunner {

    public ClockRunner() {
        checkClock();
        printGreeting();
        checkRelease();
        checkWallClock();
        checkClockWithMarkers();
        currentDate();
        printErrorNotice();
        printSignoff();
        checkClockAndSync();
        sumValues();
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * A later reading cannot normally be smaller, so the first branch needs the wall clock to be
     * set back between reads. The middle branch needs the separate equality reading to still equal
     * the first.
     */
    public void checkClock() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("bmfhma0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("bmfhma0 Time stood still!");
        } else {
            System.out.println("bmfhma0 Ok, time still moving forward");
        }
    }

    /**
     * Prints nine running totals of 0 through 8, the last being 36.
     */
    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * Both labels are logged after the message, whichever branch printed it.
     */
    public void checkClockAndSync() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("fszaji8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("fszaji8 Time stood still!");
        } else {
            System.out.println("fszaji8 Ok, time still moving forward");
        }
        TraceLogger.logSection("dnejhc2_1693364399140");
        TraceLogger.logSection("ozizcc2_1693364399140");
    }

    public void printGreeting() {
        System.out.println("fzcdzb1 fzcdzb1");
    }

    public void printErrorNotice() {
        try {
            System.out.println("jsadcg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkRelease() {
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("nlkzec2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("nlkzec2 Time stood still!");
        } else {
            System.out.println("nlkzec2 Ok, time still moving forward");
        }
    }

    public void checkWallClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("trvgmd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("trvgmd3 Time stood still!");
        } else {
            System.out.println("trvgmd3 Ok, time still moving forward");
        }
    }

    /**
     * The same label is logged before and after, bracketing the comparison and its printed line.
     */
    public void checkClockWithMarkers() {
        TraceLogger.logMarker("gukxdd3_1693364399140");
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            System.out.println("uafzze4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("uafzze4 Time stood still!");
        } else {
            System.out.println("uafzze4 Ok, time still moving forward");
        }
        TraceLogger.logMarker("gukxdd3_1693364399140");
    }

    /**
     * The timing label and then the event label are logged before the line prints.
     */
    public void printSignoff() {
        TraceLogger.logTiming("ocmmgb1_1693364399140");
        TraceLogger.logEvent("otvrda0_1693364399140");
        System.out.println("wegfwh7 wegfwh7");
    }
}
