/*
 * Prints four runs of running sums, failure messages, a banner and a clock-direction result during
 * construction of a LoopProbe, with TraceLogger calls around some of them. There are no fields.
 * The constructor's call order decides the output order, starting with the clock check.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class LoopProbe
{
    /**
     * The totals grow 0, 1, 3, 6 and so on, because each step adds the next i from 0 to 8.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public Date currentDate() {
        return new Date();
    }
    
    public void printLoopSumB() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The same tag goes to TraceLogger.record before and after the try block. The second call
     * still runs when the print throws, because the exception is caught.
     */
    public void reportFailureWrapped() {
        TraceLogger.record("ntzspd3_1693364399393");
        try {
            System.out.println("lhkyli8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.record("ntzspd3_1693364399393");
    }
    
    /**
     * The two trace calls follow the comparison, whichever of the three lines was printed.
     */
    public void checkClockWithLibCalls() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("nstjha0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("nstjha0 Time stood still!");
        } else {
            System.out.println("nstjha0 Ok, time still moving forward");
        }
        TraceLogger.note("ngdixb1_1693364399393");
        TraceLogger.mark("oxzqra0_1693364399393");
    }
    
    /**
     * Same body as printLoopSum; its ninth line is 36.
     */
    public void printLoopSumC() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void reportFailureG() {
        try {
            System.out.println("rpmxae4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printLoopSumD() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void printBannerWithLibCall() {
        System.out.println("tfdraj9 tfdraj9");
        TraceLogger.trace("poixrc2_1693364399393");
    }
    
    public void reportFailureJ() {
        try {
            System.out.println("vqjhwf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The clock check runs first, so its line and trace calls come ahead of all four sum
     * sequences.
     */
    public LoopProbe()
    {
        checkClockWithLibCalls();
        printLoopSumD();
        currentDate();
        printLoopSum();
        reportFailureG();
        reportFailureJ();
        printLoopSumB();
        printLoopSumC();
        reportFailureWrapped();
        printBannerWithLibCall();
    }

}
