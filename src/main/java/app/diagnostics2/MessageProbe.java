/*
 * Prints banners, failure lines, two running sums and two clock-order messages, and passes tags to
 * TraceLogger at some steps. The constructor calls each of the ten methods once in a fixed order.
 * The class has no fields, so the methods share nothing.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class MessageProbe {

    public void printRunningSumTwo() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printBannerOne() {
        System.out.println("kvgrma0 kvgrma0");
    }

    public void printFailureTwo() {
        try {
            System.out.println("tcgsrd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTimeOrder() {
        long start = System.currentTimeMillis();
        // Start is read once, and each branch test reads the clock again; with start 500, a second
        // read of 500 skips the first branch and a third read of 501 fails the equality test, so
        // the forward line prints.
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("njkjpc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("njkjpc2 Time stood still!");
        } else {
            System.out.println("njkjpc2 Ok, time still moving forward");
        }
    }

    public void reportTimeOrderAndMark() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("mzsnde4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("mzsnde4 Time stood still!");
        } else {
            System.out.println("mzsnde4 Ok, time still moving forward");
        }
        // The tag is recorded after the if chain, so it follows whichever time message was
        // printed.
        TraceLogger.record("tdtmgd3_1693364399509");
    }

    public void printFailureOne() {
        try {
            System.out.println("prnpqf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerAndMarkers() {
        // The same tag is recorded on both sides of the banner, so the print falls between two
        // record calls that use one tag.
        TraceLogger.record("iodhkd3_1693364399509");
        System.out.println("lelvvg6 lelvvg6");
        TraceLogger.record("iodhkd3_1693364399509");
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints the partial sums of 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date stampAndLog() {
        // The Date is taken before note and trace, so the returned time comes before both calls.
        Date ts = new Date();
        TraceLogger.note("tcugyc2_1693364399509");
        TraceLogger.trace("kdcoca0_1693364399509");
        return ts;
    }

    public void printBannerTwo() {
        System.out.println("nzntaj9 nzntaj9");
    }

    public MessageProbe() {
        printBannerOne();
        printRunningSum();
        reportTimeOrder();
        printFailureTwo();
        reportTimeOrderAndMark();
        printFailureOne();
        printBannerAndMarkers();
        printRunningSumTwo();
        stampAndLog();
        printBannerTwo();
    }
}
