/*
 * Prints a fixed series of lines to standard output as soon as an instance is built: running sums,
 * several banners, two failure lines and two clock comparisons, with TraceLogger tag calls next to
 * some of them. The constructor makes every call and no fields are kept, so each new instance
 * repeats the whole sequence.
 */
package app.diagnostics4;

import app.trace.TraceLogger;

public class BannerProbe2 {

    /**
     * The order of these calls is the order of the printed lines and of the tag calls between
     * them.
     */
    public BannerProbe2() {
        printSums();
        printBanner();
        printBannerTwo();
        printBannerEcho();
        logAndPrintBanner();
        printBannerAndLog();
        printFailureStatus();
        checkClock();
        printFailure();
        checkClockAndLogTwice();
    }


    public void printBannerAndLog() {
        System.out.println("bkworf5 bkworf5");
        TraceLogger.recordTag("aavmca0_1693364399396");
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        // The clock is read up to three times: once for startTime, once for this test and once
        // more for the equality test. A reading below startTime needs the system clock to be set
        // back. If this read equals startTime but the next read has ticked over, the last branch
        // runs.
        if(System.currentTimeMillis() < startTime) {
            System.out.println("ihqouh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("ihqouh7 Time stood still!");
        } else {
            System.out.println("ihqouh7 Ok, time still moving forward");
        }
    }
    public void printFailure() {
        try {
            System.out.println("kfwqxi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBanner() {
        System.out.println("ocwmbb1 ocwmbb1");
    }

    public void checkClockAndLogTwice() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("ozzxqj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("ozzxqj9 Time stood still!");
        } else {
            System.out.println("ozzxqj9 Ok, time still moving forward");
        }
        TraceLogger.stampTag("kzfvzd3_1693364399396"); TraceLogger.stampTag("ohlubd3_1693364399396");
    }
    public void printFailureStatus() {
        try {
            System.out.println("srulng6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logAndPrintBanner() {
        TraceLogger.noteTag("szljyc2_1693364399396"); System.out.println("tormce4 tormce4");
    }
    public void printSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void printBannerEcho() {
        System.out.println("wjppld3 wjppld3");
    }

    public void printBannerTwo() {
        System.out.println("xeebbc2 xeebbc2");
    }
}
