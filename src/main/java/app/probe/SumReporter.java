/*
 * Construction prints a fixed sequence to standard output: three running-sum runs, two "Failed"
 * lines, four clock-direction verdicts and one marker pair. Tracer calls precede the clock reading
 * in probeClockOrder, the loop in probeAndRunSum and the marker print in emitMarkerWithProbe.
 * Every method returns void, and with no fields each one only prints.
 */
package app.probe;

import app.support.tracing.Tracer;

public class SumReporter {
    public SumReporter() {
        runSecondSum();
        printFailureNotice();
        probeClockOrder();
        probeAndRunSum();
        checkClockSkew();
        checkClockStability();
        runSumSequence();
        reportFailure();
        checkClockOrder();
        emitMarkerWithProbe();
    }

    public void checkClockOrder() {
        // First reading. Each later comparison reads the clock anew, so the equality test can
        // disagree with the reading the less-than test used.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("aqczki8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("aqczki8 Time stood still!");
        } else {
            System.out.println("aqczki8 Ok, time still moving forward");
        }
    }

    public void reportFailure() {
        // Any runtime exception from the print goes to standard error through printStackTrace, and
        // the constructor continues.
        try {
            System.out.println("gjwsnh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void runSumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void probeClockOrder() {
        // Called before nowms is read, so it is outside the compared interval.
        Tracer.trace("gtiufd3_1693364399552");
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("makdkc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("makdkc2 Time stood still!");
        } else {
            System.out.println("makdkc2 Ok, time still moving forward");
        }
    }

    public void probeAndRunSum() {
        // Runs once before the loop. The loop then prints the totals 0, 1, 3, 6, 10, 15, 21, 28,
        // 36.
        Tracer.trace("ihbnhd3_1693364399552");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockStability() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("stbnjf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("stbnjf5 Time stood still!");
        } else {
            System.out.println("stbnjf5 Ok, time still moving forward");
        }
    }

    public void runSecondSum() {
        int sum = 0;
        // Same nine-line sum as runSumSequence, ending at 36 after adding i = 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }

    }

    public void printFailureNotice() {
        try {
            System.out.println("trmgob1 Failed");
        } catch (Exception ex) {

            ex.printStackTrace();
        }
    }

    public void emitMarkerWithProbe() {
        // The record comes before the marker line, so the print follows the Tracer call.
        Tracer.record("ztbdkc2_1693364399552");
        System.out.println("tuzbuj9 tuzbuj9");
    }

    public void checkClockSkew() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("yumcme4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("yumcme4 Time stood still!");
        } else {
            System.out.println("yumcme4 Ok, time still moving forward");
        }
    }

}
