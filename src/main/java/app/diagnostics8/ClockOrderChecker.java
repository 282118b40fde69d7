/*
 * Prints a fixed series of console lines when an instance is constructed. The output includes
 * tagged marker lines, "Failed" lines and three clock checks that report whether the system clock
 * went backward, held still or moved forward. The constructor calls every method in one set order.
 * The class keeps no fields, so the methods share no state and any of them can also be called
 * alone. Only the order of the console output and of the TraceLogger entries depends on that
 * sequence.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

public class ClockOrderChecker {
    public void checkClockDirection() {
        // t0 is the first of up to three clock reads. Each comparison takes its own fresh reading,
        // so the two tests do not share a second value. Example: t0 = 500 and the next read is
        // 500, so it is not less; the read after that is 501, so it is not equal, and the forward
        // message prints.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("eivrjg6 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("eivrjg6 Time stood still!");
        else
            System.out.println("eivrjg6 Ok, time still moving forward");
    }

    public void printFailureNote() {
        // Any Exception raised while printing is printed as a stack trace instead of being thrown,
        // so the constructor still reaches its later calls.
        try {
            System.out.println("gihmzc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureLogged() {
        // The tag reaches TraceLogger before the line prints, so this trace entry comes ahead of
        // the console output.
        TraceLogger.note( "pxsfsb1_1693364399412" );
        try {
            System.out.println("ikbczf5 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerWithLog() {
        TraceLogger.note( "mcrqub1_1693364399412" );
        System.out.println("irrzya0 irrzya0");
    }

    public ClockOrderChecker() {
        super();
        // The console lines appear in exactly this call order, so reordering these calls reorders
        // the output.
        printMarkerWithLog();
		printMarkerLine();
		printFailureNote();
		printFailureSummary();
		checkClockOrder();
		printFailureLogged();
		checkClockDirection();
		printFailureAlert();
		checkClockSteady();
		printFailureWarning();
    }

    public void printFailureAlert() {
        try {
            System.out.println("nehkmh7 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureWarning() {
        // This uses record, unlike the note calls elsewhere in this class; the tag is sent before
        // the print is attempted.
        TraceLogger.record( "mbpcgc2_1693364399412" );
        try {
            System.out.println("pwytsj9 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarkerLine() {
        System.out.println("qipkub1 qipkub1");
    }

    public void printFailureSummary() {
        try {
            System.out.println("qmpawd3 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        // Same three-way clock test as checkClockDirection: the < test and the == test each take a
        // fresh reading, and only the prefix of the message differs.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("stngie4 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("stngie4 Time stood still!");
        else
            System.out.println("stngie4 Ok, time still moving forward");
    }

    public void checkClockSteady() {
        // The final clock check in the constructor sequence; its outcome depends only on the reads
        // made inside this method.
        long t0 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t0)
            System.out.println("xdnawi8 Time travelling, woo hoo!");
        else
        if (System.currentTimeMillis() == t0)
            System.out.println("xdnawi8 Time stood still!");
        else
            System.out.println("xdnawi8 Ok, time still moving forward");
    }
}
