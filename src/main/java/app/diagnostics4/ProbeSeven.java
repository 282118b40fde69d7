/*
 * Constructing it calls each public method once in constructor order, emitting clock-comparison
 * lines, running sums, fixed labels and app.trace.TraceLogger calls. Four methods print which
 * ordering held between a saved System.currentTimeMillis reading and later ones, and one of them
 * records a trace after printing. Three methods return fresh Date objects whose values the
 * constructor drops. There are no fields.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeSeven {
    public ProbeSeven() {
        checkClockRecord();
        currentDateSecond();
        sumLoop();
        printNotice();
        recordAndPrint();
        checkClockJump();
        checkClockPulse();
        currentDate();
        checkClockWindow();
        currentDateRecorded();
    }

    public Date currentDateRecorded() {
        // The Date is made first, then the traceTime and traceMarker calls follow with different
        // keys; the value returned is that earlier Date.
        Date date = new Date();
        app.trace.TraceLogger.traceTime("qtbfwb1_1693364399387");
        app.trace.TraceLogger.traceMarker("tobewc2_1693364399387");
        return date;
    }

    public void sumLoop() {
        int sum = 0;
        // Nine iterations print 0, 1, 3, 6, 10, 15, 21, 28, 36, and the final sum stays local.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void checkClockPulse() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("namgrg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("namgrg6 Time stood still!");
        } else {
            System.out.println("namgrg6 Ok, time still moving forward");
        }
    }

    public void checkClockWindow() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("tmzaki8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("tmzaki8 Time stood still!");
        } else {
            System.out.println("tmzaki8 Ok, time still moving forward");
        }
    }

    public void printNotice() {
        System.out.println("uchrad3 uchrad3");
    }

    public void checkClockRecord() {
        long startMillis = System.currentTimeMillis();
        // Each test makes its own clock read. With a start of 500 and both later reads at 500, the
        // stood-still line prints.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("unbxya0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("unbxya0 Time stood still!");
        } else {
            System.out.println("unbxya0 Ok, time still moving forward");
        }
        // traceRecord runs after exactly one of the three lines has printed.
        app.trace.TraceLogger.traceRecord("bmeled3_1693364399387");
    }

    public void recordAndPrint() {
        // Two traceStart calls with distinct keys run before the print, in this order.
        app.trace.TraceLogger.traceStart("mnqtka0_1693364399387");
        app.trace.TraceLogger.traceStart("qjiyqa0_1693364399387");
        System.out.println("xellwe4 xellwe4");
    }

    public void checkClockJump() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("zdgxof5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("zdgxof5 Time stood still!");
        } else {
            System.out.println("zdgxof5 Ok, time still moving forward");
        }
    }
}
