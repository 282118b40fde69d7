/*
 * Runs six copies of the same running-sum loop, a clock comparison, two tagged prints and one Date
 * creation, all from the constructor in a fixed order, so that order alone decides the sequence of
 * lines on System.out. No fields exist. printTallyFinal passes its tags to TraceLogger before its
 * output, printWrappedSignal passes one on both sides of its output, and currentTimestamp passes
 * one after it builds its Date.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class CounterProbe {

    public CounterProbe() {
        printTallyFour();
        printTallyFinal();
        checkClockDirection();
        printSignal();
        printTally();
        printTallyFive();
        printWrappedSignal();
        currentTimestamp();
        printTallyTwo();
        printTallyThree();
    }

    public void printTally() {
        int sum = 0;
        // Loop bound 9 gives i = 0 through 8, so sum ends at 36 after printing 0, 1, 3, 6, 10, 15,
        // 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        long t1 = System.currentTimeMillis();

        // Only a wall-clock step backwards between the two reads makes this true; otherwise the
        // next test reads the clock again, so equality needs that third read to still match t1.
        if (System.currentTimeMillis() < t1) {
            System.out.println("fkamoc2 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("fkamoc2 Time stood still!");
            } else {
                System.out.println("fkamoc2 Ok, time still moving forward");
            }
        }
    }

    public void printSignal() {
        System.out.println("ibaigd3 ibaigd3");
    }

    public void printWrappedSignal() {
        TraceLogger.trace("qeqmsc2_1693364399541");
        System.out.println("jmvayg6 jmvayg6");
        TraceLogger.trace("qeqmsc2_1693364399541");
    }

    public void printTallyTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTallyThree() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTallyFour() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTallyFive() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentTimestamp() {
        Date res = new Date();
        TraceLogger.record("yutbmb1_1693364399541");
        return res;
    }

    public void printTallyFinal() {
        TraceLogger.trace("zgjaac2_1693364399541");
        TraceLogger.trace("kavxcc2_1693364399541");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
