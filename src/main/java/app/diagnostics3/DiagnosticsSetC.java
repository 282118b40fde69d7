/*
 * Prints tagged lines and clock-comparison results to standard output during construction, and
 * creates Date objects for the current time. The constructor calls every public method once; its
 * list sets the output order, and the two Date methods produce no output. Three methods add
 * TraceLogger calls: after a clock check, after the failure message, and around one clock
 * comparison. No fields are kept.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetC {

    public DiagnosticsSetC() {
        currentDate();
        printMarker();
        echoTag();
        checkClockDirection();
        compareClockReadings();
        printTag();
        reportClockProgress();
        createDate();
        reportFailure();
        checkClock();
    }

    public void printTag() {
        System.out.println("bgjjdf5 bgjjdf5");
    }

    public void checkClock() {
        // The stored reading is followed by one new reading per test, so readings 500, 500, 501
        // skip the travel branch, fail the equality test against 500 and print the moving-forward
        // line.
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("gixnzj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("gixnzj9 Time stood still!");
        } else {
            System.out.println("gixnzj9 Ok, time still moving forward");
        }
        // The announce runs only after one of the three messages has been printed.
        TraceLogger.announce("tssxpd3_1693364399912");
    }

    public void reportFailure() {
        try {
            System.out.println("iklfpi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These trace calls follow the try/catch, so they run whether or not the println threw.
        TraceLogger.checkpoint("lydipb1_1693364399912");
        TraceLogger.mark("ugwhdc2_1693364399912");
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("izotod3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("izotod3 Time stood still!");
        } else {
            System.out.println("izotod3 Ok, time still moving forward");
        }
    }

    public void compareClockReadings() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("kclmge4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("kclmge4 Time stood still!");
        } else {
            System.out.println("kclmge4 Ok, time still moving forward");
        }
    }

    public void echoTag() {
        System.out.println("mhlpsc2 mhlpsc2");
    }

    public void reportClockProgress() {
        // The same label is sent before and after, so the two calls bracket the clock comparison.
        TraceLogger.checkpoint("fimmrb1_1693364399912");
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("oldexg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("oldexg6 Time stood still!");
        } else {
            System.out.println("oldexg6 Ok, time still moving forward");
        }
        TraceLogger.checkpoint("fimmrb1_1693364399912");
    }

    public void printMarker() {
        System.out.println("qcunfb1 qcunfb1");
    }

    public Date currentDate() {
        // Holds the time at which it is created.
        return new Date();
    }

    public Date createDate() {
        return new Date();
    }
}
