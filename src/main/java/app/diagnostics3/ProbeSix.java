/*
 * Instantiation runs four clock-ordering checks and four marker lines. It also runs two Date
 * captures whose results the constructor ignores. Fixed strings are passed to TraceLogger through
 * note, track and record. Nothing is stored in fields, so no method depends on another's result.
 * The order of console and trace output is set entirely by the constructor's call list.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeSix {

    public ProbeSix() {
        printMarkerAndVerifyTwo();
        checkClockOne();
        checkClockFour();
        getMarkedDate();
        printMarkerThree();
        checkClockThree();
        printMarkerAndVerify();
        getCheckDate();
        checkClockTwo();
        printMarkerFour();
    }

    public void checkClockOne() {
        // After start is read, each branch test takes another reading. Usually it is later and the
        // forward line prints. A reading within the same millisecond prints 'stood still'. The
        // first line prints only if the clock moved backwards.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("bpgoxb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("bpgoxb1 Time stood still!");
        } else {
            System.out.println("bpgoxb1 Ok, time still moving forward");
        }
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("brevti8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("brevti8 Time stood still!");
        } else {
            System.out.println("brevti8 Ok, time still moving forward");
        }
    }

    public void printMarkerAndVerify() {
        // The note call comes before the print here, whereas printMarkerAndVerifyTwo prints first
        // and traces after.
        TraceLogger.note("ygmyfc2_1693364399909");
        System.out.println("cysxog6 cysxog6");
    }

    public void printMarkerAndVerifyTwo() {
        // The marker is printed before the track and record calls, so it reaches the console ahead
        // of both.
        System.out.println("ddlama0 ddlama0");
        TraceLogger.track("vcnmpd3_1693364399909");
        TraceLogger.record("qmilma0_1693364399909");
    }

    public Date getCheckDate() {
        return new Date();
    }

    public void printMarkerThree() {
        System.out.println("ixhghe4 ixhghe4");
    }

    public Date getMarkedDate() {
        // The instant is captured before the record call, so the returned time precedes the trace.
        Date now = new Date();
        TraceLogger.record("qwumaa0_1693364399909");
        return now;
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("myscmf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("myscmf5 Time stood still!");
        } else {
            System.out.println("myscmf5 Ok, time still moving forward");
        }
    }

    public void printMarkerFour() {
        System.out.println("qwyvaj9 qwyvaj9");
    }

    /**
     * Same reading pattern as the other clock checks, with fresh readings per branch test compared
     * to start.
     */
    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zmchgc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zmchgc2 Time stood still!");
        } else {
            System.out.println("zmchgc2 Ok, time still moving forward");
        }
    }

}
