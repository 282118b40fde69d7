/*
 * Runs five clock comparisons, two running-sum printouts, two failure lines and a banner, all from
 * the constructor in one fixed order that matches the console output. TraceLogger tags follow one
 * sum printout and the banner, and wrap one clock check with the same tag on both sides. Every
 * method uses only locals, so no call depends on state left by an earlier one.
 */
package app.diagnostics4;

import app.trace.TraceLogger;

public class SumProbe {

    public SumProbe() {
        checkClock();
        printSumsAndLog();
        printSums();
        printFailure();
        printBannerAndLog();
        printFailureStatus();
        checkClockThird();
        checkClockSecond();
        checkClockAndRelog();
        checkClockLate();
    }


    public void checkClock() {
        // The first read sets startTime. The test below reads the clock again and the equality
        // test reads it a third time, so reads of 300, 300 and 301 end in the moving-forward line.
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("drdcsa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("drdcsa0 Time stood still!");
        } else {
            System.out.println("drdcsa0 Ok, time still moving forward");
        }
    }
    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("imswvh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("imswvh7 Time stood still!");
        } else {
            System.out.println("imswvh7 Ok, time still moving forward");
        }
    }
    public void printFailure() {
        // Any exception from the println is caught and its stack trace goes to standard error, and
        // the constructor then goes on to printBannerAndLog.
        try {
            System.out.println("isgrjd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void checkClockThird() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("mcvypg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("mcvypg6 Time stood still!");
        } else {
            System.out.println("mcvypg6 Ok, time still moving forward");
        }
    }

    public void printSumsAndLog() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
        // The note tag is sent only after the ninth line, 36, has printed, and not before the
        // loop.
        TraceLogger.noteTag("hyvmfc2_1693364399407");
    }

    public void checkClockLate() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("ovizvj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("ovizvj9 Time stood still!");
        } else {
            System.out.println("ovizvj9 Ok, time still moving forward");
        }
    }

    public void printFailureStatus() {
        try {
            System.out.println("pbetqf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerAndLog() {
        // The banner prints first, and then a mark tag and a stamp tag with different names are
        // sent, in that order.
        System.out.println("rfyjwe4 rfyjwe4"); TraceLogger.markTag("tqjsxb1_1693364399407"); TraceLogger.stampTag("cfhptd3_1693364399407");
    }
    public void checkClockAndRelog() {
        // This tag and the identical one after the branches bracket the clock reads and the single
        // message that prints.
        TraceLogger.recordTag("ytweca0_1693364399407");
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("utanni8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("utanni8 Time stood still!");
        } else {
            System.out.println("utanni8 Ok, time still moving forward");
        }
        TraceLogger.recordTag("ytweca0_1693364399407");
    }
}
