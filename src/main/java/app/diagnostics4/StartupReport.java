/*
 * Runs ten steps from its constructor, with no fields. Four loops print running totals of 0
 * through 8, two of them followed by a pair of TraceLogger calls. Three clock checks compare a
 * saved reading with fresh reads, and two failure methods print fixed text in try blocks.
 * createTimestamp builds a Date, then makes an event call and a start call, and the constructor
 * discards that Date. Output and trace order follow the constructor.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class StartupReport {
    /**
     * createTimestamp runs first, so its event and start calls come before any printed line.
     */
    public StartupReport() {
        createTimestamp();
        sumSequenceB();
        sumAndTraceB();
        sumAndTrace();

        sumSequence();
reportTimeCheck();
        reportTimeCheckB();
        printFailureB();

        printFailure();
reportClockDrift();
    }

    public void printFailure() {
        try {
            System.out.println("bafsii8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumAndTrace() {
        int total = 0;
        
        // 0x9 is nine: totals 0, 1, 3, 6, 10, 15, 21, 28, 36 print before the two trace calls.
        for (int i = 0; i < 0x9; i++) {
            total += i;
            System.out.println("" + total);
        }
        // The event call comes before the end call, each with its own key, both after all nine
        // lines print.
        TraceLogger.recordEvent("mdicbc2_1693364399395");
        TraceLogger.recordEnd("kwbuid3_1693364399395");
    }

    public void printFailureB() {
        try {
            System.out.println("dqywvh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportClockDrift() {
        
        // present is the baseline, and each test reads the clock again. With present 700, reads of
        // 699 print the first line, 700 then 700 the second, and 700 then 701 the third.
        long present = System.currentTimeMillis();
        if (System.currentTimeMillis() < present) {
            System.out.println("esijfj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == present) {
            System.out.println("esijfj9 Time stood still!");
        } else {
            System.out.println("esijfj9 Ok, time still moving forward");
        }
    }

    public Date createTimestamp() {
        // The Date is taken before the two trace calls and returned after them.
        Date now = new Date();
        TraceLogger.recordEvent("kfuyhc2_1693364399395");
        TraceLogger.recordStart("tvrnra0_1693364399395");
        return now;
    }

    public void reportTimeCheck() {
        
        // Like reportClockDrift, each comparison makes its own clock read.
        long first = System.currentTimeMillis();
        if (System.currentTimeMillis() < first) {
            System.out.println("rsibhf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == first) {
            System.out.println("rsibhf5 Time stood still!");
        } else {
            System.out.println("rsibhf5 Ok, time still moving forward");
        }
    }

    public void reportTimeCheckB() {
        
        long base = System.currentTimeMillis();
        if (System.currentTimeMillis() < base) {
            System.out.println("uemwhg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == base) {
            System.out.println("uemwhg6 Time stood still!");
        } else {
            System.out.println("uemwhg6 Ok, time still moving forward");
        }
    }

    public void sumSequence() {
        int counter = 0;
        
        // Same nine totals as sumSequenceB, with no trace calls.
        for (int i = 0; i < 0x9; i++) {
            counter += i;
            System.out.println("" + counter);
        }
    }

    public void sumSequenceB() {
        int accum = 0;
        
        for (int i = 0; i < 0x9; i++) {
            accum += i;
            System.out.println("" + accum);
        }
    }

    public void sumAndTraceB() {
        int total = 0;
        
        for (int i = 0; i < 0x9; i++) {
            total += i;
            System.out.println("" + total);
        }
        // The two step calls use different keys and run after the loop finishes.
        TraceLogger.recordStep("albbob1_1693364399395");
        TraceLogger.recordStep("yxuomb1_1693364399395");
    }
}
