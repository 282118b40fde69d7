/*
 * Prints a fixed series of console lines on construction: two single-token greetings, three
 * "Failed" messages, two clock checks, two nine-step running sums and one Date creation, with
 * fixed tags passed to TraceLogger in a few methods. There is no shared state; only the
 * constructor's call order ties the methods together.
 */
package app.probe;

import java.util.Date;

import app.trace.TraceLogger;

public class TimingReporterC {

    /**
     * Calls each method once, starting with the second greeting.
     */
    public TimingReporterC() {
        logGreetingSecond();
        currentDate();
        printSumAndReport();
        logGreeting();
        reportFailureThird();
        logClock();
        reportFailure();
        printSumOnly();
        reportFailureSecond();
        logClockSecond();
    }

    public void reportFailure() {
        try {
            System.out.println("eqyyhg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logGreeting() {
        System.out.println("ftdrld3 ftdrld3");
    }

    public Date currentDate() {
        Date now = new Date();
        // Counts the tag after the Date is built and before returning it.
        TraceLogger.count("cxyahc2_1693364399557");
        return now;
    }

    public void logGreetingSecond() {
        System.out.println("gwmkta0 gwmkta0");
    }

    public void reportFailureSecond() {
        try {
            System.out.println("itjmci8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logged after the message, outside the try block.
        TraceLogger.log("cwiphb1_1693364399557");
    }

    public void logClock() {
        // Fresh readings are compared with this one: lower prints time travelling, equal prints
        // stood still, higher prints moving forward.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("lnoplf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("lnoplf5 Time stood still!");
            } else {
                System.out.println("lnoplf5 Ok, time still moving forward");
            }
        }

    }

    public void printSumOnly() {
        // Prints running totals for i from 0 to 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public void reportFailureThird() {
        try {
            System.out.println("vztmve4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void printSumAndReport() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        // Two traces follow the nine printed totals.
        TraceLogger.trace("ogbotd3_1693364399557"); TraceLogger.trace("abhqld3_1693364399557");
    }

    public void logClockSecond() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("yixaoj9 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("yixaoj9 Time stood still!");
            } else {
                System.out.println("yixaoj9 Ok, time still moving forward");
            }
        }

    }


}
