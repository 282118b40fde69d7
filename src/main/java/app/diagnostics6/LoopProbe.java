/*
 * Prints a nine-line running sum twice, two tagged 'Failed' lines, four markers and a clock
 * comparison, and builds one Date, all from the constructor in a fixed call order with no shared
 * fields. TraceLogger receives tags at the start of printTallyLoop and checkClockDirection, and
 * before the output of printAcknowledge.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class LoopProbe {

    public LoopProbe() {
        printRunningSum();
        printCompletion();
        reportFailureOnce();
        printTallyLoop();
        printReady();
        printNoticeB();
        currentDate();
        checkClockDirection();
        reportFailure();
        printAcknowledge();
    }

    public void reportFailure() {
        try {
            System.out.println("bqfwli8 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void printAcknowledge() {
        TraceLogger.trace("uhcysc2_1693364399534");
        System.out.println("brklaj9 brklaj9");
    }

    public void printCompletion() {
        System.out.println("cmigwb1 cmigwb1");
    }

    public void printReady() {
        System.out.println("cqckse4 cqckse4");
    }

    public void printRunningSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printNoticeB() {
        System.out.println("ktecef5 ktecef5");
    }

    public void reportFailureOnce() {
        try {
            System.out.println("makmuc2 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockDirection() {
        // Both tags are passed before t1 is read, so their time does not fall between t1 and the
        // reads compared with it.
        TraceLogger.note("qfdqjd3_1693364399534");
        TraceLogger.record("nmicab1_1693364399534");
        long t1 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t1) {
            System.out.println("vumqph7 Time travelling, woo hoo!");
        } else {
            // A third clock read; it equals t1 only if no millisecond boundary passed since t1 was
            // taken.
            if (System.currentTimeMillis() == t1) {
                System.out.println("vumqph7 Time stood still!");
            } else {
                System.out.println("vumqph7 Ok, time still moving forward");
            }
        }
    }

    public Date currentDate() {
        Date res = new Date();
        return res;
    }

    public void printTallyLoop() {
        TraceLogger.record("wimcnb1_1693364399534");
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36, the same lines as printRunningSum.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
}
