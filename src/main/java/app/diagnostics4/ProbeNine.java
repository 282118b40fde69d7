/*
 * Constructing it runs each public method once in the constructor's order, producing console lines
 * and app.trace.TraceLogger calls. Two methods compare clock readings, two print running sums from
 * 0 through 8, and two print fixed labels. Four wrap a println in a try/catch, and two of those
 * also make traceStart or traceTime calls. Nothing is stored between calls.
 */
package app.diagnostics4;

public class ProbeNine {
    public ProbeNine() {
        checkClockFlow();
        recordAndSum();
        printLabel();
        printNotice();
        printGuarded();
        guardedRecordTwice();
        printGuardedSecond();
        recordAndGuard();
        sumLoop();
        checkClockWindow();
    }

    public void recordAndGuard() {
        // traceStart runs before the guarded print and outside the try, so an exception from it is
        // not caught here.
        app.trace.TraceLogger.traceStart("qzhvaa0_1693364399387");
        try {
            System.out.println("abzrth7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void recordAndSum() {
        // The timing trace precedes the loop, and the loop then prints 0, 1, 3, and so on up to
        // 36.
        app.trace.TraceLogger.traceTime("elmbeb1_1693364399387");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printGuarded() {
        try {
            System.out.println("btpxue4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumLoop() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void checkClockFlow() {
        long startMillis = System.currentTimeMillis();
        // startMillis is read once, and each test makes its own fresh read, so up to three
        // readings are taken.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("fwkdta0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("fwkdta0 Time stood still!");
        } else {
            System.out.println("fwkdta0 Ok, time still moving forward");
        }
    }

    public void checkClockWindow() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("mzlxkj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("mzlxkj9 Time stood still!");
        } else {
            System.out.println("mzlxkj9 Ok, time still moving forward");
        }
    }

    public void printNotice() {
        System.out.println("owdgud3 owdgud3");
    }

    public void guardedRecordTwice() {
        try {
            System.out.println("roqvlf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These calls follow the try/catch, so they still run after a caught exception.
        app.trace.TraceLogger.traceStart("fcfqca0_1693364399387");
        app.trace.TraceLogger.traceTime("hygpab1_1693364399387");
    }

    public void printLabel() {
        System.out.println("wmpyjc2 wmpyjc2");
    }

    public void printGuardedSecond() {
        try {
            System.out.println("ynhjrg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
