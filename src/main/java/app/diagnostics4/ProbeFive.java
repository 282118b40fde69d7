/*
 * Constructing it prints a series of diagnostic lines and makes app.trace.TraceLogger calls, with
 * the constructor running each public method once in its listed order. Five methods print the
 * running sums of 0 through 8 and others print fixed labels. One clock comparison sits between two
 * traceTime calls that share a key. One print is guarded by a try/catch. No state is shared
 * between methods.
 */
package app.diagnostics4;

public class ProbeFive {
    public ProbeFive() {
        sumLoopThird();
        sumLoopFourth();
        sumLoopFirst();
        printHeader();
        recordAndSum();
        recordAndPrintD();
        checkClockBracket();
        printGuardedFirst();
        sumLoopSecond();
        printTail();
    }

    public void printGuardedFirst() {
        // The catch runs only if printing itself throws an Exception, and the stack trace then
        // goes to standard error.
        try {
            System.out.println("cfsrdh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumLoopFirst() {
        int sum = 0;
        // The sum ends at 36 (0+1+…+8), and each intermediate total is printed, so nine lines
        // appear.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void sumLoopSecond() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void recordAndPrintD() {
        app.trace.TraceLogger.traceMarker("xsabic2_1693364399388");
        System.out.println("hfzjyf5 hfzjyf5");
    }

    public void sumLoopThird() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void recordAndSum() {
        // The trace call happens before any sum is printed.
        app.trace.TraceLogger.traceRecord("opikhd3_1693364399388");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void checkClockBracket() {
        // Both traceTime calls share one key and surround the clock test, so whatever line prints
        // here falls between them.
        app.trace.TraceLogger.traceTime("jxmgvb1_1693364399388");
        long startMillis = System.currentTimeMillis();
        // Each branch test takes a fresh clock reading; if no millisecond passes across the reads,
        // the stood-still line prints.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("lrireg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("lrireg6 Time stood still!");
        } else {
            System.out.println("lrireg6 Ok, time still moving forward");
        }
        app.trace.TraceLogger.traceTime("jxmgvb1_1693364399388");
    }

    public void printHeader() {
        System.out.println("opbmtd3 opbmtd3");
    }

    public void sumLoopFourth() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println("" + sum);
        }
    }

    public void printTail() {
        System.out.println("tumsij9 tumsij9");
    }
}
