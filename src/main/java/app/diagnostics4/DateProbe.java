/*
 * Prints failure messages, two clock-direction results and three sets of running sums while a
 * DateProbe is constructed, and also creates Date values. TraceLogger is called after some prints
 * and on both sides of one loop. No fields exist, so the methods share nothing but the output
 * streams and the clock.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class DateProbe
{
    /**
     * If the print throws an Exception, the catch reports it on standard error and the method
     * returns normally.
     */
    public void reportFailureE() {
        try {
            System.out.println("mneska0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Date currentDateI() {
        return new Date();
    }
    
    /**
     * The first reading is held in start, and each condition takes its own fresh reading. Equal
     * readings within one millisecond print "stood still", and a clock set back prints the first
     * line.
     */
    public void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("eqprxc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("eqprxc2 Time stood still!");
        } else {
            System.out.println("eqprxc2 Ok, time still moving forward");
        }
    }
    
    /**
     * TraceLogger.mark runs after the try block, once the failure line has printed or its
     * exception has been caught.
     */
    public void reportFailureWithLibCall() {
        try {
            System.out.println("ohahvd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("nddwaa0_1693364399407");
    }
    
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void checkClockH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pdfbjf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pdfbjf5 Time stood still!");
        } else {
            System.out.println("pdfbjf5 Ok, time still moving forward");
        }
    }
    
    /**
     * Two trace calls follow the report, trace first and then mark.
     */
    public void reportFailureWithLibCalls() {
        try {
            System.out.println("ndnmfg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.trace("dgubqc2_1693364399407");
        TraceLogger.mark("zdzmna0_1693364399407");
    }
    
    public Date currentDateJ() {
        return new Date();
    }
    
    /**
     * The same tag is marked before the first sum and after the last one, which is 36.
     */
    public void printLoopSumWithLibCall() {
        TraceLogger.mark("dwmbva0_1693364399407");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("dwmbva0_1693364399407");
    }
    
    /**
     * Has the same body as printLoopSum, so it prints the identical sequence 0, 1, 3, 6, 10, 15,
     * 21, 28, 36.
     */
    public void printLoopSumC() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The constructor prints three sum sequences in all: printLoopSum, printLoopSumWithLibCall and
     * printLoopSumC.
     */
    public DateProbe()
    {
        reportFailureE();
        this.currentDateI();
        this.checkClockA();
        this.reportFailureWithLibCall();
        this.printLoopSum();
        this.checkClockH();
        this.reportFailureWithLibCalls();
        this.currentDateJ();
        this.printLoopSumWithLibCall();
        printLoopSumC();
    }

}
