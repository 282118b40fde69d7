/*
 * Writes a fixed run of tagged lines to standard output when constructed: the constructor invokes
 * every public method once, and output order follows that call list. Four methods print a tagged
 * "Failed" line, two print a repeated tag, three compare System.currentTimeMillis readings, and
 * one prints running sums; some methods first pass a label to TraceLogger. The class keeps no
 * fields.
 */
package app.diagnostics3;

import app.trace.TraceLogger;

public class DiagnosticsSetB {

    public DiagnosticsSetB() {
        printFailure();
        printTag();
        checkClock();
        printRunningSums();
        echoTag();
        logFailure();
        checkClockDirection();
        announceFailure();
        reportFailure();
        compareClockReadings();
    }

    public void checkClock() {
        // Both trace calls happen before the first clock reading, so they do not fall between the
        // readings being compared.
        TraceLogger.trace("zfkdca0_1693364399912");
        TraceLogger.trace("fvfioa0_1693364399912");
        long now = System.currentTimeMillis();
        // The comparisons take fresh readings rather than reusing one: equal readings at the first
        // test can still print the moving-forward line if the clock advances before the equality
        // test.
        if (System.currentTimeMillis() < now) {
            System.out.println("gzshac2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("gzshac2 Time stood still!");
        } else {
            System.out.println("gzshac2 Ok, time still moving forward");
        }
    }

    public void reportFailure() {
        try {
            System.out.println("jcgqwi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSums() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, the running totals of 0 through 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("muwesg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("muwesg6 Time stood still!");
        } else {
            System.out.println("muwesg6 Ok, time still moving forward");
        }
    }

    public void printTag() {
        System.out.println("qnmgdb1 qnmgdb1");
    }

    public void printFailure() {
        // The mark runs before the try, so it is outside the exception handling.
        TraceLogger.mark("jwbxxc2_1693364399912");
        try {
            System.out.println("ryizna0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void compareClockReadings() {
        TraceLogger.trace("hbpeua0_1693364399912");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("sumxoj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("sumxoj9 Time stood still!");
        } else {
            System.out.println("sumxoj9 Ok, time still moving forward");
        }
    }

    public void logFailure() {
        try {
            System.out.println("ylsxaf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void echoTag() {
        System.out.println("zjnmke4 zjnmke4");
    }

    public void announceFailure() {
        try {
            System.out.println("zldygh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
