/*
 * Constructing a SequenceTester calls its ten public methods once each. It prints four runs of
 * running totals, a marker line, guarded Failed lines and one clock-direction message to standard
 * output, with TraceLogger calls before or after some of the steps. newTimestamp and newDate each
 * build a Date that the constructor ignores, and there are no fields.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceTester {
    public SequenceTester() {
        this.logAndAccumulate();
        this.sumIndices();
        this.logAndSumIndices();
        this.printNotice();
        this.checkClockDirection();
        this.runGuardedThenMark();
        this.sumRange();
        this.runGuardedFinish();
        this.newTimestamp();
        this.newDate();
    }

    public void runGuardedFinish() {
        try {
            System.out.println("eczjbh7 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void sumIndices() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    public void printNotice() {
        System.out.println("eufcud3 eufcud3");
    }

    /**
     * The mark call follows the try/catch, so it runs whether println returns or throws a caught
     * runtime exception.
     */
    public void runGuardedThenMark() {
        try {
            System.out.println("mnzmwf5 Failed");
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        TraceLogger.mark("gtvbqc2_1693364399509");
    }

    public Date newDate() {
        return new Date();
    }

    public Date newTimestamp() {
        return new Date();
    }

    /**
     * Trace and log run before the loop. Nine totals are then printed, the last being 36.
     */
    public void logAndSumIndices() {
        TraceLogger.trace("fyptfb1_1693364399509");
        TraceLogger.log("nwzywa0_1693364399509");
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    public void sumRange() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }

    /**
     * Each branch returns after its message. The backward test uses a second clock read and the
     * still test a third, both compared against the first.
     */
    public void checkClockDirection() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("zffmle4 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("zffmle4 Time stood still!");
            return;
        }
        System.out.println("zffmle4 Ok, time still moving forward");
    }

    public void logAndAccumulate() {
        TraceLogger.log("ykqmua0_1693364399509");
        int i;
        int sum = i = 0;
        while (i < 9) {
            sum += i;
            System.out.println("" + sum);
            ++i;
        }
    }
}
