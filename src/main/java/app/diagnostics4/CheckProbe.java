/*
 * Prints failure messages, banners, running sums and two checks on which way the wall clock moved,
 * all during construction of a CheckProbe. Some methods call TraceLogger before their print and
 * some after it. No fields are shared, so the constructor's sequence is the only ordering rule.
 */
package app.diagnostics4;

import app.trace.TraceLogger;

public class CheckProbe
{
    public void reportFailureG() {
        try {
            System.out.println("pbjxbb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printBannerD() {
        System.out.println("kvovmc2 kvovmc2");
    }
    
    public void reportFailureC() {
        try {
            System.out.println("hwbkod3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Takes one reading of System.currentTimeMillis, then compares a fresh reading against it in
     * each condition. The second condition reads the clock yet again, so the branch chosen rests
     * on separate readings. A reading in the same millisecond prints the "stood still" line. A
     * clock set back between reads prints the first line, since currentTimeMillis is wall-clock
     * time.
     */
    public void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("grstzg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("grstzg6 Time stood still!");
        } else {
            System.out.println("grstzg6 Ok, time still moving forward");
        }
    }
    
    /**
     * The note call runs after the try block, whether the print finished or threw and was caught.
     */
    public void reportFailureWithLibCall() {
        try {
            System.out.println("lmtuta0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("sjwgjb1_1693364399405");
    }
    
    public void printBannerWithLibCall() {
        System.out.println("qwnhah7 qwnhah7");
        TraceLogger.trace("rymalc2_1693364399405");
    }
    
    public void reportFailureA() {
        try {
            System.out.println("fpfsxi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The record call comes before the try block, so it runs even if the print that follows fails.
     */
    public void reportFailureWithLibCallJ() {
        TraceLogger.record("mdipgd3_1693364399405");
        try {
            System.out.println("yduede4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The sum restarts at 0 on each call, so repeated calls print the same nine values, ending at
     * 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * Same three-way clock comparison as checkClockB, but each line carries a different prefix.
     */
    public void checkClockF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("nbjjmj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("nbjjmj9 Time stood still!");
        } else {
            System.out.println("nbjjmj9 Ok, time still moving forward");
        }
    }
    
    /**
     * Begins with the traced failure report, so TraceLogger.note runs right after the first
     * printed line.
     */
    public CheckProbe()
    {
        reportFailureWithLibCall();
        this.reportFailureG();
        printBannerD();
        reportFailureC();
        reportFailureWithLibCallJ();
        printLoopSum();
        this.checkClockB();
        printBannerWithLibCall();
        this.reportFailureA();
        this.checkClockF();
    }

}
