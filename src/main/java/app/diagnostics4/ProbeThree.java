/*
 * Constructing it runs a fixed chain of diagnostic prints and app.trace.TraceLogger calls,
 * invoking each public method once in the constructor's order. Five methods compare a saved
 * System.currentTimeMillis reading with fresh readings and print one of three lines. Two of those
 * also trace: one with paired markers around the test, one with a record before it. Two methods
 * print running sums of 0 through 8, and two print inside a try/catch. No fields are shared.
 */
package app.diagnostics4;

public class ProbeThree {
    public ProbeThree() {
        // The call order here fixes the order of printed lines and trace calls.
        sumLoopFirst();
        checkClockPulse();
        printGuarded();
        recordAroundCheck();
        checkClockRecord();
        printHeader();
        checkClockWindow();
        checkClockJump();
        recordGuarded();
        sumLoopTotal();
    }

    public void sumLoopFirst() {
        int sum = 0;
        // The loop adds 0 through 8, so the ninth and last printed total is 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void checkClockPulse() {
        long startMillis = System.currentTimeMillis();
        // Each test reads the clock anew, so the else-if does not reuse the value just compared.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("mjqwjb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("mjqwjb1 Time stood still!");
        } else {
            System.out.println("mjqwjb1 Ok, time still moving forward");
        }
    }

    public void recordAroundCheck() {
        // The same key is passed to both traceMarker calls, placing the comparison and its output
        // between them.
        app.trace.TraceLogger.traceMarker("prppac2_1693364399388");
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("mqiuud3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("mqiuud3 Time stood still!");
        } else {
            System.out.println("mqiuud3 Ok, time still moving forward");
        }
        app.trace.TraceLogger.traceMarker("prppac2_1693364399388");
    }

    public void printGuarded() {
        // The line prints on every call; the catch writes a stack trace to standard error only if
        // printing throws an Exception.
        try {
            System.out.println("qxxsjc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockRecord() {
        // The record call comes before startMillis is read, so it falls outside the compared
        // readings.
        app.trace.TraceLogger.traceRecord("skhnzd3_1693364399388");
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("sqvtie4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("sqvtie4 Time stood still!");
        } else {
            System.out.println("sqvtie4 Ok, time still moving forward");
        }
    }

    public void checkClockWindow() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("tuxoqg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("tuxoqg6 Time stood still!");
        } else {
            System.out.println("tuxoqg6 Ok, time still moving forward");
        }
    }

    public void recordGuarded() {
        // traceRecord sits outside the try, so only an exception raised while printing is caught.
        app.trace.TraceLogger.traceRecord("acdvtd3_1693364399388");
        try {
            System.out.println("vtzaqi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printHeader() {
        System.out.println("xioxsf5 xioxsf5");
    }

    public void checkClockJump() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("ybluqh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("ybluqh7 Time stood still!");
        } else {
            System.out.println("ybluqh7 Ok, time still moving forward");
        }
    }

    public void sumLoopTotal() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }
}
