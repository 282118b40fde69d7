/*
 * Prints two banners, a running-sum series, a failure line and three clock comparisons, and builds
 * two Dates, all in the constructor's fixed order. TraceLogger tags come before the failure line,
 * after one clock check's message and after the first Date is created. The constructor drops the
 * returned Dates and nothing is stored.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class MixedProbe {

    public MixedProbe() {
        printBanner();
        printSums();
        checkClockSecond();
        checkClockAndLog();
        currentDateAndLog();
        logAndPrintFailure();
        printBannerSecond();
        printFailure();
        checkClock();
        currentDate();
    }


    public void checkClock() {
        long startTime = System.currentTimeMillis();
        // Three separate clock reads feed the two tests, so whether the equal or the forward line
        // prints depends on which read crosses a millisecond boundary.
        if(System.currentTimeMillis() < startTime) {
            System.out.println("agkjni8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("agkjni8 Time stood still!");
        } else {
            System.out.println("agkjni8 Ok, time still moving forward");
        }
    }
    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("bcaroc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("bcaroc2 Time stood still!");
        } else {
            System.out.println("bcaroc2 Ok, time still moving forward");
        }
    }
    public void logAndPrintFailure() {
        // Both tags, a note and then a stamp, are sent before the failure line prints, and they
        // sit outside the try.
        TraceLogger.noteTag("zuswmc2_1693364399386"); TraceLogger.stampTag("srhmjd3_1693364399386"); try {
            System.out.println("dfgqhf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public Date currentDateAndLog() {
        // The Date is taken before the two stamp calls, so the returned time comes before them.
        Date date = new Date();
        TraceLogger.stampTag("xptdxd3_1693364399386"); TraceLogger.stampTag("ccgvgd3_1693364399386"); return date;
    }

    public void printBanner() {
        System.out.println("krywha0 krywha0");
    }

    public void checkClockAndLog() {
        // No tag is sent before startTime here; the single note comes only after a message has
        // printed.
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("pknzfd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("pknzfd3 Time stood still!");
        } else {
            System.out.println("pknzfd3 Ok, time still moving forward");
        }
        TraceLogger.noteTag("tghslc2_1693364399386");
    }

    public void printSums() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public Date currentDate() {
        return new Date();
    }
    public void printFailure() {
        try {
            System.out.println("vorquh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void printBannerSecond() {
        System.out.println("wqjsbg6 wqjsbg6");
    }
}
