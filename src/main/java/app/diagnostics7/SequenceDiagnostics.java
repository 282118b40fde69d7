/*
 * Prints running sums and two banner lines, and creates four Dates when constructed; none of the
 * Dates is kept. Going by the code, printClockOrder and printRunningTotal each print a single
 * banner line, and printMarkedBanner prints nine running sums without any TraceLogger call.
 * TraceLogger labels come from getTimestamp, printRunningSumMarked and getTimestampMarked, each
 * after its main work.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class SequenceDiagnostics {

    public SequenceDiagnostics() {
        getTimestamp();
        printClockOrder();
        printRunningSumEnd();
        printRunningSumMarked();
        getTimestampLate();
        printRunningSum();
        getTimestampAlt();
        printRunningTotal();
        printMarkedBanner();
        getTimestampMarked();
    }

    public void printRunningSumMarked() {
        int sum = 0;
        // Nine sums, 0 through 36; mark, then note, follow the last line.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
        TraceLogger.mark("wjelsb1_1693364399109");
        TraceLogger.note("rhuegd3_1693364399109");
    }

    public void printClockOrder() {
        System.out.println("erffob1 erffob1");
    }

    public void printRunningTotal() {
        System.out.println("frgayh7 frgayh7");
    }

    public Date getTimestampMarked() {

        Date done = new Date();
        // The Date is taken before the mark and tag.
        TraceLogger.mark("kehqjb1_1693364399109");
        TraceLogger.tag("jdjajc2_1693364399109");
        return done;
    }

    public Date getTimestamp() {

        Date done = new Date();
        TraceLogger.tag("zdpaqc2_1693364399109");
        TraceLogger.note("vwvwpd3_1693364399109");
        return done;
    }

    public void printRunningSum() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printRunningSumEnd() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printMarkedBanner() {
        int sum = 0;
        // Same loop as printRunningSum, so the last line is 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public Date getTimestampLate() {

        Date done = new Date();
        return done;
    }
}
