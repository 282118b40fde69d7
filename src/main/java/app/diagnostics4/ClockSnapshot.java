/*
 * Prints a fixed sequence of console lines and TraceLogger calls, all driven from the constructor,
 * which calls each of the ten public methods once. The call order sets the order of output: loops
 * print running totals, marker methods print fixed text next to trace calls, and one step compares
 * clock readings. The constructor discards the Dates that the date methods return. No fields
 * exist, so no state is shared between calls.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ClockSnapshot {
    /**
     * Changing the order of these calls changes the order of both the printed lines and the
     * TraceLogger calls.
     */
    public ClockSnapshot() {
        nowDate();
        sumRangeWithStartTraces();
        sumRangeB();
        printMarkerWithStartTrace();
        freshDate();
        printMarkerBetweenEndTraces();

        currentDate();
reportClock();
sumRangeC();
sumRange();
    }

    /**
     * Adds 0 through 8 and prints each running total after adding, giving nine lines: 0, 1, 3, 6,
     * 10, 15, 21, 28, 36.
     */
    public void sumRange() {
        int counter = 0;
        
        for (int i = 0; i < 9; i++) {
            counter += i;
            System.out.println("" + counter);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * The same key is passed to recordEnd before and after the print.
     */
    public void printMarkerBetweenEndTraces() {
        TraceLogger.recordEnd("umlggd3_1693364399389");
        System.out.println("hjqbqf5 hjqbqf5");
        TraceLogger.recordEnd("umlggd3_1693364399389");
    }

    public Date nowDate() {
        return new Date();
    }

    public void sumRangeWithStartTraces() {
        TraceLogger.recordStart("amieea0_1693364399389");
        int accum = 0;
        
        for (int idx = 0; idx < 0x9; idx++) {
            accum += idx;
            System.out.println("" + accum);
        }
        // The same key is passed to recordStart again after the loop, so there are two start calls
        // for one key.
        TraceLogger.recordStart("amieea0_1693364399389");
    }

    public Date freshDate() {
        return new Date();
    }

    public void sumRangeB() {
        int running = 0;
        
        for (int i = 0; i < 9; i++) {
            running += i;
            System.out.println("" + running);
        }
    }

    public void sumRangeC() {
        int current = 0;
        
        for (int i = 0; i < 9; i++) {
            current += i;
            System.out.println("" + current);
        }
    }

    public void printMarkerWithStartTrace() {
        System.out.println("zstucd3 zstucd3");
        TraceLogger.recordStart("gxwoja0_1693364399389");
    }

    public void reportClock() {
        
        // The baseline is read once, but each comparison makes a fresh clock read. With a baseline
        // of 1000, a second read of 1000 skips the first branch, and a third read of 1001 fails
        // the equality test and prints the moving-forward line.
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println("zvopph7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("zvopph7 Time stood still!");
        } else {
            System.out.println("zvopph7 Ok, time still moving forward");
        }
    }
}
