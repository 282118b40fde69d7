/*
 * Construction prints a fixed sequence to standard output: one "Failed" line, three
 * clock-direction verdicts, two running-sum runs and a marker pair. It also calls three
 * Date-producing methods and drops their results. Tracer calls bracket the marker print and the
 * Date creation in captureDate, and one precedes a clock check. There are no fields, so nothing
 * carries over between calls or instances.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class DateReporter {
    public DateReporter() {
        printFailureBrief();
        currentTimestamp();
        probeAndCheckClock();
        runSumSequence();
        currentDate();
        checkClockStability();
        emitSandwichMarker();
        captureDate();
        runSecondSum();
        checkClockOrder();
    }

    public void printFailureBrief() {
        try {
            System.out.println("cbldoa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date captureDate() {
        // The same tag is noted on both sides of the Date creation. The Date is built between the
        // two calls and returned after the second.
        Tracer.note("kbotob1_1693364399606");
        Date date = new Date();
        Tracer.note("kbotob1_1693364399606");
        return date;
    }

    public void checkClockOrder() {
        // First reading. The comparisons below each take another, so one call can use up to three
        // readings in all.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("dtalyj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("dtalyj9 Time stood still!");
        } else {
            System.out.println("dtalyj9 Ok, time still moving forward");
        }
    }

    public void probeAndCheckClock() {
        // Runs before the first clock reading, so any time Tracer.mark spends is not part of the
        // compared interval.
        Tracer.mark("rmuzma0_1693364399606");
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("gnzzqc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("gnzzqc2 Time stood still!");
        } else {
            System.out.println("gnzzqc2 Ok, time still moving forward");
        }
    }

    public void runSumSequence() {
        int sum = 0;
        // The loop prints the cumulative sums 0, 1, 3, 6, 10, 15, 21, 28, 36 for i from 0 to 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockStability() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("qqjzxf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("qqjzxf5 Time stood still!");
        } else {
            System.out.println("qqjzxf5 Ok, time still moving forward");
        }
    }

    public void emitSandwichMarker() {
        // Recorded with the same tag before and after the marker line, so the print sits between a
        // matching pair.
        Tracer.record("papanc2_1693364399606");
        System.out.println("wfopcg6 wfopcg6");
        Tracer.record("papanc2_1693364399606");
    }

    public void runSecondSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentTimestamp() {

        return new Date();
    }


}
