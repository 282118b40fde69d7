/*
 * Constructing the object prints tag lines, three Failed lines, a clock comparison and running
 * sums in a fixed order, with TraceLogger calls in three of the steps. The class has no fields, so
 * no step depends on another, and the constructor discards the three Date results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class StatusRunner {

    public StatusRunner() {
        printHeader();
        checkClock();
        printStatusAndLog();
        fetchDate();
        createdDate();
        printErrorStatus();
        sumSequence();
        logAndPrintStatus();
        printMarker();
        snapshotDate();
    }

    /**
     * The event is logged after the try block, so it still runs when the print throws and the
     * catch reports the exception.
     */
    public void printStatusAndLog() {
        try {
            System.out.println("accxwc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.logEvent("lirfoa0_1693364399111");
    }

    /**
     * Prints the running total of 0 through 8 on nine lines, ending with 36.
     */
    public void sumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date fetchDate() {
        TraceLogger.logSection("zmnjqc2_1693364399111");
        return new Date();
    }

    public Date createdDate() {
        return new Date();
    }

    public Date snapshotDate() {
        return new Date();
    }

    public void logAndPrintStatus() {
        TraceLogger.logMarker("dltgud3_1693364399111");
        TraceLogger.logEvent("yafioa0_1693364399111");
        try {
            System.out.println("hgamlh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printHeader() {
        System.out.println("lpkqka0 lpkqka0");
    }

    /**
     * The second reading tests for a backwards clock; only if that test fails is a third read
     * compared for equality with now.
     */
    public void checkClock() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("lrfigb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("lrfigb1 Time stood still!");
        } else {
            System.out.println("lrfigb1 Ok, time still moving forward");
        }
    }

    public void printErrorStatus() {
        try {
            System.out.println("pslwtf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("qhokqi8 qhokqi8");
    }
}
