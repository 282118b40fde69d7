/*
 * Prints two banners and five identical running-sum loops, and creates three Dates, in the order
 * the constructor lists them. TraceLogger calls appear in printRunningSumSecond,
 * printRunningSumThird and recordTimestamp. The other methods only print or return a new Date.
 */
package app.diagnostics7;

import java.util.Date;

import app.trace.TraceLogger;

public class TimeProbeE {

    /**
     * The two banners frame the output: printSecondBanner prints first and printBanner prints
     * last, with five blocks of nine sum lines between them.
     */
    public TimeProbeE() {
        printSecondBanner();
        printRunningSumFifth();
        nowTimestamp();
        printRunningSumFourth();
        currentTimestamp();
        recordTimestamp();
        printRunningSumSecond();
        printRunningSumThird();
        printRunningSumFirst();
        printBanner();
    }

    public void printBanner() {
        System.out.println("dcwooj9 dcwooj9");
    }

    public void printRunningSumFirst() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumSecond() {
        TraceLogger.note("cgpkcb1_1693364399138");
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumThird() {
        int sum;
        sum = 0;
        // Nine additions of 0 through 8 print 0, 1, 3, ..., 36. The two trace calls run only after
        // the last line.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
        TraceLogger.record("eesdpc2_1693364399138");
        TraceLogger.note("csbshb1_1693364399138");
    }

    public void printRunningSumFourth() {
        int sum;
        sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumFifth() {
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

    public void printSecondBanner() {
        System.out.println("uwcpia0 uwcpia0");
    }

    public Date nowTimestamp() {
        return new Date();
    }

    public Date recordTimestamp() {
        // date is captured before the note call and returned after it.
        final Date date = new Date();
        TraceLogger.note("actomb1_1693364399138");
        return date;
    }

}
