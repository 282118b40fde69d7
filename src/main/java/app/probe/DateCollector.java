/*
 * Runs a fixed set of console probes when constructed. Each public method is called once, in the
 * order the constructor lists. The methods print running sums, markers and failure lines, or build
 * Date objects that the constructor discards. Several add TraceLogger tag calls around or after
 * this work, and no state passes between calls.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class DateCollector {
    public DateCollector() {
        sumThenTrace();
        printMarkerSecond();
        printFailureSecond();
        createDateTraced();
        printMarker();
        printFailureFirst();
        currentTimestamp();
        currentDate();
        sumValues();
        printFailureTraced();
    }

    public void printMarker() {
        System.out.println("hrscye4 hrscye4");
    }

    /**
     * The two tag calls come after all nine totals, 0 up to 36, have been printed.
     */
    public void sumThenTrace() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
        TraceLogger.recordTag("pmxurb1_1693364399598");
        TraceLogger.markTag("ycrokd3_1693364399598");
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    public void printMarkerSecond() {
        System.out.println("nsghtb1 nsghtb1");
    }

    /**
     * The Date is captured before both log calls, so its time does not include time spent logging.
     */
    public Date createDateTraced() {
        Date date = new Date();
        TraceLogger.logTag("wzetca0_1693364399598");
        TraceLogger.logTag("shzqla0_1693364399598");
        return date;
    }

    public void printFailureFirst() {
        try {
            System.out.println("tmamff5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The constructor calls this and currentTimestamp back to back, creating two Dates that are
     * ignored.
     */
    public Date currentDate() {
        return new Date();
    }

    public Date currentTimestamp() {
        return new Date();
    }

    public void printFailureSecond() {
        try {
            System.out.println("vyovhc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the same tag before and after the guarded print, bracketing the failure line.
     */
    public void printFailureTraced() {
        TraceLogger.logTag("qdynoa0_1693364399598");
        try {
            System.out.println("xwifcj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.logTag("qdynoa0_1693364399598");
    }
}
