/*
 * Constructing a FlowSampler calls its ten public methods once each, in a fixed order. It prints
 * guarded Failed lines, four runs of running totals, one marker line and two clock-direction
 * messages to standard output. Some methods call TraceLogger first. There are no fields, so the
 * methods share no state.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class FlowSampler {
    public FlowSampler() {
        this.runGuardedStart();
        this.sumRange();
        this.sumIndices();
        this.runGuardedCheck();
        this.checkClockDirection();
        this.runGuardedFollowUp();
        this.logAndSumSecond();
        this.printNotice();
        this.logAndSumFirst();
        this.logAndCheckClock();
    }

    /**
     * Each of the nine lines is the total after adding n, for example 10 after n = 4.
     */
    public void sumIndices() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * Both TraceLogger calls run before the loop starts, so they come before any of the nine
     * totals.
     */
    public void logAndSumFirst() {
        TraceLogger.note("uccmed3_1693364399498");
        TraceLogger.mark("werfcc2_1693364399498");
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }

    public void logAndSumSecond() {
        TraceLogger.note("zefghd3_1693364399498");
        TraceLogger.note("hdwjwd3_1693364399498");
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * If println throws a runtime exception, the catch prints its stack trace and returns, so the
     * constructor carries on with the next step.
     */
    public void runGuardedFollowUp() {
        try {
            System.out.println("gwzcyf5 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void runGuardedStart() {
        try {
            System.out.println("kganaa0 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void runGuardedCheck() {
        try {
            System.out.println("pzuved3 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void printNotice() {
        System.out.println("rebbth7 rebbth7");
    }

    /**
     * The trace and log calls run before the first clock read. After that, a second read below the
     * first prints the backward message, a third read equal to the first prints the still message,
     * and anything else prints the forward message.
     */
    public void logAndCheckClock() {
        TraceLogger.trace("hdmesb1_1693364399498");
        TraceLogger.log("ljyida0_1693364399498");
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("sdwdxj9 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("sdwdxj9 Time stood still!");
            return;
        }
        System.out.println("sdwdxj9 Ok, time still moving forward");
    }

    public void checkClockDirection() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("sftkre4 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("sftkre4 Time stood still!");
            return;
        }
        System.out.println("sftkre4 Ok, time still moving forward");
    }

    /**
     * Here i is the loop counter (0 to 8) and sum holds the running total. The printed values
     * are 0, 1, 3, ..., 36, as in the other loops.
     */
    public void sumRange() {
        int i;
        int sum = i = 0;
        while (i < 9) {
            sum += i;
            System.out.println("" + sum);
            ++i;
        }
    }
}
