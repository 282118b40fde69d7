/*
 * Prints running sums three times, two banners, a failure line and two clock comparisons, and
 * creates two Dates, all from the constructor in one fixed order. TraceLogger tags come with one
 * Date and wrap one sum printout and one clock check. Both Dates are thrown away and no state is
 * kept.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class DateProbe2 {

    public DateProbe2() {
        printSums();
        currentDateLogged();
        printSumsSecond();
        printBannerSecond();
        currentDate();
        checkClock();
        printFailure();
        printSumsAndLog();
        printBanner();
        checkClockAndLog();
    }


    public void printBanner() {
        System.out.println("cazsai8 cazsai8");
    }

    public Date currentDateLogged() {
        // The tag call runs before the Date is made, so the returned time is taken after the tag
        // call returns.
        TraceLogger.markTag("syiaab1_1693364399393"); return new Date();
    }
    public Date currentDate() {
        return new Date();
    }
    public void checkClockAndLog() {
        // The opening tag is sent before startTime is read. Its twin after the branches repeats
        // the same tag, so one message lies between two identical calls.
        TraceLogger.noteTag("pbbjbc2_1693364399393"); long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("hcyouj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("hcyouj9 Time stood still!");
        } else {
            System.out.println("hcyouj9 Ok, time still moving forward");
        }
        TraceLogger.noteTag("pbbjbc2_1693364399393");
    }

    public void printSums() {
        int sum = 0;
        // i runs from 0 to 8, so the last total printed is 0+1+…+8 = 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }
    public void printSumsAndLog() {
        // The same bracketing applies here: the tag is repeated once the nine totals, 0 through
        // 36, have printed.
        TraceLogger.noteTag("lvtkwc2_1693364399393");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
        TraceLogger.noteTag("lvtkwc2_1693364399393");
    }
    public void printSumsSecond() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }
    }

    public void checkClock() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() < startTime) {
            System.out.println("vreskf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("vreskf5 Time stood still!");
        } else {
            System.out.println("vreskf5 Ok, time still moving forward");
        }
    }
    public void printFailure() {
        try {
            System.out.println("whrfog6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerSecond() {
        System.out.println("ymypxd3 ymypxd3");
    }
}
