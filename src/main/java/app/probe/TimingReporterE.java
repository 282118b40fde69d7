/*
 * Prints console diagnostics on construction: two clock checks, three single-token greetings, two
 * nine-step running sums and three Date creations, with fixed tags sent to TraceLogger in three
 * methods. No state is shared, so only the constructor's order links the calls.
 */
package app.probe;

import java.util.Date;

import app.trace.TraceLogger;

public class TimingReporterE {

    /**
     * Calls each method once; the first running sum prints before anything else.
     */
    public TimingReporterE() {
        printSumOnly();
        logGreetingSecond();
        logClock();
        currentDateSecond();
        logGreetingThird();
        logClockSecond();
        currentDateThird();
        printSumAndRecord();
        currentDate();
        logGreeting();
    }

    public void logGreeting() {
        // Counted before the greeting prints.
        TraceLogger.count("hkbjbc2_1693364399604");
        System.out.println("cwxtvj9 cwxtvj9");
    }

    public Date currentDate() {
        Date now = new Date();
        return now;
    }

    public void logGreetingSecond() {
        System.out.println("ginvwb1 ginvwb1");
        TraceLogger.mark("uenzma0_1693364399604");
    }

    public void logClock() {
        // Later readings are compared with this one: lower prints time travelling, equal prints
        // stood still, higher prints moving forward.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("hkslfc2 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("hkslfc2 Time stood still!");
            } else {
                System.out.println("hkslfc2 Ok, time still moving forward");
            }
        }

    }

    public Date currentDateSecond() {
        Date now = new Date();
        return now;
    }

    public Date currentDateThird() {
        // The same tag is traced before and after the Date is built.
        TraceLogger.trace("onycmd3_1693364399604");
        Date now = new Date();
        TraceLogger.trace("onycmd3_1693364399604");
        return now;
    }

    public void printSumOnly() {
        // Prints the running total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public void logClockSecond() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("wcrbzf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("wcrbzf5 Time stood still!");
            } else {
                System.out.println("wcrbzf5 Ok, time still moving forward");
            }
        }

    }

    public void logGreetingThird() {
        System.out.println("wqjgle4 wqjgle4");
    }

    public void printSumAndRecord() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

}
