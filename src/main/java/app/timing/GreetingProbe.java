/*
 * Prints three plain banners, a traced banner, three running sums and two status lines when
 * constructed, and builds one Date. The constructor calls every method once in order, so the
 * console shows them in that order. No fields exist; each method uses only locals. Trace calls
 * come before some prints and after the last running sum.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class GreetingProbe {
    public GreetingProbe() {
        this.printBanner();
        // The two plain banners bracket the first running sum, so its nine numbers print between
        // them.
        this.printRunningSum();
        this.printBannerTwo();
        this.printBannerThree();
        this.printTracedStatus();
        this.printRunningSumAlt();
        this.printRunningSumTraced();
        this.printStatusOne();
        this.createTimestamp();
        this.printBannerTraced();
    }
    
    public void printStatusOne() {
        try {
            System.out.println("gmjwmh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printTracedStatus() {
        // The tag runs before the status line is printed.
        TraceLogger.tag("ogdqld3_1693364399323");
        try {
            System.out.println("arrfxe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printRunningSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }
    
    public void printRunningSumTraced() {
        int sum = 0;
        // Loop prints 0, 1, 3, 6, 10, 15, 21, 28, 36 for i = 0 through 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
        // These calls run only after all nine totals have printed.
        TraceLogger.checkpoint("zthojc2_1693364399323");
        TraceLogger.event("tgknkb1_1693364399323");
    }
    
    public void printRunningSumAlt() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }
    
    public void printBanner() {
        System.out.println("kxasba0 kxasba0");
    }
    
    public void printBannerTwo() {
        System.out.println("txbinc2 txbinc2");
    }
    
    public void printBannerThree() {
        System.out.println("xlzakd3 xlzakd3");
    }
    
    public void printBannerTraced() {
        // Span and tag both precede the banner print.
        TraceLogger.span("moqgga0_1693364399323");
        TraceLogger.tag("yeiukd3_1693364399323");
        System.out.println("qepapj9 qepapj9");
    }
    
    public Date createTimestamp() {
        Date now = new Date();
        return now;
    }
}
