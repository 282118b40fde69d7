/*
 * Prints failure messages, a banner, running sums and a clock-direction result during construction
 * of a StampProbe, and creates three Date values. TraceLogger calls come ahead of some steps.
 * There are no fields, and the constructor sets the order of all output.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class StampProbe
{
    /**
     * Returns a new Date holding the time of the call, to the millisecond.
     */
    public Date currentDate() {
        return new Date();
    }
    
    public void reportFailureE() {
        try {
            System.out.println("lygsvb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * trace and record both run before the banner prints.
     */
    public void printBannerWithLibCalls() {
        TraceLogger.trace("obbllc2_1693364399395");
        TraceLogger.record("rbibxd3_1693364399395");
        System.out.println("kftucd3 kftucd3");
    }
    
    public Date currentDateI() {
        return new Date();
    }
    
    /**
     * Picks one of three lines by comparing fresh currentTimeMillis readings to the first. Equal
     * readings within a millisecond print "stood still".
     */
    public void checkClockG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("tzupkc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("tzupkc2 Time stood still!");
        } else {
            System.out.println("tzupkc2 Ok, time still moving forward");
        }
    }
    
    /**
     * The sum restarts at 0 on every call, giving 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The trace call comes before the try block, so it runs even if the print fails.
     */
    public void reportFailureWithLibCall() {
        TraceLogger.trace("hjtfrc2_1693364399395");
        try {
            System.out.println("qmyqug6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportFailureA() {
        try {
            System.out.println("epskbh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The mark call runs before the Date is built, so the stamp is taken after that call returns.
     */
    public Date currentDateWithLibCall() {
        TraceLogger.mark("fjhjoa0_1693364399395");
        return new Date();
    }
    
    public void reportFailureJ() {
        try {
            System.out.println("wduylj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public StampProbe()
    {
        this.currentDate();
        reportFailureE();
        checkClockG();
        this.printBannerWithLibCalls();
        currentDateI();
        this.printLoopSum();
        this.reportFailureWithLibCall();
        reportFailureA();
        this.currentDateWithLibCall();
        reportFailureJ();
    }

}
