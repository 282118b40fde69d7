/*
 * Constructing the object prints tag lines, Failed lines, a clock comparison and running sums in
 * the order the constructor lists, logging labels through TraceLogger in three of the steps. The
 * class has no state, and the constructor discards the Date results of timestamp and currentDate.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ReportRunner {

    public ReportRunner() {
        printBanner();
        printStatus();
        timestamp();
        reportStep();
        printFooter();
        checkClock();
        currentDate();
        logStatus();
        sumValues();
        sumWithMarkers();
    }

    public void reportStep() {
        System.out.println("gajzjd3 gajzjd3");
        TraceLogger.logSection("aakbmc2_1693364399167");
    }

    /**
     * The two events are logged after the try block, so they still run when the print throws,
     * because the exception is caught and printed.
     */
    public void logStatus() {
        try {
            System.out.println("tcogih7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.logEvent("uxutqa0_1693364399167");
        TraceLogger.logEvent("ffhmsa0_1693364399167");
    }

    /**
     * The same label brackets the loop, logged before and after the nine totals from 0 up to 36.
     */
    public void sumWithMarkers() {
        TraceLogger.logSection("xdzsic2_1693364399167");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.logSection("xdzsic2_1693364399167");
    }

    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printBanner() {
        System.out.println("zconya0 zconya0");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printStatus() {
        try {
            System.out.println("mhvpjb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The middle branch reads the clock again, so it needs that reading to still equal now.
     */
    public void checkClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("ucumif5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("ucumif5 Time stood still!");
        } else {
            System.out.println("ucumif5 Ok, time still moving forward");
        }
    }

    public void printFooter() {
        System.out.println("zymode4 zymode4");
    }

    public Date timestamp() {
        return new Date();
    }
}
