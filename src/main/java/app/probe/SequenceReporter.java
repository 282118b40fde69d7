/*
 * Construction prints a fixed sequence to standard output: three clock-direction verdicts, two
 * running-sum runs and three "Failed" lines. It also creates two Date objects and drops them.
 * Tracer calls come before one sum run, before one "Failed" print and before one Date creation.
 * There are no fields, so each method is independent and the constructor's order alone fixes the
 * order of the printed lines.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class SequenceReporter {
    public SequenceReporter() {
        checkClockDirection();
        printRunningSum();
        recordFailure();
        recordAndReturnDate();
        inspectClockDrift();
        runSumSequence();
        compareClockTicks();
        printFailureNotice();
        currentDate();
        reportFailure();
    }

    public void runSumSequence() {
        // Two records with different tags precede the loop, so both run before any sum is printed.
        Tracer.record("uuhxzc2_1693364399600");
        Tracer.record("tqxvjc2_1693364399600");
        int sum = 0;
        // Prints the total after each i from 0 to 8, ending at 36 after nine lines.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void recordFailure() {
        // Both Tracer calls run before the try, so they happen even if the print later throws.
        Tracer.note("dwqieb1_1693364399600");
        Tracer.trace("mdpcmd3_1693364399600");
        try {
            System.out.println("eeeopc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void reportFailure() {
        try {
            System.out.println("kxhafj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void compareClockTicks() {
        // There are up to three clock readings per call: this one, one for the less-than test and,
        // when that fails, one for the equality test.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("lfycng6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("lfycng6 Time stood still!");
        } else {
            System.out.println("lfycng6 Ok, time still moving forward");
        }
    }

    public void printRunningSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date recordAndReturnDate() {
        // Both records run before the Date is created, and the constructor ignores the returned
        // value.
        Tracer.record("sajulc2_1693364399600");
        Tracer.record("rlbekc2_1693364399600");
        return new Date();
    }

    public void checkClockDirection() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("sdrtwa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("sdrtwa0 Time stood still!");
        } else {
            System.out.println("sdrtwa0 Ok, time still moving forward");
        }
    }

    public void printFailureNotice() {
        try {
            System.out.println("srtbeh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void inspectClockDrift() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("yelyae4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("yelyae4 Time stood still!");
        } else {
            System.out.println("yelyae4 Ok, time still moving forward");
        }
    }


}
