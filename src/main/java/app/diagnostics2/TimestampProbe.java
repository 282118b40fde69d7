/*
 * Constructing a TimestampProbe calls its ten public methods once each. It prints four runs of
 * running totals and guarded Failed lines to standard output and builds four Date objects that the
 * constructor ignores, with TraceLogger calls inside some of the methods. There are no fields, so
 * the calls share no state.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class TimestampProbe {
    public TimestampProbe() {
        this.accumulateSum();
        this.runGuardedCheck();
        this.newDate();
        this.stampWithBothLogs();
        this.sumIndices();
        this.runGuardedFollowUp();
        this.stampWithLog();
        this.newTimestamp();
        this.sumAfterLog();
        this.sumIndicesLogged();
    }

    public Date newTimestamp() {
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

    public void runGuardedCheck() {
        try {
            System.out.println("ieupeb1 Failed");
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

    public void runGuardedFollowUp() {
        try {
            System.out.println("mmxkbf5 Failed");
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    /**
     * The mark call runs before the loop, so it comes before all nine totals, which end at 36.
     */
    public void sumAfterLog() {
        TraceLogger.mark("piynpc2_1693364399498");
        int n;
        int sum = n = 0;
        while (n < 9) {
            sum += n;
            System.out.println("" + sum);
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

    public Date stampWithLog() {
        TraceLogger.note("wwmhzd3_1693364399498");
        return new Date();
    }

    /**
     * Both TraceLogger calls run before the Date is built, so the Date is created after they
     * return.
     */
    public Date stampWithBothLogs() {
        TraceLogger.log("bmqhqa0_1693364399498");
        TraceLogger.trace("dgrbtb1_1693364399498");
        return new Date();
    }

    /**
     * Makes no TraceLogger call. It prints the nine totals, the fifth being 10 after i = 4.
     */
    public void sumIndicesLogged() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }
}
