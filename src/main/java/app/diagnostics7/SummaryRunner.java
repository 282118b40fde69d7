/*
 * Constructing the object prints five sequences of running sums, a tag line and two Failed lines
 * in the constructor's order, with TraceLogger calls around some of the steps. The class holds no
 * state, so each of the five sum methods prints the same nine totals, 0 through 36, every time.
 * The constructor discards both Date results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class SummaryRunner {

    public SummaryRunner() {
        createdDate();
        sumTotals();
        sumSequence();
        currentDate();
        printMarkedStep();
        printFailureNotice();
        sumRange();
        sumValues();
        sumWithMarkers();
        printFailureAndMark();
    }

    /**
     * Two section labels are logged before the line prints.
     */
    public void printMarkedStep() {
        TraceLogger.logSection("yfdgdc2_1693364399171");
        TraceLogger.logSection("rpufmc2_1693364399171");
        System.out.println("aelmxe4 aelmxe4");
    }

    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * The same event label is logged before and after the loop, around the totals 0 through 36.
     */
    public void sumWithMarkers() {
        TraceLogger.logEvent("vfssra0_1693364399171");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
        TraceLogger.logEvent("vfssra0_1693364399171");
    }

    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumSequence() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    /**
     * Both marker calls come before the try, so they run even when the print throws.
     */
    public void printFailureAndMark() {
        TraceLogger.logMarker("bggjad3_1693364399171");
        TraceLogger.logMarker("ripfnd3_1693364399171");
        try {
            System.out.println("lklrhj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureNotice() {
        try {
            System.out.println("lxjuuf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createdDate() {
        return new Date();
    }

    public void sumTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
