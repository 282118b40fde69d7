/*
 * Construction runs ten steps in a fixed order with no shared state. It reads a Date after a
 * TraceLogger.note call and prints three fixed banner lines. It runs two guarded prints, one
 * preceded by TraceLogger calls, and three loops printing running sums of 0 through 8, one
 * followed by two record calls. One step compares System.currentTimeMillis readings.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class ConsoleOutputRunner {
    public ConsoleOutputRunner() {
        logAndReadDate();
        printHeader();
        runGuardedPrintWithLog();
        sumRangeAndLog();
        checkClockDirection();
        printSeparator();
        sumRangeSecond();
        printDivider();
        runGuardedPrintLast();
        sumRange();
    }

    public void sumRangeAndLog() {
        int sum = 0;
        // Prints nine running sums ending at 36; the two record calls with different strings
        // follow only after the loop completes.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.record("wpuoyd3_1693364399096");
        TraceLogger.record("oxnmld3_1693364399096");
    }

    public void runGuardedPrintWithLog() {
        // The note and record calls run before the try block, so both come before the printed
        // line.
        TraceLogger.note("hiujuc2_1693364399096");
        TraceLogger.record("zqshrd3_1693364399096");
        try {
            System.out.println("gbiguc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSeparator() {
        System.out.println("gnlcif5 gnlcif5");
    }

    public void printHeader() {
        System.out.println("lefmyb1 lefmyb1");
    }

    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockDirection() {
        // The clock is read two or three times. Which message prints depends on how the later
        // readings compare with start, and readings within the same millisecond as start give the
        // standing-still message.
        long start =  System.currentTimeMillis();
           if (System.currentTimeMillis() < start) System.out.println("pyrqie4 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("pyrqie4 Time stood still!");
           else System.out.println("pyrqie4 Ok, time still moving forward");
    }

    public void runGuardedPrintLast() {
        try {
            System.out.println("qmbqxi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printDivider() {
        System.out.println("rqmkth7 rqmkth7");
    }

    public void sumRangeSecond() {
        // Same loop as sumRange: the totals 0, 1, 3 and so on up to 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * The note call comes first, so the returned Date is taken after it.
     */
    public Date logAndReadDate() {
        TraceLogger.note("gcmpuc2_1693364399096");
        return new Date();
    }
}
