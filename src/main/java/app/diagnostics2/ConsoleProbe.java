/*
 * Prints banners, failure lines and running sums and passes tags to TraceLogger, all driven by the
 * constructor, which calls each of its ten methods once. There are no fields, so nothing carries
 * over between calls.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ConsoleProbe {

    public void printBannerOne() {
        System.out.println("gmxsta0 gmxsta0");
    }

    public Date stampAndGetDate() {
        // The same tag is recorded before and after the Date is made, bracketing the moment the
        // returned time was taken.
        TraceLogger.record("zzhltd3_1693364399460");
        Date ts = new Date();
        TraceLogger.record("zzhltd3_1693364399460");
        return ts;
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints the partial totals 0, 1, 3, 6, 10, 15, 21, 28, 36 as each i from 0 to 8 is added.
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printBannerTwoAndLog() {
        System.out.println("mgbzpg6 mgbzpg6");
        TraceLogger.trace("rcvaya0_1693364399460");
    }

    public void printRunningSumTwo() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public Date getTimestampOne() {
        return new Date();
    }

    public Date getTimestampTwo() {
        return new Date();
    }

    public void printFailureAndMarkers() {
        // Both tags are passed to TraceLogger before the print, so they come before the failure
        // line in time.
        TraceLogger.mark("khxhxb1_1693364399460");
        TraceLogger.record("ybwgud3_1693364399460");
        try {
            System.out.println("olcgzf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureOne() {
        try {
            System.out.println("aucnxh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerThree() {
        System.out.println("widzrj9 widzrj9");
    }

    public ConsoleProbe() {
        printBannerOne();
        printRunningSumTwo();
        getTimestampOne();
        getTimestampTwo();
        printRunningSum();
        printFailureAndMarkers();
        printBannerTwoAndLog();
        printFailureOne();
        stampAndGetDate();
        printBannerThree();
    }
}
