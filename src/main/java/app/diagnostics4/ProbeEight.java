/*
 * Constructing it runs a fixed sequence of console and trace side effects: the constructor calls
 * each public method once, in the order listed there rather than the order declared below. The
 * methods print fixed labels, running sums or a clock comparison, call app.trace.TraceLogger with
 * literal keys, or create Date objects that the constructor ignores. There are no fields, so the
 * methods share no state.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeEight {
    /**
     * Printed lines and trace calls come out in this call order, so reordering these calls
     * reorders the output.
     */
    public ProbeEight() {
        currentDate();
        recordAndCurrentDate();
        printLabel();
        sumLoopTotal();
        printGuarded();
        recordAndPrint();
        currentDateRecorded();
        sumLoop();
        printNotice();
        checkClockFlow();
    }

    public void sumLoop() {
        int sum = 0;
        // Prints the running total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36, which is nine
        // lines in all.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public Date currentDateRecorded() {
        app.trace.TraceLogger.traceTime("hjkyjb1_1693364399396");
        app.trace.TraceLogger.traceTime("kaedhb1_1693364399396");
        return new Date();
    }

    public Date recordAndCurrentDate() {
        // The Date is created between two traceMarker calls that share one key, so its time falls
        // between them.
        app.trace.TraceLogger.traceMarker("tdhmrc2_1693364399396");
        Date date = new Date();
        app.trace.TraceLogger.traceMarker("tdhmrc2_1693364399396");
        return date;
    }

    public void printLabel() {
        System.out.println("ielovc2 ielovc2");
    }

    public void printGuarded() {
        try {
            System.out.println("jbtmee4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockFlow() {
        long startMillis = System.currentTimeMillis();
        // Each comparison reads the clock again, so the else-if tests a later reading than the
        // first test did.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("jdwowj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("jdwowj9 Time stood still!");
        } else {
            System.out.println("jdwowj9 Ok, time still moving forward");
        }
    }

    public void printNotice() {
        System.out.println("mutrui8 mutrui8");
    }

    public Date currentDate() {
        return new Date();
    }

    public void recordAndPrint() {
        app.trace.TraceLogger.traceTime("kqukwb1_1693364399396");
        System.out.println("phkbmf5 phkbmf5");
    }

    public void sumLoopTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }
}
