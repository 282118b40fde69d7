/*
 * Prints a fixed run of banner lines, running sums and failure messages to standard output when a
 * BannerProbe is constructed, with tagged TraceLogger calls placed among them. The class has no
 * fields, so no state carries between methods. The constructor alone decides the order in which
 * the lines appear.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class BannerProbe
{
    public void printBannerG() {
        System.out.println("tpohza0 tpohza0");
    }
    
    public void printBannerC() {
        System.out.println("kldhrb1 kldhrb1");
    }
    
    public Date currentDateF() {
        return new Date();
    }
    
    /**
     * Both TraceLogger calls run before the banner prints, so anything they emit comes ahead of
     * it.
     */
    public void printBannerWithLibCalls() {
        TraceLogger.mark("wvhzua0_1693364399385");
        TraceLogger.record("cdmstd3_1693364399385");
        System.out.println("bfbsrd3 bfbsrd3");
    }
    
    /**
     * The same tag goes to TraceLogger.trace before and after the print, bracketing the banner
     * line.
     */
    public void printBannerWithLibMarks() {
        TraceLogger.trace("iyvpoc2_1693364399385");
        System.out.println("bizure4 bizure4");
        TraceLogger.trace("iyvpoc2_1693364399385");
    }
    
    public void printBannerI() {
        System.out.println("xcqauf5 xcqauf5");
    }
    
    /**
     * Adds i for i from 0 to 8 and prints after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * An exception from the print is caught and its stack trace goes to standard error, so the
     * constructor still goes on to its later calls.
     */
    public void reportFailureH() {
        try {
            System.out.println("wskqgh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The trace calls come only after all nine sums have printed.
     */
    public void printLoopSumWithLibCalls() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.record("urzhkd3_1693364399385");
        TraceLogger.note("xznktb1_1693364399385");
    }
    
    public void reportFailureJ() {
        try {
            System.out.println("xurzkj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Each method runs once, top to bottom, so reordering these lines reorders the output.
     */
    public BannerProbe()
    {
        this.printBannerG();
        this.printBannerC();
        this.currentDateF();
        printBannerWithLibCalls();
        printBannerWithLibMarks();
        this.printBannerI();
        this.printLoopSum();
        this.reportFailureH();
        this.printLoopSumWithLibCalls();
        reportFailureJ();
    }

}
