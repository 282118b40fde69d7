/*
 * Constructing a StatusPrinter calls its ten public methods once each. It prints four
 * clock-direction messages, several marker lines and one run of running totals to standard output,
 * with TraceLogger calls before or after some of the prints. With no fields, each clock check
 * takes fresh readings, so the four checks may print different messages. The constructor ignores
 * the Date from newTimestamp.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class StatusPrinter {
    public StatusPrinter() {
        this.markAndPrint();
        this.checkClockEarly();
        this.checkClockMidway();
        this.checkClockLate();
        this.printStatus();
        this.printSummary();
        this.checkClockMarked();
        this.printAndLog();
        this.sumIndices();
        this.newTimestamp();
    }

    /**
     * Here sum and n are initialised together and n is the counter. The totals printed run 0, 1,
     * 3, 6 and so on up to 36.
     */
    public void sumIndices() {
        int sum;
        int n = sum = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
        return;
    }

    public void printStatus() {
        System.out.println("duhtne4 duhtne4");
    }

    /**
     * Reads of 200 and 199 print the backward message. Reads of 200, 200 and 200 print the still
     * message. Reads of 200, 200 and 201 print the forward message.
     */
    public void checkClockLate() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("kgrrad3 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("kgrrad3 Time stood still!");
            return;
        }
        System.out.println("kgrrad3 Ok, time still moving forward");
    }

    /**
     * Mark runs before the print here, whereas printAndLog logs after its print.
     */
    public void markAndPrint() {
        TraceLogger.mark("gpdjsc2_1693364399494");
        System.out.println("ofvqaa0 ofvqaa0");
    }

    public void checkClockMidway() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("sheudc2 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("sheudc2 Time stood still!");
            return;
        }
        System.out.println("sheudc2 Ok, time still moving forward");
    }

    public void printAndLog() {
        System.out.println("upvgph7 upvgph7");
        TraceLogger.log("gtqxna0_1693364399494");
    }

    /**
     * The mark call runs before value is read. Then the second read is tested for going backward
     * and a third read for staying equal to value.
     */
    public void checkClockMarked() {
        TraceLogger.mark("qlzhrc2_1693364399494");
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("upvidg6 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("upvidg6 Time stood still!");
            return;
        }
        System.out.println("upvidg6 Ok, time still moving forward");
    }

    public void printSummary() {
        System.out.println("utovsf5 utovsf5");
    }

    public Date newTimestamp() {
        return new Date();
    }

    public void checkClockEarly() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("ztihib1 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("ztihib1 Time stood still!");
            return;
        }
        System.out.println("ztihib1 Ok, time still moving forward");
    }
}
