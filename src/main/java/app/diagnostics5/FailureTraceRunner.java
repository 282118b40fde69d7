/*
 * Construction runs ten steps in a fixed order without shared state. Three try blocks print a
 * fixed line, one after two TraceLogger.record calls. Four loops print running sums of 0 through
 * 8. One step traces and records before comparing System.currentTimeMillis readings. The rest
 * create a Date and print a line followed by TraceLogger.note.
 */
package app.diagnostics5;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureTraceRunner {
    public FailureTraceRunner() {
        runGuardedPrintStart();
        sumRangeThird();
        sumRangeSecond();
        checkClockAndMark();
        runGuardedPrintEnd();
        readDate();
        printWithMark();
        sumRangeFourth();
        sumRangeFirst();
        runGuardedPrintTrace();
    }

    public void sumRangeFirst() {
        int sum = 0;
        // Prints the running total after adding each i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28,
        // 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumRangeSecond() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void runGuardedPrintTrace() {
        // Both record calls run in this order with different strings, before the try block prints
        // its line.
        TraceLogger.record("rrxeid3_1693364399056");
        TraceLogger.record("rdoezd3_1693364399056");
        try {
            System.out.println("jdammj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockAndMark() {
        // The trace and record calls run before start is read, so they sit outside the timed
        // comparison.
        TraceLogger.trace("emggob1_1693364399057");
        TraceLogger.record("byoyvd3_1693364399057");
        long start =  System.currentTimeMillis();
           // A first reading earlier than start prints the first message; otherwise a second
           // reading picks between the equal and the later message.
           if (System.currentTimeMillis() < start) System.out.println("mnoukd3 Time travelling, woo hoo!");
           else if (System.currentTimeMillis() == start) System.out.println("mnoukd3 Time stood still!");
           else System.out.println("mnoukd3 Ok, time still moving forward");
    }

    public void runGuardedPrintStart() {
        try {
            System.out.println("pwknha0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date readDate() {
        return new Date();
    }

    public void printWithMark() {
        // The line is printed before note is called.
        System.out.println("wwvkwg6 wwvkwg6");
        TraceLogger.note("zgyzqc2_1693364399057");
    }

    public void sumRangeThird() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void runGuardedPrintEnd() {
        try {
            System.out.println("xdczwe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumRangeFourth() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
