/*
 * Constructing a DateProbe calls each of its ten methods once, in the order written there. Several
 * make a fresh Date, some after passing tags to TraceLogger, and the others print fixed lines or
 * running sums. It keeps no fields, so the calls are independent.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class DateProbe {

    public Date getTimestampOne() {
        return new Date();
    }

    public Date markAndGetTimestamp() {
        // Both tags go to TraceLogger before the Date is made, so the returned time comes after
        // the logging.
        TraceLogger.trace("zglnja0_1693364399464");
        TraceLogger.note("rxyaac2_1693364399464");
        return new Date();
    }

    public Date getTimestampThree() {
        return new Date();
    }

    public void printBannerOne() {
        System.out.println("jdbnaj9 jdbnaj9");
    }

    public void printFailureOne() {
        try {
            System.out.println("ixwogd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date logAndGetTimestamp() {
        TraceLogger.mark("zprchb1_1693364399464");
        return new Date();
    }

    public void printFailureTwo() {
        try {
            System.out.println("xuivlb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureAndMark() {
        try {
            System.out.println("mtuiyc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls come after the try block, which catches any exception from the print, so
        // they run whether or not the print fails.
        TraceLogger.note("ebagvc2_1693364399464");
        TraceLogger.record("qaojzd3_1693364399464");
    }

    public Date getTimestampTwo() {
        return new Date();
    }

    public DateProbe() {
        getTimestampOne();
        printFailureTwo();
        printFailureAndMark();
        printFailureOne();
        getTimestampTwo();
        markAndGetTimestamp();
        printRunningSum();
        logAndGetTimestamp();
        getTimestampThree();
        printBannerOne();
    }
}
