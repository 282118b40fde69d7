/*
 * Prints a fixed sequence of console lines when constructed: single-token greetings, three
 * "Failed" messages, a clock check and a running sum, with fixed tags passed to TraceLogger before
 * or after some of them. The methods share no state, so their order only affects the order of
 * output.
 */
package app.diagnostics;

import java.util.Date;

import app.trace.TraceLogger;

public class ClockAndSumReporterB {

    /**
     * Calls each method once in this order; currentDate and currentDateSecond each build a fresh
     * Date.
     */
    public ClockAndSumReporterB() {

        logGreeting();
        reportFailureThird();
        reportFailure();
        reportFailureSecond();
        checkClockAndRecord();
        recordAndSum();
        logGreetingSecond();
        currentDate();
        logGreetingThird();
        currentDateSecond();
    }

    public void reportFailure() {
        try {
            System.out.println("ejqjuc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logGreeting() {
        System.out.println("kqkoba0 kqkoba0");
    }

    public Date currentDate() {
        Date now = new Date();
        return now;
    }

    public void reportFailureSecond() {
        try {
            System.out.println("opksod3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void logGreetingSecond() {
        System.out.println("pxevpg6 pxevpg6");
    }

    public void reportFailureThird() {
        // Both tags are logged before the message prints.
        TraceLogger.log("urjbfb1_1693364399211");
        TraceLogger.log("kdonlb1_1693364399211");
        try {
            System.out.println("qvkqyb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    public void checkClockAndRecord() {
       // Later readings are compared with this one: a smaller one prints time travelling, an equal
       // one (same millisecond) prints stood still, otherwise moving forward; the equality test
       // reads the clock a third time.
       long time = System.currentTimeMillis();
       if (System.currentTimeMillis() < time) {
           System.out.println("trplce4 Time travelling, woo hoo!");
       } else {
           if (System.currentTimeMillis() == time) {
               System.out.println("trplce4 Time stood still!");
           } else {
               System.out.println("trplce4 Ok, time still moving forward");
           }
       }
        TraceLogger.count("yivytc2_1693364399211");
        TraceLogger.log("smabzb1_1693364399211");
    }

    public void logGreetingThird() {
        System.out.println("vdhgji8 vdhgji8");
    }

    public void recordAndSum() {
        // The mark comes before the loop, which then prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        TraceLogger.mark("akgkpa0_1693364399211");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum+"");
        }


    }
    public Date currentDateSecond() {
        Date now = new Date();
        return now;
    }


}
