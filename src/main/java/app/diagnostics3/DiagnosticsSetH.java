/*
 * Prints clock comparisons, tagged messages and running sums to standard output during
 * construction; the constructor calls every public method once and its list sets the output order.
 * Four methods compare a stored System.currentTimeMillis reading with fresh ones, two print a
 * "Failed" line, two print a repeated tag and two print the running sums of 0 through 8.
 * TraceLogger calls follow one comparison, bracket another and follow one sums loop.
 */
package app.diagnostics3;

import app.trace.TraceLogger;

public class DiagnosticsSetH {

    public DiagnosticsSetH() {
        checkClockDirection();
        printPartialSums();
        reportFailure();
        compareClockReadings();
        reportClockProgress();
        checkClock();
        echoTag();
        printRunningSums();
        printTag();
        printFailure();
    }

    public void printTag() {
        System.out.println("jjgrsi8 jjgrsi8");
    }

    public void reportFailure() {
        // Only the println is guarded; an exception from it prints a stack trace and construction
        // goes on.
        try {
            System.out.println("mupmxc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClock() {
        long now = System.currentTimeMillis();
        // Each test reads the clock anew: readings 2000, 2000, 2000 print the stood-still line,
        // while 2000, 2000, 2001 print the moving-forward line.
        if (System.currentTimeMillis() < now) {
            System.out.println("oibgmf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("oibgmf5 Time stood still!");
        } else {
            System.out.println("oibgmf5 Ok, time still moving forward");
        }
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("orwida0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("orwida0 Time stood still!");
        } else {
            System.out.println("orwida0 Ok, time still moving forward");
        }
    }

    public void compareClockReadings() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("rbixnd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("rbixnd3 Time stood still!");
        } else {
            System.out.println("rbixnd3 Ok, time still moving forward");
        }
        // Both trace calls follow whichever message was printed.
        TraceLogger.announce("gvkvod3_1693364399912");
        TraceLogger.mark("uawnuc2_1693364399912");
    }

    public void printFailure() {
        try {
            System.out.println("twrrej9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void echoTag() {
        System.out.println("ufzmog6 ufzmog6");
    }

    public void printRunningSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportClockProgress() {
        // The label is traced before the first reading and again after the message.
        TraceLogger.trace("vsdkma0_1693364399912");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("yeyiwe4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("yeyiwe4 Time stood still!");
        } else {
            System.out.println("yeyiwe4 Ok, time still moving forward");
        }
        TraceLogger.trace("vsdkma0_1693364399912");
    }

    public void printPartialSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        // Runs once after the loop, after the final total of 36.
        TraceLogger.checkpoint("vppsnb1_1693364399912");
    }
}
