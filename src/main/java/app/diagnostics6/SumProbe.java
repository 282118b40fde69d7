/*
 * Constructing an instance prints a running sum, four marker lines, two clock verdicts and
 * trace-accompanied prints, and creates two discarded Dates. No fields are kept, so the steps
 * share only the clock and standard output. The constructor's sequence sets whether each marker
 * line appears before or after its TraceLogger calls.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class SumProbe {
    public SumProbe() {
        sumToEight();
        checkClockFirst();
        printMarkerTraced();
        currentDateSecond();
        traceAndPrint();
        printSecondMarker();
        printFourthMarker();
        currentDate();
        printThirdMarker();
        checkClockTraced();
    }

    public void sumToEight() {
        int total = 0;
        // Nine passes, i from 0 to 8, print totals ending at 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarkerTraced() {
        // The marker prints first, then enter and mark, so the console line precedes both trace
        // calls.
        System.out.println("nkeywc2 nkeywc2");
        TraceLogger.enter("szxozc2_1693364399540");
        TraceLogger.mark("nirdxa0_1693364399540");
    }

    public void printSecondMarker() {
        System.out.println("nvioif5 nvioif5");
    }

    public void printThirdMarker() {
        System.out.println("osuuli8 osuuli8");
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockTraced() {
        // Each condition reads the clock afresh. For example, reads 700, 700, 701 against t=700
        // give the forward message. record runs after the verdict.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("pksrpj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("pksrpj9 Time stood still!");
        } else {
            System.out.println("pksrpj9 Ok, time still moving forward");
        }
        TraceLogger.record("srriwb1_1693364399540");
    }

    public void checkClockFirst() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("qfmqcb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("qfmqcb1 Time stood still!");
        } else {
            System.out.println("qfmqcb1 Ok, time still moving forward");
        }
    }

    public void printFourthMarker() {
        System.out.println("soixpg6 soixpg6");
    }

    public void traceAndPrint() {
        // Here both trace calls come before the print, the reverse of printMarkerTraced.
        TraceLogger.mark("pxqjra0_1693364399540");
        TraceLogger.record("pxgdnb1_1693364399540");
        System.out.println("swwsse4 swwsse4");
    }

    public Date currentDateSecond() {
        return new Date();
    }
}
