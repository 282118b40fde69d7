/*
 * Prints probe output from the constructor, which calls every public method once in a fixed order.
 * Three methods call TraceLogger before their output: a banner, a "Failed" printer, and a Date
 * factory. The totals, the clock check and the plain banners print under fixed prefixes. The two
 * Date methods each return the time of their call, and no state is kept between calls.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceSummaryPrinter {

    public SequenceSummaryPrinter() {
        this.printRunningTotals();
        this.createTimestampWithMarks();
        this.printSimpleBanner();
        this.printFailure();
        this.createDate();
        this.printFirstBanner();
        this.printLibraryBanner();
        this.printFailureAfterMarks();
        this.checkClockOrder();
        this.printSecondBanner();
    }

    public Date createDate() {
        // Each call returns a new Date, so two calls may differ by the time between them.
        return new Date();
    }


    public void printRunningTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        // Falls through to the moving-forward line when the fresh read is not below t and a
        // further read has passed t's millisecond.
        if (System.currentTimeMillis() < t) {
            System.out.println("jhsdsi8 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("jhsdsi8 " + "Time stood still!");
        } else {
            System.out.println("jhsdsi8 " + "Ok, time still moving forward");
        }
    }

    public void printFirstBanner() {
        System.out.println("ufaecf5 " + "ufaecf5");
    }

    public void printFailure() {
        try {
            System.out.println("vziqhd3 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printLibraryBanner() {
        // The record call comes before the banner line is printed.
        TraceLogger.record("beovsc2_1693364399879");
        System.out.println("waohkg6 " + "waohkg6");
    }

    public void printFailureAfterMarks() {
        // Two record calls run in order before the "Failed" line.
        TraceLogger.record("qtiugc2_1693364399879");
        TraceLogger.record("zyjrcc2_1693364399879");
        try {
            System.out.println("wxrquh7 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date createTimestampWithMarks() {
        // Both trace calls run before the Date is built, so the returned time follows them.
        TraceLogger.record("ktgaec2_1693364399879");
        TraceLogger.logEvent("lenanb1_1693364399879");
        return new Date();
    }

    public void printSimpleBanner() {
        System.out.println("xwekzc2 " + "xwekzc2");
    }

    public void printSecondBanner() {
        System.out.println("yixjxj9 " + "yixjxj9");
    }


}
