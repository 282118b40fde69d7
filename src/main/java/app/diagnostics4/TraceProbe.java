/*
 * Prints banners and failure messages and creates four Date values while a TraceProbe is
 * constructed. TraceLogger calls follow some prints and one Date creation. No state is shared
 * between methods, and the constructor's order decides when each line appears.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class TraceProbe
{
    /**
     * Both record calls run after the banner prints, each with its own tag.
     */
    public void printBannerWithLibCalls() {
        System.out.println("tlosoh7 tlosoh7");
        TraceLogger.record("pqcold3_1693364399393");
        TraceLogger.record("zgpeod3_1693364399393");
    }
    
    public void printBannerG() {
        System.out.println("vaqrvg6 vaqrvg6");
    }
    
    public Date currentDate() {
        return new Date();
    }
    
    public void printBannerE() {
        System.out.println("pucfjb1 pucfjb1");
    }
    
    public Date currentDateH() {
        return new Date();
    }
    
    public void reportFailureB() {
        try {
            System.out.println("ejsjmd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportFailureI() {
        try {
            System.out.println("ybbzqa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The Date is taken before record and mark run, so the returned time comes before both trace
     * calls.
     */
    public Date currentDateWithLibCalls() {
        Date now = new Date();
        TraceLogger.record("abgvtd3_1693364399393");
        TraceLogger.mark("rnumca0_1693364399393");
        return now;
    }
    
    public Date currentDateJ() {
        return new Date();
    }
    
    /**
     * note then record run after the try block, whether the print finished or threw and was
     * caught.
     */
    public void reportFailureWithLibCalls() {
        try {
            System.out.println("ctjmij9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("htxmxb1_1693364399393");
        TraceLogger.record("jquaud3_1693364399393");
    }
    
    /**
     * Four Date values are created along the way, and the last step is the failure report that
     * adds two trace calls.
     */
    public TraceProbe()
    {
        this.reportFailureI();
        this.printBannerE();
        this.currentDate();
        this.reportFailureB();
        currentDateH();
        this.currentDateJ();
        this.printBannerG();
        printBannerWithLibCalls();
        currentDateWithLibCalls();
        this.reportFailureWithLibCalls();
    }

}
