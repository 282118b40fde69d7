/*
 * Constructing a LoopRunner calls its ten public methods once each. It prints four runs of running
 * totals, guarded Failed lines and marker lines to standard output, with TraceLogger calls next to
 * some of the prints. There are no fields, so each loop starts again from zero.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class LoopRunner {
    public LoopRunner() {
        this.sumTotals();
        this.sumIndices();
        this.printAndMark();
        this.sumRange();
        this.runGuardedCheck();
        this.runGuardedFollowUp();
        this.accumulateSum();
        this.noteAndPrint();
        this.printClosing();
        this.runTracedGuard();
    }

    public void printClosing() {
        System.out.println("bitvhi8 bitvhi8");
    }

    public void runGuardedCheck() {
        try {
            System.out.println("bnlpve4 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void runGuardedFollowUp() {
        try {
            System.out.println("cfpmzf5 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The print comes first and is followed by mark and then note, so both TraceLogger calls come
     * after the marker line.
     */
    public void printAndMark() {
        System.out.println("gmtpuc2 gmtpuc2");
        TraceLogger.mark("acdcrc2_1693364399500");
        TraceLogger.note("dymnpd3_1693364399500");
    }

    public void noteAndPrint() {
        TraceLogger.note("kyrdcd3_1693364399500");
        System.out.println("lcgiih7 lcgiih7");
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
     * The same string is traced before and after the try/catch. The second trace runs whether
     * println returns or throws a caught runtime exception.
     */
    public void runTracedGuard() {
        TraceLogger.trace("wryxzb1_1693364399500");
        try {
            System.out.println("ubxpmj9 Failed");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        TraceLogger.trace("wryxzb1_1693364399500");
    }

    public void sumRange() {
        int n;
        int total = n = 0;
        while (n < 9) {
            total += n;
            System.out.println("" + total);
            ++n;
        }
    }

    public void accumulateSum() {
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
            ++n;
        }
    }

    /**
     * Prints nine lines, the total after adding each i from 0 to 8: 0, then 1, then 3, up to 36.
     */
    public void sumTotals() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }
}
