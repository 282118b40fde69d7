/*
 * Runs five clock comparisons and four nine-line running sums from the constructor, plus one
 * tagged 'Failed' line, in a fixed order that sets the sequence of output; the class has no
 * fields. Every comparison uses the same pattern: one clock read stored in t1, then a fresh read
 * for each test, printing exactly one of three tagged messages. checkClockWithFlush and
 * printTallyAndFlush pass two TraceLogger tags after their output, while checkClockPair passes its
 * two before reading the clock.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

public class PulseProbe {

    public PulseProbe() {
        checkClockStart();
        printRunningTotal();
        reportFailure();
        checkClockDrift();
        checkClockWithFlush();
        checkClockJitter();
        printTallyAndFlush();
        printRunningTally();
        checkClockPair();
        printRunningSum();
    }

    public void checkClockWithFlush() {
        // t1 is the baseline and is never reread; each later comparison takes its own
        // currentTimeMillis value.
        long t1 = System.currentTimeMillis();

        // Backward movement of the wall clock between reads is the only route here, for example
        // after a system time change.
        if (System.currentTimeMillis() < t1) {
            System.out.println("ghosxe4 Time travelling, woo hoo!");
        } else {
            // Reached when the second read was not below t1. With t1 = 5000, a third read of 5000
            // prints 'stood still' and 5001 prints 'moving forward'.
            if (System.currentTimeMillis() == t1) {
                System.out.println("ghosxe4 Time stood still!");
            } else {
                System.out.println("ghosxe4 Ok, time still moving forward");
            }
        }
        // These tags follow the clock message, so they are passed after whichever branch ran.
        TraceLogger.record("ecazcb1_1693364399519");
        TraceLogger.note("xpomtd3_1693364399519");
    }

    public void checkClockDrift() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("hhjqhd3 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("hhjqhd3 Time stood still!");
            } else {
                System.out.println("hhjqhd3 Ok, time still moving forward");
            }
        }
    }

    public void printRunningSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockPair() {
        TraceLogger.trace("aryuwc2_1693364399519");
        // Both tags are passed before t1 is taken.
        TraceLogger.mark("vznoca0_1693364399519");
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("jvbphi8 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("jvbphi8 Time stood still!");
            } else {
                System.out.println("jvbphi8 Ok, time still moving forward");
            }
        }
    }

    public void checkClockJitter() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("jyzcpf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("jyzcpf5 Time stood still!");
            } else {
                System.out.println("jyzcpf5 Ok, time still moving forward");
            }
        }
    }

    public void printRunningTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printRunningTally() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockStart() {
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("mubfoa0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == t1) {
                System.out.println("mubfoa0 Time stood still!");
            } else {
                System.out.println("mubfoa0 Ok, time still moving forward");
            }
        }
    }

    public void printTallyAndFlush() {
        int sum = 0;
        // Nine iterations print 0, 1, 3, 6, 10, 15, 21, 28, 36 before the two tags below are
        // passed.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.trace("ouawsc2_1693364399519");
        TraceLogger.mark("sqjhua0_1693364399519");
    }

    public void reportFailure() {
        try {
            System.out.println("xpeelc2 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
