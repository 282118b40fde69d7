/*
 * Constructing a FailureGuard calls its ten public methods once each. It prints marker lines,
 * guarded Failed lines, two runs of running totals and one clock-direction message to standard
 * output, and calls TraceLogger between some of the steps. There are no fields, and the
 * constructor ignores the Date that newDate returns.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class FailureGuard {
    public FailureGuard() {
        this.printIntro();
        this.sumIndices();
        this.runGuardedReport();
        this.printNotice();
        this.runGuardedCheck();
        this.sumIndicesLogged();
        this.checkClockDirection();
        this.runGuardedFollowUp();
        this.sumAndLogBoth();
        this.newDate();
    }

    public void printNotice() {
        System.out.println("afiotd3 afiotd3");
    }

    /**
     * The first read is compared with a second read for the backward case and with a third read
     * for equality. Each branch returns after printing its message.
     */
    public void checkClockDirection() {
        long value = System.currentTimeMillis();
        if (System.currentTimeMillis() < value) {
            System.out.println("caetmg6 Time travelling, woo hoo!");
            return;
        }
        if (System.currentTimeMillis() == value) {
            System.out.println("caetmg6 Time stood still!");
            return;
        }
        System.out.println("caetmg6 Ok, time still moving forward");
    }

    public void printIntro() {
        System.out.println("dalcla0 dalcla0");
    }

    /**
     * The log call comes after the loop, so it runs only once all nine totals, ending at 36, have
     * been printed.
     */
    public void sumIndicesLogged() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
        TraceLogger.log("jdepta0_1693364399450");
    }

    /**
     * Both TraceLogger calls come before the try, so they run ahead of the print whether or not it
     * throws. A caught runtime exception prints its stack trace, and the method still returns.
     */
    public void runGuardedReport() {
        TraceLogger.note("hajqcd3_1693364399450");
        TraceLogger.mark("toiwbc2_1693364399450");
        try {
            System.out.println("dmdivc2 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void runGuardedCheck() {
        try {
            System.out.println("hvcole4 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public void runGuardedFollowUp() {
        try {
            System.out.println("klmskh7 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public Date newDate() {
        return new Date();
    }

    public void sumIndices() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * Runs the same loop as sumIndices, then makes a log call and a trace call once the final
     * total of 36 has been printed.
     */
    public void sumAndLogBoth() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
        TraceLogger.log("dsduda0_1693364399450");
        TraceLogger.trace("oiqmhb1_1693364399450");
    }
}
