/*
 * Prints a header line on construction, then interleaves four clock-ordering checks, one of them
 * bracketed by mark calls with the same tag. It also runs two running-sum loops, a Date stamp
 * bracketed by mark calls, a checkpoint that calls record and then prints, and a footer line. The
 * class has no fields, so the methods share only the system clock and standard output. Because the
 * last call is a sum loop, the footer is not the final printed line.
 */
package app.probe;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunner {

    /**
     * printFooter runs before sumRunningTotal, so nine sum lines follow the footer in the output.
     */
    public ProbeRunner() {
        printHeader();
        checkClockDrift();
        sumIncrementalTotal();
        verifyClockWithMarkers();
        stampWithMarkers();
        checkClockSkew();
        logCheckpoint();
        checkClockTicks();
        printFooter();
        sumRunningTotal();
    }

    public void checkClockDrift() {
        // epoch is the first read, and the two tests each take a later read. With epoch 500, a
        // second read of 501 fails the < test. A third read of 500 would then print "stood still",
        // so the branch depends on both later reads.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("fzvppb1 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("fzvppb1 Time stood still!");
        }
        else {
            System.out.println("fzvppb1 Ok, time still moving forward");
        }

    }

    public Date stampWithMarkers() {
        // The same tag is passed to mark before and after the Date is built, so the returned time
        // lies between the two calls.
        TraceLogger.mark("stxqqa0_1693364399581");
        Date result = new Date();
        TraceLogger.mark("stxqqa0_1693364399581");
        return result;
    }

    public void checkClockTicks() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("iasnth7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("iasnth7 Time stood still!");
        }
        else {
            System.out.println("iasnth7 Ok, time still moving forward");
        }

    }

    public void logCheckpoint() {
        // record runs before the tag line is printed.
        TraceLogger.record("cuengb1_1693364399581");
        System.out.println("jrautg6 jrautg6");
    }

    public void printFooter() {
        System.out.println("mzpfmi8 mzpfmi8");
    }

    public void checkClockSkew() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("omefhf5 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("omefhf5 Time stood still!");
        }
        else {
            System.out.println("omefhf5 Ok, time still moving forward");
        }

    }

    public void sumRunningTotal() {
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line. sumIncrementalTotal prints the
        // identical sequence.
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void printHeader() {
        System.out.println("ukzaua0 ukzaua0");
    }

    public void sumIncrementalTotal() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void verifyClockWithMarkers() {
        // mark with one tag runs before the first clock read and again after the chosen line
        // prints, bracketing the whole comparison.
        TraceLogger.mark("zugvla0_1693364399581");
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("xhjiqd3 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("xhjiqd3 Time stood still!");
        }
        else {
            System.out.println("xhjiqd3 Ok, time still moving forward");
        }
        TraceLogger.mark("zugvla0_1693364399581");
    }

}
