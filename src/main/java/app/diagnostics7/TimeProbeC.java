/*
 * Emits a fixed run of console lines when constructed: two failure lines, three banners, two clock
 * comparisons and three running-sum loops. TraceLogger calls sit at the start or end of the sum
 * methods. No fields are kept, so the constructor's call list alone sets the order of the output.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class TimeProbeC {

    /**
     * reportFailureSecond runs first here, so its line comes before the nine lines of the first
     * sum.
     */
    public TimeProbeC() {
        reportFailureSecond();
        printRunningSumFirst();
        printSecondBanner();
        printBanner();
        printThirdBanner();
        checkClockDrift();
        reportFailure();
        checkClockOrder();
        printRunningSumThird();
        printRunningSumSecond();
    }

    public void printBanner() {
        System.out.println("cddsed3 cddsed3");
    }

    public void reportFailure() {
        try {
            System.out.println("cmrzxg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSecondBanner() {
        System.out.println("dcybjc2 dcybjc2");
    }

    public void checkClockOrder() {
        long currentTime = System.currentTimeMillis();
        // The clock is read once into currentTime and then read again for each comparison. The
        // later readings can differ, so which message prints depends on when each read happens.
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("dswkeh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("dswkeh7 Time stood still!");
        } else {
            System.out.println("dswkeh7 Ok, time still moving forward");
        }
    }

    public void printThirdBanner() {
        System.out.println("dxndee4 dxndee4");
    }

    public void checkClockDrift() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("feyqjf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("feyqjf5 Time stood still!");
        } else {
            System.out.println("feyqjf5 Ok, time still moving forward");
        }
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        // Sums 0+1+...+8 step by step, printing 0, 1, 3, 6 and so on up to 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.mark("juvgsa0_1693364399110");
        TraceLogger.note("kycyab1_1693364399110");
    }

    public void reportFailureSecond() {
        try {
            System.out.println("jdtqia0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSumSecond() {
        // These two trace calls run before any sum is printed, unlike printRunningSumFirst, where
        // the trace calls follow the loop.
        TraceLogger.note("umexbb1_1693364399110");
        TraceLogger.track("ndoeid3_1693364399110");
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumThird() {
        TraceLogger.mark("dtewra0_1693364399110");
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

}
