/*
 * Prints two banners, two clock-order results and three groups of nine running sums on
 * construction, and makes three Dates whose values the constructor discards. Three methods call
 * TraceLogger: printRunningSumMarked records after its sums, getTimestampMarked records one label
 * on each side of its Date, and runMarkedSum records then marks before its loop. With no fields,
 * the only link between methods is the constructor's call order.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ProgressDiagnostics {

    public ProgressDiagnostics() {
        printRunningSumMarked();
        printBannerOne();
        printClockOrder();
        printBannerTwo();
        printClockStatus();
        getTimestampMarked();
        getTimestampAlt();
        runMarkedSum();
        printRunningSum();
        getTimestamp();
    }

    public Date getTimestampMarked() {
        TraceLogger.record("qwnjma0_1693364399108");
        // The Date is created between the two identical records.
        Date done = new Date();
        TraceLogger.record("qwnjma0_1693364399108");
        return done;
    }

    public void printClockOrder() {
        final long before = System.currentTimeMillis();

        // Each test reads the clock anew; the else branch runs when the second reading exceeds
        // before.
        if (System.currentTimeMillis() < before){
            System.out.println("hxreac2 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("hxreac2 Time stood still!");
        }else{
            System.out.println("hxreac2 Ok, time still moving forward");
        }
    }

    public void printBannerOne() {
        System.out.println("lifxwb1 lifxwb1");
    }

    public void runMarkedSum() {
        TraceLogger.record("cjfcpa0_1693364399108");
        // Both trace calls happen before any sum is printed, unlike printRunningSumMarked, where
        // the record follows the loop.
        TraceLogger.mark("ntztdb1_1693364399108");
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("tujqle4 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("tujqle4 Time stood still!");
        }else{
            System.out.println("tujqle4 Ok, time still moving forward");
        }
    }

    public void printRunningSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printBannerTwo() {
        System.out.println("xmkbcd3 xmkbcd3");
    }

    public void printRunningSumMarked() {
        int sum = 0;
        // Nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
        TraceLogger.record("wuwnza0_1693364399108");
    }
}
