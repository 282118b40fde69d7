/*
 * Construction prints two marker pairs and three identical running-sum runs to standard output. It
 * also creates five Date objects whose values the constructor drops. Tracer calls bracket one
 * marker print and accompany two of the Date creations.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class TimestampReporter {
    public TimestampReporter() {
        currentDate();
        probeAndCapture();
        currentTimestamp();
        emitPlainMarker();
        emitBracketedMarker();
        currentInstant();
        runThirdSum();
        runSumSequence();
        runSecondSum();
        captureDate();

    }

    public void runSumSequence() {
        int sum = 0;
        // Prints the total after each i from 0 to 8: nine lines ending at 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date captureDate() {
        // The Date is taken before Tracer.mark, so its time precedes that call.
        Date date = new Date();
        Tracer.mark("czisfa0_1693364399598");
        return date;
    }

    public Date currentDate() {
        return new Date();
    }

    public void emitBracketedMarker() {
        // The same tag is marked on both sides of the print.
        Tracer.mark("dwmfga0_1693364399598");
        System.out.println("idrmie4 idrmie4");
        Tracer.mark("dwmfga0_1693364399598");
    }

    public void runSecondSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date probeAndCapture() {
        // Both Tracer calls run before the Date is created.
        Tracer.record("blcntc2_1693364399598");
        Tracer.trace("ulrscd3_1693364399598");
        return new Date();
    }

    public Date currentTimestamp() {

        return new Date();
    }

    public void emitPlainMarker() {
        System.out.println("oecjzd3 oecjzd3");
    }

    public Date currentInstant() {

        return new Date();
    }

    public void runThirdSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }

    }

}
