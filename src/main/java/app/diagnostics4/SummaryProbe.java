/*
 * Prints a clock-direction result, failure messages, banners and two runs of running sums during
 * construction of a SummaryProbe, and creates two Date values. TraceLogger calls come before,
 * after or around some steps. The class has no fields, and the constructor decides the order.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class SummaryProbe
{
    /**
     * Each condition takes a fresh currentTimeMillis reading to compare with start. A reading in
     * the same millisecond prints "stood still".
     */
    public void checkClockA() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("aonyla0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("aonyla0 Time stood still!");
        } else {
            System.out.println("aonyla0 Ok, time still moving forward");
        }
    }
    
    public void reportFailureD() {
        try {
            System.out.println("dvzaib1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The Date is created before the note call, so the time it holds is earlier than the trace.
     */
    public Date currentDateWithLibCall() {
        Date now = new Date();
        TraceLogger.note("chubyb1_1693364399394");
        return now;
    }
    
    public void reportFailureE() {
        try {
            System.out.println("ergdzd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Date currentDateF() {
        return new Date();
    }
    
    /**
     * trace then mark run before the loop, and the nine sums from 0 to 36 follow.
     */
    public void printLoopSumWithLibCalls() {
        TraceLogger.trace("rulqhc2_1693364399394");
        TraceLogger.mark("ifepsa0_1693364399394");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void printBannerC() {
        System.out.println("couhsg6 couhsg6");
    }
    
    /**
     * The same tag is recorded before and after the banner line.
     */
    public void printBannerWithLibCalls() {
        TraceLogger.record("kwynrd3_1693364399394");
        System.out.println("gccfzh7 gccfzh7");
        TraceLogger.record("kwynrd3_1693364399394");
    }
    
    public void printBannerH() {
        System.out.println("nkhrui8 nkhrui8");
    }
    
    /**
     * Same sequence as printLoopSumWithLibCalls but with no trace calls: 0, 1, 3, 6, 10, 15, 21,
     * 28, 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public SummaryProbe()
    {
        checkClockA();
        reportFailureD();
        this.currentDateWithLibCall();
        this.reportFailureE();
        this.currentDateF();
        this.printLoopSumWithLibCalls();
        this.printBannerC();
        printBannerWithLibCalls();
        printBannerH();
        printLoopSum();
    }

}
