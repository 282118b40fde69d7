/*
 * Prints four banners, two failure lines and two clock comparisons and builds two Dates, all
 * driven by the constructor in a fixed order. TraceLogger tags wrap one failure line, follow one
 * banner and follow the creation of the last Date. The returned Dates go unused and no state is
 * kept.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class StampProbe2 {

    public StampProbe2() {
        currentDate();
        printBannerSecond();
        printFailure();
        printBannerThird();
        printFailureAndLog();
        checkClock();
        checkClockSecond();
        printBanner();
        printBannerAndLog();
        currentDateAndLog();
    }


    public void printFailure() {
        try {
            System.out.println("eewxsc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        // With startTime 2000 and then reads of 2000 and 2001 for the two tests, the
        // moving-forward line prints, because each test reads the clock again.
        if(System.currentTimeMillis() < startTime) {
            System.out.println("elchkf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("elchkf5 Time stood still!");
        } else {
            System.out.println("elchkf5 Ok, time still moving forward");
        }
    }
    public Date currentDateAndLog() {
        // The Date is created first, so its time is fixed before the stamp and note calls run.
        Date date = new Date();
        TraceLogger.stampTag("ummeqd3_1693364399389"); TraceLogger.noteTag("pkkeoc2_1693364399389"); return date;
    }
    public void printBannerAndLog() {
        System.out.println("ipclbi8 ipclbi8"); TraceLogger.stampTag("jdlsnd3_1693364399389");
    }
    public void checkClockSecond() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("mrdvcg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("mrdvcg6 Time stood still!");
        } else {
            System.out.println("mrdvcg6 Ok, time still moving forward");
        }
    }
    public void printFailureAndLog() {
        // The same note tag is sent before the try and again after it, so a caught exception still
        // reaches the closing call.
        TraceLogger.noteTag("qbiqbc2_1693364399389"); try {
            System.out.println("myvbpe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.noteTag("qbiqbc2_1693364399389");
    }

    public void printBanner() {
        System.out.println("prnpeh7 prnpeh7");
    }

    public void printBannerSecond() {
        System.out.println("txlzjb1 txlzjb1");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printBannerThird() {
        System.out.println("zkzrud3 zkzrud3");
    }
}
