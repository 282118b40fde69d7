/*
 * Constructing a BannerReporter writes a fixed sequence of lines to standard output and passes
 * fixed strings to TraceLogger. The constructor calls each of the ten public methods once, in a
 * fixed order. The class has no fields, so the methods share no state and are linked only by that
 * order.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class BannerReporter {
    public BannerReporter() {
        this.runGuardedStart();
        this.runGuardedStep();
        this.printHeader();
        this.checkClockAndSignal();
        this.printFooter();
        this.printBanner();
        this.runGuardedLog();
        this.printNotice();
        this.printMarker();
        this.sumIndices();
    }

    public void printBanner() {
        TraceLogger.trace("xnwskb1_1693364399451");
        System.out.println("bkrzxf5 bkrzxf5");
        TraceLogger.trace("xnwskb1_1693364399451");
    }

    /**
     * The mark call comes after the try/catch. It runs whether println returns or throws a runtime
     * exception, which the catch prints before the method carries on.
     */
    public void runGuardedStep() {
        try {
            System.out.println("csdibb1 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TraceLogger.mark("uxlapc2_1693364399451");
    }

    /**
     * Reads the clock once into value. A second read is tested for going backward and a third read
     * for equality. With reads of 1000, 1000 and 1001, the equality test sees 1001, so the forward
     * message is printed.
     */
    public void checkClockAndSignal() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("gtcvvd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == value) {
            System.out.println("gtcvvd3 Time stood still!");
        } else {
            System.out.println("gtcvvd3 Ok, time still moving forward");
        }
        // No branch returns early, so both log calls run after whichever message was printed.
        TraceLogger.log("zykiba0_1693364399451");
        TraceLogger.log("sqftxa0_1693364399451");
    }

    /**
     * Prints the running total after adding each n from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36,
     * nine lines in all.
     */
    public void sumIndices() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    public void printMarker() {
        System.out.println("mglpfi8 mglpfi8");
    }

    public void printHeader() {
        System.out.println("navduc2 navduc2");
    }

    public void printNotice() {
        System.out.println("ouaych7 ouaych7");
    }

    public void runGuardedLog() {
        try {
            System.out.println("ueaqog6 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void runGuardedStart() {
        try {
            System.out.println("xrxwza0 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void printFooter() {
        System.out.println("ziwefe4 ziwefe4");
    }
}
