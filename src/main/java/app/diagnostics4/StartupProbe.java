/*
 * Prints five failure messages, two runs of running sums and a clock-direction result during
 * construction of a StartupProbe, and creates two Date values. TraceLogger calls bracket or lead
 * some steps. No fields are kept, so the constructor's sequence alone fixes the output order.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class StartupProbe
{
    public void reportFirstFailure() {
        try {
            System.out.println("caedza0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The same tag goes to trace before and after the try block. The closing call still runs when
     * the print throws, since the catch handles it.
     */
    public void reportFailureWithLibMarks() {
        TraceLogger.trace("tzpgrc2_1693364399386");
        try {
            System.out.println("htqdab1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("tzpgrc2_1693364399386");
    }
    
    /**
     * Nine lines, running from 0 to the total 36 of 0 through 8.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * Two note calls run before the try block, so both happen even if the print fails.
     */
    public void reportFailureAfterLibMarks() {
        TraceLogger.note("lcoiub1_1693364399386");
        TraceLogger.note("ylwpeb1_1693364399386");
        try {
            System.out.println("pksijc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The Date is created between two trace calls with the same tag, so its time falls between
     * them.
     */
    public Date captureMarkedDate() {
        TraceLogger.trace("mgofic2_1693364399386");
        Date now = new Date();
        TraceLogger.trace("mgofic2_1693364399386");
        return now;
    }
    
    public Date currentDate() {
        return new Date();
    }
    
    /**
     * Same body as printLoopSum, so it prints the same nine values.
     */
    public void printLoopSumAgain() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void reportSecondFailure() {
        try {
            System.out.println("vbqkgd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportThirdFailure() {
        try {
            System.out.println("vbvghe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A later reading below start prints the first line, which can happen when the wall clock is
     * set back. An equal reading prints "stood still".
     */
    public void checkClockMonotonic() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zdtfmi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zdtfmi8 Time stood still!");
        } else {
            System.out.println("zdtfmi8 Ok, time still moving forward");
        }
    }
    
    /**
     * All failure reports come first, then the sums, the marked Date, the clock check and the
     * plain Date.
     */
    public StartupProbe()
    {
        this.reportFirstFailure();
        this.reportFailureWithLibMarks();
        this.reportFailureAfterLibMarks();
        this.reportSecondFailure();
        this.reportThirdFailure();
        this.printLoopSumAgain();
        this.printLoopSum();
        this.captureMarkedDate();
        this.checkClockMonotonic();
        this.currentDate();
    }

}
