/*
 * Prints five tagged "Failed" lines, three repeated tags and running sums to standard output when
 * constructed, and creates a Date. The constructor calls every public method once in its own
 * order. TraceLogger calls bracket one tag line, precede another and follow one failure message.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetG {

    public DiagnosticsSetG() {
        currentDate();
        announceFailure();
        printFailure();
        logFailure();
        printMarker();
        printRunningSums();
        echoTag();
        printTag();
        printFailedMessage();
        reportFailure();
    }

    public void printTag() {
        // Both trace calls run before the line is printed.
        TraceLogger.checkpoint("rfkxcb1_1693364399839");
        TraceLogger.announce("mdtacd3_1693364399839");
        System.out.println("azfueh7 azfueh7");
    }

    public void echoTag() {
        System.out.println("iosbng6 iosbng6");
    }

    public void reportFailure() {
        try {
            System.out.println("isnxkj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void printFailure() {
        try {
            System.out.println("nqwatc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logFailure() {
        try {
            System.out.println("paozwd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so it runs after the message even if println threw.
        TraceLogger.checkpoint("lkrttb1_1693364399839");
    }

    public void announceFailure() {
        try {
            System.out.println("pmzcsb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        // The same label is traced on both sides of the println.
        TraceLogger.trace("igybja0_1693364399839");
        System.out.println("rnbkee4 rnbkee4");
        TraceLogger.trace("igybja0_1693364399839");
    }

    public void printFailedMessage() {
        try {
            System.out.println("wweqji8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSums() {
        int sum = 0;
        // Totals 0, 1, 3, 6, 10, 15, 21, 28, 36 are printed one per line.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
