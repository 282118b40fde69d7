/*
 * Runs four clock comparisons, three failure lines, two sum printouts and a banner from its
 * constructor, in a fixed order that is also the order of the console output. TraceLogger tags
 * come before one failure line, after another, and after one of the sum printouts. No fields are
 * shared, so each method stands alone and each new instance repeats the run.
 */
package app.diagnostics4;

import app.trace.TraceLogger;

public class FailureProbe {

    public FailureProbe() {
        checkClockThird();
        printFailure();
        printSums();
        printBanner();
        checkClockFourth();
        checkClock();
        printSumsAndLog();
        checkClockSecond();
        logAndPrintFailure();
        printFailureAndLog();
    }


    public void checkClock() {
        // Each comparison reads the clock again, so the branches see different readings. With
        // startTime 1000, a read of 1000 for the first test and 1001 for the second prints the
        // moving-forward message.
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("bpzuaf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("bpzuaf5 Time stood still!");
        } else {
            System.out.println("bpzuaf5 Ok, time still moving forward");
        }
    }
    public void logAndPrintFailure() {
        // The tag is sent before the try block, so it goes out even if printing the failure line
        // throws.
        TraceLogger.markTag("xgjhdb1_1693364399393"); try {
            System.out.println("dnxjwi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("dulxxh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("dulxxh7 Time stood still!");
        } else {
            System.out.println("dulxxh7 Ok, time still moving forward");
        }
    }
    public void checkClockThird() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("gadmya0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("gadmya0 Time stood still!");
        } else {
            System.out.println("gadmya0 Ok, time still moving forward");
        }
    }
    public void printSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }

    public void printFailure() {
        try {
            System.out.println("rrgvdb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("sojzcd3 sojzcd3");
    }

    public void checkClockFourth() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("swlgce4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("swlgce4 Time stood still!");
        } else {
            System.out.println("swlgce4 Ok, time still moving forward");
        }
    }
    public void printFailureAndLog() {
        // An exception thrown inside the try has its stack trace printed to standard error and is
        // then swallowed, so the tag calls after it still run.
        try {
            System.out.println("tyeowj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.recordTag("cqiaaa0_1693364399393"); TraceLogger.recordTag("zzcqja0_1693364399393");
    }
    public void printSumsAndLog() {
        // Nine additions leave sum at 36, and the two stamp calls run only after all nine lines
        // have printed.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
        TraceLogger.stampTag("sjeugd3_1693364399393"); TraceLogger.stampTag("pdfuyd3_1693364399393");
    }
}
