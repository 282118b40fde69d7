/*
 * Constructing a ClockWatcher prints fixed marker lines, three clock-direction messages and one
 * run of totals to standard output, in the constructor's call order. TraceLogger calls come before
 * or around some of the prints. Each of the ten public methods is called once. With no fields, the
 * three clock checks take their own readings and can print different messages within one
 * construction.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class ClockWatcher {
    public ClockWatcher() {
        this.runGuardedStart();
        this.printIntro();
        this.printBracketed();
        this.checkClockLogged();
        this.logAndRunGuarded();
        this.checkClockMidway();
        this.printNotice();
        this.checkClockLate();
        this.sumIndices();
        this.runGuardedFinish();
    }

    /**
     * The note call runs before the first clock read, so its duration is not part of the
     * comparison. The second read is tested for going backward and a third read for equality with
     * the first, so reads of 500, 500 and 501 print the forward message.
     */
    public void checkClockLogged() {
        TraceLogger.note("uimkfd3_1693364399466");
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("afpnnd3 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("afpnnd3 Time stood still!");
            return;
        }
        System.out.println("afpnnd3 Ok, time still moving forward");
    }

    public void runGuardedFinish() {
        try {
            System.out.println("afskcj9 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void printIntro() {
        System.out.println("icksbb1 icksbb1");
    }

    public void printNotice() {
        System.out.println("iiinyg6 iiinyg6");
    }

    /**
     * Logs the same string immediately before and after the single print.
     */
    public void printBracketed() {
        TraceLogger.log("ubfdxa0_1693364399466");
        System.out.println("jzuthc2 jzuthc2");
        TraceLogger.log("ubfdxa0_1693364399466");
    }

    /**
     * Each branch returns right after its message. A tick between the second and third reads sends
     * the method to the forward message even if the second read matched.
     */
    public void checkClockMidway() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("lbjdcf5 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("lbjdcf5 Time stood still!");
            return;
        }
        System.out.println("lbjdcf5 Ok, time still moving forward");
    }

    public void checkClockLate() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("vyhtjh7 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("vyhtjh7 Time stood still!");
            return;
        }
        System.out.println("vyhtjh7 Ok, time still moving forward");
    }

    public void runGuardedStart() {
        try {
            System.out.println("wbdnta0 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * The mark call comes before the try, so it runs even if println throws. A caught runtime
     * exception has its stack trace printed, and the method then returns normally.
     */
    public void logAndRunGuarded() {
        TraceLogger.mark("xwepyc2_1693364399466");
        try {
            System.out.println("wgfere4 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * Prints the running total for each i from 0 to 8, ending at 0+1+...+8 = 36.
     */
    public void sumIndices() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }
}
