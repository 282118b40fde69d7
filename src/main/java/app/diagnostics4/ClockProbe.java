/*
 * Runs three wall-clock direction checks, prints running sums and banners, and creates Date
 * objects, all inside the ClockProbe constructor. Some steps pass tags to TraceLogger. The class
 * keeps no state, and the line order is fixed by the order of calls in the constructor.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ClockProbe
{
    /**
     * Nine passes with i from 0 to 8 print the running totals 0 through 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The banner prints first, then the tag goes to TraceLogger.trace.
     */
    public void printBannerWithLibCallE() {
        System.out.println("idbhjb1 idbhjb1");
        TraceLogger.trace("tujvuc2_1693364399394");
    }
    
    /**
     * Prints one of three lines, depending on whether a later currentTimeMillis reading is below,
     * equal to or above the first one. Every line starts with the same prefix.
     */
    public void checkClockC() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("gqrgtc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("gqrgtc2 Time stood still!");
        } else {
            System.out.println("gqrgtc2 Ok, time still moving forward");
        }
    }
    
    /**
     * Returns a new Date set to the current time, to the millisecond.
     */
    public Date currentDateH() {
        return new Date();
    }
    
    public void printBannerWithLibCall() {
        System.out.println("eaamde4 eaamde4");
        TraceLogger.note("veupib1_1693364399394");
    }
    
    public Date currentDateG() {
        return new Date();
    }
    
    public void checkClockB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("fgsikg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("fgsikg6 Time stood still!");
        } else {
            System.out.println("fgsikg6 Ok, time still moving forward");
        }
    }
    
    /**
     * TraceLogger.mark runs before the Date is created, so the time returned is taken after the
     * trace call.
     */
    public Date currentDateWithLibCall() {
        TraceLogger.mark("jlxgsa0_1693364399394");
        return new Date();
    }
    
    /**
     * Same comparison as checkClockC; only the prefix differs.
     */
    public void checkClockJ() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("qhwxxi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("qhwxxi8 Time stood still!");
        } else {
            System.out.println("qhwxxi8 Ok, time still moving forward");
        }
    }
    
    public void reportFailureD() {
        try {
            System.out.println("hfidfj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The three clock checks are spread across the sequence, with other output between them.
     */
    public ClockProbe()
    {
        printLoopSum();
        printBannerWithLibCallE();
        this.checkClockC();
        currentDateH();
        printBannerWithLibCall();
        currentDateG();
        checkClockB();
        currentDateWithLibCall();
        checkClockJ();
        reportFailureD();
    }

}
