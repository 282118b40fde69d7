/*
 * Construction prints a fixed sequence to standard output: two marker pairs, four clock-direction
 * verdicts and three running-sum runs. It also creates one Date and drops it. Tracer calls precede
 * the clock reading in two of the checks and follow the Date creation in captureDate. There are no
 * fields, and of the lines printed here only the clock verdicts can differ between runs.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class StatusReporter {
    public StatusReporter() {
        emitFirstMarker();
        checkClockDirection();
        emitGreetingMarker();
        probeAndCheckClock();
        checkClockOrder();
        runSumSequence();
        probeClockAndRecord();
        captureDate();
        runSecondSum();
        // Last of three identical sum runs, so the constructor's printed output ends with 36.
        runThirdSum();
    }

    public void checkClockOrder() {
        // Stored first reading. The less-than and equality tests each read the clock again, so
        // they compare against different later values.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("dckzbe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("dckzbe4 Time stood still!");
        } else {
            System.out.println("dckzbe4 Ok, time still moving forward");
        }
    }

    public void runSumSequence() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one total per i from 0 to 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void probeAndCheckClock() {
        // Both Tracer calls finish before nowms is read, so their time falls outside the compared
        // readings.
        Tracer.note("trmmeb1_1693364399571");
        Tracer.mark("aetoqa0_1693364399571");
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("gpprmd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("gpprmd3 Time stood still!");
        } else {
            System.out.println("gpprmd3 Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("kcyhtb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("kcyhtb1 Time stood still!");
        } else {
            System.out.println("kcyhtb1 Ok, time still moving forward");
        }
    }

    public void runSecondSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void emitFirstMarker() {
        System.out.println("rbilia0 rbilia0");
    }

    public Date captureDate() {
        // The Date is created before Tracer.note, so its time precedes that call.
        Date date = new Date();
        Tracer.note("edftvb1_1693364399571");
        return date;
    }

    public void probeClockAndRecord() {
        // Runs before the first reading, as in probeAndCheckClock, but with a single Tracer call.
        Tracer.mark("iktcwa0_1693364399571");
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("wtvjpg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("wtvjpg6 Time stood still!");
        } else {
            System.out.println("wtvjpg6 Ok, time still moving forward");
        }
    }

    public void runThirdSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void emitGreetingMarker() {
        System.out.println("zmnpwc2 zmnpwc2");
    }

}
