/*
 * Prints three running-sum loops and four banners, and creates several Date objects, all in the
 * fixed order the constructor lists them. TraceLogger calls are placed before, after or around
 * some of the prints. The class keeps no state, and the constructor ignores every returned Date.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeB {

    public TimeProbeB() {
        printRunningSumSecond();
        printRunningSumThird();
        printBanner();
        currentDate();
        nowTimestamp();
        printFramedBanner();
        printBannerAndLog();
        printSecondBanner();
        printRunningSumFirst();
        currentTimestamp();
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        // Adding i from 0 through 8 prints nine lines, ending with 36, before the record call
        // runs.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.record("ntilvc2_1693364399109");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printBanner() {
        System.out.println("kpbcac2 kpbcac2");
    }

    public void printRunningSumSecond() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printSecondBanner() {
        System.out.println("mnoith7 mnoith7");
    }

    public void printRunningSumThird() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public Date nowTimestamp() {
        return new Date();
    }

    public void printFramedBanner() {
        // The same record call is made before and after the banner, so it brackets the banner's
        // single output line.
        TraceLogger.record("neocvc2_1693364399109");
        System.out.println("xdbvvf5 xdbvvf5");
        TraceLogger.record("neocvc2_1693364399109");
    }

    public void printBannerAndLog() {
        System.out.println("yubvgg6 yubvgg6");
        TraceLogger.note("rdfagb1_1693364399109");
    }

}
