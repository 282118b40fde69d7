/*
 * Prints failure messages, banners, running sums and one clock-direction result during
 * construction of a ReportProbe. It also creates Date values, and TraceLogger calls lead or
 * bracket some steps. The class holds no state, and the constructor fixes the sequence.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ReportProbe
{
    /**
     * Both TraceLogger calls complete before the first clock reading, so their time does not count
     * toward the comparison.
     */
    public void checkClockWithLibCalls() {
        TraceLogger.mark("lgwula0_1693364399392");
        TraceLogger.trace("yslhlc2_1693364399392");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("vfggsc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("vfggsc2 Time stood still!");
        } else {
            System.out.println("vfggsc2 Ok, time still moving forward");
        }
    }
    
    /**
     * The record and note calls run before the try block, so they happen even if the print fails.
     */
    public void reportFailureWithLibCalls() {
        TraceLogger.record("vlrftd3_1693364399392");
        TraceLogger.note("bbzffb1_1693364399392");
        try {
            System.out.println("lyileg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportFailureH() {
        try {
            System.out.println("rwkhrj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Date currentDate() {
        return new Date();
    }
    
    /**
     * The same tag is marked before and after the loop, enclosing all nine sums from 0 up to 36.
     */
    public void printLoopSumWithLibCalls() {
        TraceLogger.mark("ohakxa0_1693364399392");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("ohakxa0_1693364399392");
    }
    
    public Date currentDateF() {
        return new Date();
    }
    
    public void reportFailureA() {
        try {
            System.out.println("bixlra0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printBannerB() {
        System.out.println("ckqmye4 ckqmye4");
    }
    
    public void printBannerJ() {
        System.out.println("zwhchf5 zwhchf5");
    }
    
    /**
     * Nine printed lines per call; the last one is the sum 0 + 1 + … + 8 = 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * Starts and ends with plain failure reports, and the traced steps fall in the middle of the
     * sequence.
     */
    public ReportProbe()
    {
        reportFailureA();
        this.currentDateF();
        this.checkClockWithLibCalls();
        this.currentDate();
        this.printBannerB();
        this.printBannerJ();
        this.reportFailureWithLibCalls();
        this.printLoopSumWithLibCalls();
        this.printLoopSum();
        reportFailureH();
    }

}
