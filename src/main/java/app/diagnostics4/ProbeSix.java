/*
 * Constructing it runs each public method once in constructor order, printing fixed labels,
 * running sums and one clock comparison, and calling app.trace.TraceLogger. Two methods print
 * running sums and then trace, and two print inside a try/catch. Two methods return Date objects
 * that the constructor drops.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeSix {
    public ProbeSix() {
        checkClockFlow();
        currentDateSecond();
        printHeader();
        printLabelA();
        printGuardedFirst();
        currentDate();
        sumLoopAndRecord();
        sumLoopAndLog();
        recordAndGuard();
        printLabelI();
    }

    public void printLabelA() {
        System.out.println("alzrbd3 alzrbd3");
    }

    public void printGuardedFirst() {
        try {
            System.out.println("aqsyke4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordAndGuard() {
        // Both trace calls happen before the try, outside the reach of its catch.
        app.trace.TraceLogger.traceRecord("ggszbd3_1693364399406");
        app.trace.TraceLogger.traceStart("yvtira0_1693364399406");
        try {
            System.out.println("clgwqi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumLoopAndRecord() {
        int sum = 0;
        // The printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36, and traceStart runs only after
        // the last one.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        app.trace.TraceLogger.traceStart("zdgyxa0_1693364399406");
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockFlow() {
        long startMillis = System.currentTimeMillis();
        // Each test reads the clock afresh; a start of 200 with later reads of 201 prints the
        // moving-forward line.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("jjesca0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("jjesca0 Time stood still!");
        } else {
            System.out.println("jjesca0 Ok, time still moving forward");
        }
    }

    public Date currentDateSecond() {
        return new Date();
    }

    public void printHeader() {
        System.out.println("vwgofc2 vwgofc2");
    }

    public void printLabelI() {
        System.out.println("yvnrgj9 yvnrgj9");
    }

    public void sumLoopAndLog() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        // The marker and record calls come after all nine printed totals, marker first.
        app.trace.TraceLogger.traceMarker("wwrvmc2_1693364399406");
        app.trace.TraceLogger.traceRecord("hovqod3_1693364399406");
    }
}
