/*
 * On construction, prints two banners, a marked banner, a clock-order result, two sets of nine
 * running sums and two "Failed" lines, and creates two Dates the constructor discards.
 * runGuardedPrint marks the same label before and after its message, getTimestampMarked records
 * one label on each side of its Date, and printMarkedBanner records then tags before printing. The
 * class has no fields, so call order is the only link between methods.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ShutdownDiagnostics {

    public ShutdownDiagnostics() {
        printBannerTwo();
        printClockOrder();
        printRunningSum();
        printRunningTotal();
        printMarkedBanner();
        getTimestampMarked();
        printFailedMessage();
        getTimestamp();
        runGuardedPrint();
        printBannerOne();
    }

    public void runGuardedPrint() {
        // The same label is marked on both sides of the print.
        TraceLogger.mark("wbglgb1_1693364399097");
        try {
            System.out.println("cztaui8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("wbglgb1_1693364399097");
    }

    public void printClockOrder() {
        final long before = System.currentTimeMillis();

        // Each condition reads the clock separately; the last branch prints when the later reading
        // has passed before.
        if (System.currentTimeMillis() < before){
            System.out.println("efsalb1 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("efsalb1 Time stood still!");
        }else{
            System.out.println("efsalb1 Ok, time still moving forward");
        }
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public Date getTimestampMarked() {
        TraceLogger.record("qdcpsa0_1693364399097");
        // The Date falls between the two identical records.
        Date done = new Date();
        TraceLogger.record("qdcpsa0_1693364399097");
        return done;
    }

    public void printRunningSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printMarkedBanner() {
        TraceLogger.record("bljida0_1693364399097");
        TraceLogger.tag("vrleic2_1693364399097");
        System.out.println("ltcsse4 ltcsse4");
    }

    public void printBannerOne() {
        System.out.println("pvmxbj9 pvmxbj9");
    }

    public void printBannerTwo() {
        System.out.println("pxsxfa0 pxsxfa0");
    }

    public void printFailedMessage() {
        try {
            System.out.println("rykaxg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningTotal() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }
}
