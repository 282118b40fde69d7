/*
 * Running the constructor prints five fixed 'Failed' lines, one marker line, one running-sum loop
 * and one clock-ordering check. Two Date captures are taken and not kept. Fixed strings are passed
 * to TraceLogger through note, record and track. The class has no fields, so the methods pass
 * nothing to one another. Only the call order in the constructor fixes the order of output.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeFive {

    public ProbeFive() {
        getDate();
        reportFailureAndVerify();
        getCheckDate();
        printMarker();
        checkClockAndVerify();
        reportFailureThree();
        reportFailureFour();
        reportFailureTwo();
        printSumAndVerify();
        reportFailure();
    }

    public void reportFailureAndVerify() {
        // A failure while printing is caught and shown as a stack trace, so the two trace calls
        // below still run.
        try {
            System.out.println("ebcjbb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("slfrjc2_1693364399843");
        TraceLogger.record("bbqgua0_1693364399843");
    }

    public void printSumAndVerify() {
        int sum = 0;

        // Prints running totals 0, 1, 3, 6, 10, 15, 21, 28, 36. The two trace calls come only
        // after the loop finishes.
        for (int i = 0; i < 9; i++) {
            sum += i ;
            System.out.println(sum + "");
        }

        TraceLogger.track("bgojcd3_1693364399843");
        TraceLogger.record("avnisa0_1693364399843");
    }

    public Date getDate() {
        return new Date();
    }


    public void reportFailure() {
        try {
            System.out.println("kflkmj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureTwo() {
        try {
            System.out.println("ocvovh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printMarker() {
        System.out.println("pntojd3 pntojd3");
    }

    public void reportFailureThree() {
        try {
            System.out.println("ugmgpf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportFailureFour() {
        try {
            System.out.println("uvdsfg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getCheckDate() {
        return new Date();
    }

    public void checkClockAndVerify() {
        TraceLogger.record("prnbga0_1693364399843");
        // The string is recorded before start is read, so the trace call's own time falls outside
        // the comparison. Each branch test takes a fresh reading. Equality means that reading
        // landed in the same millisecond as start.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zgbvre4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zgbvre4 Time stood still!");
        } else {
            System.out.println("zgbvre4 Ok, time still moving forward");
        }
    }

}
