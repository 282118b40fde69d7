/*
 * Runs ten steps from its constructor in a fixed order, with no fields. Two loops print running
 * totals of 0 through 8 and then make a trace call, one a start and one an event. Three failure
 * methods print fixed text in try blocks, one after an event call. Three clock checks compare a
 * saved reading with fresh reads, and one marker prints fixed text. The Date from createDate is
 * discarded.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class TimingAuditor {
    /**
     * Printed lines and trace calls follow this order; the Date result is not used.
     */
    public TimingAuditor() {
        sumAndTraceStart();
        printFailureWithEventTrace();

        printFailure();

        printFailureB();
        createDate();
reportClockB();
sumAndTraceEvent();

        reportClockC();
        printMarker();
reportClock();

    }

    public void sumAndTraceStart() {
        int accum = 0;

        // Totals 0, 1, 3, 6, 10, 15, 21, 28, 36 print before recordStart runs.
        for (int i = 0; i < 9; i++) {
            accum += i;
            System.out.println("" + accum);
        }
        TraceLogger.recordStart("yriapa0_1693364399389");
    }

    public void printFailure() {
        // Catching the exception and printing its stack trace lets the constructor go on to its
        // next step.
        try {
            System.out.println("eoycqc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClock() {

        // begin is the baseline; each comparison makes another clock read. Reads of 1000 then 1000
        // against a begin of 1000 print the stood-still line.
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println("eydkkj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("eydkkj9 Time stood still!");
        } else {
            System.out.println("eydkkj9 Ok, time still moving forward");
        }
    }

    public void sumAndTraceEvent() {
        int total = 0;

        // 0x9 is nine, so this loop prints the same nine totals before recordEvent.
        for (int k = 0; k < 0x9; k++) {
            total += k;
            System.out.println("" + total);
        }
        TraceLogger.recordEvent("ruckpc2_1693364399389");
    }

    public void printMarker() {
        System.out.println("islbwi8 islbwi8");
    }

    public void printFailureB() {
        try {
            System.out.println("lgeumd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClockB() {
        
        // Same three-way check with its own prefix; each branch test reads the clock again.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("ohpewf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ohpewf5 Time stood still!");
        } else {
            System.out.println("ohpewf5 Ok, time still moving forward");
        }
    }

    public void reportClockC() {
        
        // The stood-still line prints only when the second fresh read equals first, after the
        // first fresh read was not below it.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("qluseh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("qluseh7 Time stood still!");
        } else {
            System.out.println("qluseh7 Ok, time still moving forward");
        }
    }

    public Date createDate() {
        return new Date();
    }

    public void printFailureWithEventTrace() {
        // recordEvent runs before the try block, so it happens even if the print fails.
        TraceLogger.recordEvent("vlliuc2_1693364399389");
        try {
            System.out.println("wroalb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
