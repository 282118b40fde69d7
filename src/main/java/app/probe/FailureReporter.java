/*
 * Construction prints a fixed sequence to standard output: three clock-direction verdicts, two
 * "Failed" lines, a marker pair and two running-sum runs. It also reads the clock into two Date
 * objects that the constructor drops. Tracer calls follow both "Failed" prints and the second sum
 * run. The class keeps no fields, so each instance repeats the same steps in the same order.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class FailureReporter {
    public FailureReporter() {
        currentDate();
        checkClockDirection();
        checkClockOrder();
        reportFailureAndProbe();
        reportFailureQuiet();
        emitStandaloneMarker();
        inspectClockStability();
        runSumSequence();
        runSumAndProbe();
        // Its Date is discarded, like the one from currentDate at the start.
        currentInstant();
    }

    public void checkClockOrder() {
        // Each later reading is compared with nowms. Equality is tested on a second fresh reading,
        // not the one used for the less-than test.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("cfarsc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("cfarsc2 Time stood still!");
        } else {
            System.out.println("cfarsc2 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void reportFailureAndProbe() {
        try {
            System.out.println("hgxphd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Placed after the try/catch, so both Tracer calls run even when the print throws a
        // runtime exception, which is only printed to standard error.
        Tracer.trace("zjvtwd3_1693364399600");
        Tracer.mark("piadga0_1693364399600");
    }

    public void runSumSequence() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36: the total after adding each i from 0 to 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportFailureQuiet() {
        try {
            System.out.println("nhgnke4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tracer.record("yxjhdc2_1693364399600");
    }

    public void runSumAndProbe() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // Runs once, after the loop has printed all nine totals ending at 36.
        Tracer.mark("dzazpa0_1693364399600");
    }

    public void inspectClockStability() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("qpfgug6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("qpfgug6 Time stood still!");
        } else {
            System.out.println("qpfgug6 Ok, time still moving forward");
        }
    }

    public Date currentInstant() {
        return new Date();
    }

    public void emitStandaloneMarker() {
        System.out.println("uitajf5 uitajf5");
    }

    public void checkClockDirection() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("zebjob1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("zebjob1 Time stood still!");
        } else {
            System.out.println("zebjob1 Ok, time still moving forward");
        }
    }

}
