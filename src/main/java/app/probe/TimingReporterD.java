/*
 * Outputs a fixed sequence of console diagnostics on construction: two clock checks, four "Failed"
 * lines, two single-token greetings, one running sum and one Date creation, with fixed tags given
 * to TraceLogger in three methods. No fields are kept, so each method depends only on the system
 * clock and the console.
 */
package app.probe;

import java.util.Date;

import app.trace.TraceLogger;

public class TimingReporterD {

    /**
     * Runs all ten methods once each; the running sum comes last.
     */
    public TimingReporterD() {
        logClock();
        logGreetingSecond();
        currentDate();
        reportFailure();
        reportFailureThird();
        reportFailureSecond();
        logClockSecond();
        reportFailureFourth();
        logGreeting();
        printSumAndReport();
    }

    public void logClock() {
        // Fresh readings are compared with this one: less prints time travelling, equal prints
        // stood still, otherwise moving forward; the equality test is a third read.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("ceerva0 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == time) {
                System.out.println("ceerva0 Time stood still!");
            } else {
                System.out.println("ceerva0 Ok, time still moving forward");
            }
        }
        // Marked only after a message has printed.
        TraceLogger.mark("fqrpka0_1693364399584");
    }

    public void reportFailure() {
        try {
            System.out.println("hyoqbd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void reportFailureSecond() {
        try {
            System.out.println("kjciuf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void printSumAndReport() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line, for i from 0 to 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        // Mark, then count, both after the loop finishes.
        TraceLogger.mark("bqmafa0_1693364399584"); TraceLogger.count("jgqkec2_1693364399584");
    }

    public Date currentDate() {
        Date now = new Date();
        return now;
    }

    public void reportFailureThird() {
        try {
            System.out.println("pwpune4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logGreeting() {
        System.out.println("pyozli8 pyozli8");
    }

    public void logClockSecond() {
        // The same tag is logged before the clock is read and again after the message, so it
        // appears twice per call.
        TraceLogger.log("wtowvb1_1693364399584");
       long time = System.currentTimeMillis();
       if (System.currentTimeMillis() < time) {
           System.out.println("qvsqpg6 Time travelling, woo hoo!");
       } else {
           if (System.currentTimeMillis() == time) {
               System.out.println("qvsqpg6 Time stood still!");
           } else {
               System.out.println("qvsqpg6 Ok, time still moving forward");
           }
       }
        TraceLogger.log("wtowvb1_1693364399584");
    }

    public void reportFailureFourth() {
        try {
            System.out.println("vwtsch7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logGreetingSecond() {
        System.out.println("ycdqib1 ycdqib1");
    }

}
