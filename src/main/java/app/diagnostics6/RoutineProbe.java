/*
 * Constructing an instance prints running sums, three marker lines, a clock verdict and a "Failed"
 * line, and passes labels to TraceLogger. No fields are kept, so the steps share only the clock
 * and standard output. The three sum methods together print 27 total lines, and the constructor's
 * order decides where they fall among the markers and trace calls.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class RoutineProbe {
    public RoutineProbe() {
        currentDate();
        sumAndTrace();
        sumToEight();
        printSecondMarker();
        traceAndDate();
        printThirdMarker();
        checkClockTraced();
        runFailureCheck();
        printMarker();
        sumToEightSecond();
    }

    public void sumToEight() {
        int total = 0;
        // Nine passes print totals 0 to 36, ending at 0+1+…+8 = 36.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }

    public void printMarker() {
        System.out.println("dnbsgi8 dnbsgi8");
    }

    public void runFailureCheck() {
        try {
            System.out.println("eaucgh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date traceAndDate() {
        // Only enter is called here, and the Date is created after it.
        TraceLogger.enter("xesskc2_1693364399545");
        return new Date();
    }

    public void printSecondMarker() {
        System.out.println("fycird3 fycird3");
    }

    public void checkClockTraced() {
        // record gets the same label before and after the comparison, bracketing the clock reads
        // and the verdict line.
        TraceLogger.record("tvyzmb1_1693364399545");
        long t = System.currentTimeMillis();
        // Every condition reads the clock again. The "stood still" test compares t with the third
        // reading, not the second.
        if (System.currentTimeMillis() < t) {
            System.out.println("lpcrkg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("lpcrkg6 Time stood still!");
        } else {
            System.out.println("lpcrkg6 Ok, time still moving forward");
        }
        TraceLogger.record("tvyzmb1_1693364399545");
    }

    public Date currentDate() {
        return new Date();
    }

    public void printThirdMarker() {
        System.out.println("pywikf5 pywikf5");
    }

    public void sumAndTrace() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        // record then mark run after the nine totals are printed.
        TraceLogger.record("aaporb1_1693364399545");
        TraceLogger.mark("bbdbda0_1693364399545");
    }

    public void sumToEightSecond() {
        int total = 0;
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
    }
}
