/*
 * Construction prints a fixed sequence to standard output: two marker pairs, two plain running-sum
 * runs plus one inside a Tracer bracket, and three clock-direction verdicts. It also creates two
 * Date objects and drops them. Tracer calls wrap the sum in probeBlock, follow the check in
 * probeClockWindow and precede the Date in captureDate. Without fields, no state passes between
 * these methods.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class GreetingReporter {
    public GreetingReporter() {
        emitHello();
        currentDate();
        probeBlock();
        probeClockWindow();
        inspectClockStability();
        runSecondSum();
        emitGreeting();
        captureDate();
        inspectClockOrder();
        runSumSequence();
    }

    public void inspectClockOrder() {
        // Kept as the first reading. Each condition below reads the clock again, so the three
        // outcomes depend on up to two further readings.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("cmsqni8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("cmsqni8 Time stood still!");
        } else {
            System.out.println("cmsqni8 Ok, time still moving forward");
        }
    }

    public void emitGreeting() {
        System.out.println("gaacsg6 gaacsg6");
    }

    public void runSumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void probeClockWindow() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("jarfbd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("jarfbd3 Time stood still!");
        } else {
            System.out.println("jarfbd3 Ok, time still moving forward");
        }
        // Both Tracer calls come after whichever branch printed, so they run once per call
        // regardless of the verdict.
        Tracer.mark("ctnswa0_1693364399551");
        Tracer.note("vzwsgb1_1693364399551");
    }

    public Date captureDate() {
        // Two Tracer calls with different tags run before the Date is created, so the returned
        // Date is taken after them.
        Tracer.record("vzppqc2_1693364399551");
        Tracer.note("emqutb1_1693364399551");
        return new Date();
    }

    public void probeBlock() {
        // The same tag opens and closes the loop, so all nine sum lines (0 through 36) print
        // between the two calls.
        Tracer.trace("txjtvd3_1693364399551");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        Tracer.trace("txjtvd3_1693364399551");
    }

    public Date currentDate() {
        return new Date();
    }

    public void emitHello() {
        System.out.println("urhhea0 urhhea0");
    }

    public void inspectClockStability() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("wjqqge4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("wjqqge4 Time stood still!");
        } else {
            System.out.println("wjqqge4 Ok, time still moving forward");
        }
    }

    public void runSecondSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }


}
