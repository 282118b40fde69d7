/*
 * Constructing the object prints running sums, a clock comparison, tag lines and two Failed lines
 * in the constructor's fixed order, with TraceLogger calls attached to three of the steps. Nothing
 * is stored between steps, and the constructor discards all three Date results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class NoticeRunner {

    public NoticeRunner() {
        currentDate();
        sumValues();
        fetchDate();
        checkClock();
        printHeadline();
        printFailureAndLog();
        printFailureNotice();
        sumRange();
        printTagline();
        markedDate();
    }

    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumRange() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void printTagline() {
        System.out.println("kukqei8 kukqei8");
    }

    /**
     * The same event label is logged on both sides of creating the Date, bracketing the moment it
     * records.
     */
    public Date markedDate() {
        TraceLogger.logEvent("goccxa0_1693364399168");
        Date date = new Date();
        TraceLogger.logEvent("goccxa0_1693364399168");
        return date;
    }

    /**
     * An event label and then a section label are logged before the print.
     */
    public void printFailureAndLog() {
        TraceLogger.logEvent("xqmuaa0_1693364399168");
        TraceLogger.logSection("klfwoc2_1693364399168");
        try {
            System.out.println("nfrjjf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date fetchDate() {
        TraceLogger.logSection("motmdc2_1693364399168");
        return new Date();
    }

    /**
     * A clock set backwards between the first two reads selects the first message; otherwise a
     * third read decides between the other two.
     */
    public void checkClock() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println("okmind3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("okmind3 Time stood still!");
        } else {
            System.out.println("okmind3 Ok, time still moving forward");
        }
    }

    public void printHeadline() {
        System.out.println("saohde4 saohde4");
    }

    public void printFailureNotice() {
        try {
            System.out.println("suxjsg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
