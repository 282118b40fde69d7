/*
 * Runs a fixed diagnostic sequence from its constructor, which calls each of its ten methods once:
 * banners, failure lines, two running sums and a clock-order check on standard output, with some
 * steps passing tags to TraceLogger. The class holds no fields, so only the call order links the
 * steps.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class DiagnosticRunner {

    public void printBannerThree() {
        System.out.println("oestpb1 oestpb1");
    }

    public Date stampDate() {
        // The Date is captured first, so mark and record run after the time is fixed.
        Date ts = new Date();
        TraceLogger.mark("ybleqb1_1693364399461");
        TraceLogger.record("vlqkdd3_1693364399461");
        return ts;
    }

    public void printRunningSumAndLog() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
        // These tags run only after all nine sums, ending at 36, have been printed.
        TraceLogger.trace("ggleqa0_1693364399461");
        TraceLogger.note("mjmvrc2_1693364399461");
    }

    public void reportTimeOrder() {
        long start = System.currentTimeMillis();
        // The first test compares a second clock reading to start; if it is not lower, the else-if
        // takes a third reading, so only a third reading equal to start prints the stood-still
        // line.
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("fkphve4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("fkphve4 Time stood still!");
        } else {
            System.out.println("fkphve4 Ok, time still moving forward");
        }
    }

    public void printBannerTwo() {
        System.out.println("cmzfnh7 cmzfnh7");
    }

    public void printFailureTwo() {
        try {
            System.out.println("magupg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureOne() {
        try {
            System.out.println("hpnsij9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerOne() {
        System.out.println("arcncc2 arcncc2");
    }

    public void printWithMarkers() {
        // The same tag is marked on both sides of the try block, so the failure line falls between
        // two mark calls.
        TraceLogger.mark("ihwdxb1_1693364399461");
        try {
            System.out.println("jdgnrf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();

        }
        TraceLogger.mark("ihwdxb1_1693364399461");
    }

    public void printRunningSum() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public DiagnosticRunner() {
        printRunningSum();
        printBannerThree();
        printBannerOne();
        stampDate();
        reportTimeOrder();
        printWithMarkers();
        printFailureTwo();
        printBannerTwo();
        printRunningSumAndLog();
        printFailureOne();
    }
}
