/*
 * Runs a fixed series of console probes when constructed, each public method once in the
 * constructor's order. The methods print running sums, markers or tagged failure lines, or return
 * a new Date. Some add TraceLogger tag calls around or before that work. No fields exist, so the
 * call order is the only link between methods.
 */
package app.probe;

import app.trace.TraceLogger;
import java.util.Date;

public class HashProbe {
    public HashProbe() {
        sumIndices();
        printMarkerSecond();
        traceSumRange();
        printMarkerFirst();
        sumValues();
        printFailureThird();
        printFailureTraced();
        createDateTraced();
        printFailureFirst();
        printFailureSecond();
    }

    public void printFailureFirst() {
        try {
            System.out.println("humuui8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureSecond() {
        try {
            System.out.println("iqtgnj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureThird() {
        try {
            System.out.println("jjjsif5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two different tags are sent, logTag then traceTag, before the guarded failure print.
     */
    public void printFailureTraced() {
        TraceLogger.logTag("oienha0_1693364399553");
        TraceLogger.traceTag("nmezic2_1693364399553");
        try {
            System.out.println("kibbmg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerFirst() {
        System.out.println("kloaxd3 kloaxd3");
    }

    public void printMarkerSecond() {
        System.out.println("pgrzgb1 pgrzgb1");
    }

    public void sumValues() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * The same tag is recorded before and after the Date is built, enclosing its creation.
     */
    public Date createDateTraced() {
        TraceLogger.recordTag("lbhwkb1_1693364399553");
        Date date = new Date();
        TraceLogger.recordTag("lbhwkb1_1693364399553");
        return date;
    }

    /**
     * The tag is recorded once, before the loop, and the loop prints totals from 0 up to 36.
     */
    public void traceSumRange() {
        TraceLogger.recordTag("datfyb1_1693364399553");
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }

    /**
     * Runs first in the constructor, so its nine totals are the first output lines.
     */
    public void sumIndices() {
        int total = 0;
        for (int step = 0; step < 9; step++) {
            total += step;
            System.out.println(total + "");
        }
    }
}
