/*
 * Construction alone prints a fixed run of lines to standard output: marker pairs, three identical
 * running-sum runs, two "Failed" lines and a clock-direction verdict, with Tracer calls around
 * some steps. The constructor sets the order, and there are no fields, so each new instance
 * repeats the whole output.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class ChecksumReporter {
    public ChecksumReporter() {
        emitFirstMarker();
        runSumSequence();
        runThirdSum();
        emitGreetingMarker();
        reportFailureBracketed();
        runSecondSum();
        // The returned Date is dropped, so only the clock read happens.
        currentDate();
        reportFailureWithProbes();
        probeClockBracketed();
        emitLastMarker();
    }

    public Date currentDate() {
        return new Date();
    }

    public void reportFailureBracketed() {
        // The same tag is passed before and after the print. The catch swallows any runtime
        // exception, so the closing call still runs.
        Tracer.note("efrhgb1_1693364399597");
        try {
            System.out.println("drwake4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tracer.note("efrhgb1_1693364399597");
    }

    public void runSumSequence() {
        int sum = 0;
        // Prints the total after adding each i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void emitFirstMarker() {
        System.out.println("kanlla0 kanlla0");
    }

    public void emitLastMarker() {
        System.out.println("lfqboj9 lfqboj9");
    }

    public void runSecondSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void emitGreetingMarker() {
        System.out.println("ogjyod3 ogjyod3");
    }

    public void probeClockBracketed() {
        Tracer.trace("xbqdrd3_1693364399597");
        // Each test below takes a fresh reading, so the equality check compares nowms with a
        // different reading than the less-than check uses.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("qeoili8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("qeoili8 Time stood still!");
        } else {
            System.out.println("qeoili8 Ok, time still moving forward");
        }
        Tracer.trace("xbqdrd3_1693364399597");
    }

    public void reportFailureWithProbes() {
        try {
            System.out.println("queieh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tracer.record("motjec2_1693364399597");
        Tracer.mark("obxjsa0_1693364399597");
    }

    public void runThirdSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }


}
