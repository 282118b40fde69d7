/*
 * Constructing a TimestampLogger calls its ten public methods once each. It prints marker lines
 * and three runs of running totals to standard output and builds three Date objects that the
 * constructor ignores, with TraceLogger calls beside some of the steps. There are no fields, so
 * nothing carries over between calls.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class TimestampLogger {
    public TimestampLogger() {
        this.printIntro();
        this.printSetupBanner();
        this.printNotice();
        this.sumRange();
        this.sumIndices();
        this.newTimestamp();
        this.stampDate();
        this.accumulateSum();
        this.newDate();
        this.printClosing();
    }

    public void printIntro() {
        System.out.println("alywma0 alywma0");
    }

    /**
     * The Date is built before the log call, so it records the time just before logging.
     */
    public Date stampDate() {
        Date date = new Date();
        TraceLogger.log("ofriea0_1693364399450");
        return date;
    }

    public void printClosing() {
        System.out.println("dbeshj9 dbeshj9");
        TraceLogger.note("vomwud3_1693364399450");
        TraceLogger.note("ynhygd3_1693364399450");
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

    public Date newTimestamp() {
        return new Date();
    }

    public void printNotice() {
        System.out.println("obauxc2 obauxc2");
    }

    public Date newDate() {
        return new Date();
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
     * Prints nine totals, from 0 through 36, adding each i from 0 to 8.
     */
    public void sumRange() {
        int i;
        int total = i = 0;
        while (i < 9) {
            total += i;
            System.out.println("" + total);
            ++i;
        }
    }

    /**
     * Mark and note both run before the marker line is printed.
     */
    public void printSetupBanner() {
        TraceLogger.mark("dgvlhc2_1693364399450");
        TraceLogger.note("hdjokd3_1693364399450");
        System.out.println("zbbaob1 zbbaob1");
    }
}
