/*
 * Runs ten steps from its constructor, with no fields. These build Dates, some around TraceLogger
 * calls, print running totals of 0 through 8, run one clock comparison and print three fixed
 * marker lines. The constructor discards every Date it gets back, so only printed lines and trace
 * calls come out, in constructor order.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class GreetingPrinter {
    public GreetingPrinter() {
        createDateBetweenEndTraces();
        createDateWithEndTrace();
        createDateB();
        sumRange();
        createDate();
reportClock();
printMarker();
createDateWithStartTrace();
printMarkerB();
printMarkerC();
    }

    public Date createDateWithEndTrace() {
        TraceLogger.recordEnd("fnccqd3_1693364399391");
        return new Date();
    }

    public void printMarkerC() {
        System.out.println("gbzqoj9 gbzqoj9");
    }

    public void printMarker() {
        System.out.println("giujmg6 giujmg6");
    }

    public Date createDate() {
        return new Date();
    }

    public Date createDateWithStartTrace() {
        // Here the Date is taken before recordStart, the reverse of createDateWithEndTrace.
        Date now = new Date();
        TraceLogger.recordStart("polsza0_1693364399391");
        return now;
    }

    public Date createDateB() {
        return new Date();
    }

    public void sumRange() {
        int current = 0;

        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line.
        for (int i = 0; i < 9; i++) {
            current += i;
            System.out.println("" + current);
        }
    }

    public Date createDateBetweenEndTraces() {
        // The same key is sent to recordEnd on both sides of the Date creation, and the Date made
        // between them is returned.
        TraceLogger.recordEnd("woasod3_1693364399391");
        Date now = new Date();
        TraceLogger.recordEnd("woasod3_1693364399391");
        return now;
    }

    public void reportClock() {
        
        // start is the baseline; both tests read the clock again, so the branch is chosen from two
        // separate later readings.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("saneif5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("saneif5 Time stood still!");
        } else {
            System.out.println("saneif5 Ok, time still moving forward");
        }
    }

    public void printMarkerB() {
        System.out.println("szunwi8 szunwi8");
    }
}
