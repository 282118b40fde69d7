/*
 * Prints two nine-line running sums, two tagged 'Failed' lines, two markers and a clock
 * comparison, and builds three Dates, all from the constructor in a fixed order with no fields
 * shared between calls. checkClockSpread passes the same tag to TraceLogger before and after its
 * comparison, reportFailureFlush passes two tags before printing, and stampDate passes one after
 * building its Date.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class EchoProbe {

    public EchoProbe() {
        printTallyFlushOne();
        printWrappedTally();
        checkClockSpread();
        reportFailure();
        printMarker();
        issueTimestamp();
        reportFailureFlush();
        currentDate();
        printLateMarker();
        stampDate();
    }

    public void printMarker() {
        System.out.println("aldkwe4 aldkwe4");
    }

    public Date currentDate() {
        Date res = new Date();
        return res;
    }

    public void printLateMarker() {
        System.out.println("ejyavi8 ejyavi8");
    }

    public void printWrappedTally() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printTallyFlushOne() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockSpread() {
        // The matching call at the end repeats this tag, so the pair brackets whichever of the
        // three clock messages is printed.
        TraceLogger.trace("anpmgc2_1693364399524");
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("myovlc2 Time travelling, woo hoo!");
        } else {
            // This test reads the clock a third time, so a tick between the second and third reads
            // prints the forward message rather than this one.
            if (System.currentTimeMillis() == t1) {
                System.out.println("myovlc2 Time stood still!");
            } else {
                System.out.println("myovlc2 Ok, time still moving forward");
            }
        }
        TraceLogger.trace("anpmgc2_1693364399524");
    }

    public Date stampDate() {
        Date res = new Date();
        TraceLogger.note("kzbqhd3_1693364399524");
        return res;
    }

    public void reportFailureFlush() {
        TraceLogger.mark("trdiba0_1693364399524");
        TraceLogger.trace("ckugkc2_1693364399524");
        try {
            System.out.println("ummehg6 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void reportFailure() {
        try {
            System.out.println("vybssd3 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date issueTimestamp() {
        Date res = new Date();
        return res;
    }
}
