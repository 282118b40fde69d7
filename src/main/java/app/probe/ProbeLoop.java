/*
 * Runs ten probes on construction. Six are running-sum loops, and two of those are followed by a
 * TraceLogger call. The rest are a banner, a "Failed" line, and two clock-ordering checks, the
 * second followed by note. The class holds no fields and creates no Dates, so every method prints
 * independently and the constructor's order fixes the output sequence.
 */
package app.probe;

import app.trace.TraceLogger;

public class ProbeLoop {

    /**
     * Four loops come before the first clock check, so up to 36 sum lines can print before the
     * first clock line appears.
     */
    public ProbeLoop() {
        accumulateTotalsA();
        accumulateMarked();
        reportFailureA();
        checkClockA();
        printBannerA();
        accumulateTotalsMarked();
        accumulateTotalsC();
        checkClockMarked();
        accumulateTotalsD();
        accumulateTotalsB();
    }

    /**
     * Nine iterations add 0 through 8. At iteration 4, counter goes from 6 to 10, and the printed
     * sequence ends at 36.
     */
    public void accumulateTotalsA() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void printBannerA() {
        // Prints the same tag twice, separated by a single space.
        System.out.println("evtqbe4 evtqbe4");
    }

    public void accumulateMarked() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }
        // record runs only after the loop finishes, so it follows all nine printed sums.
        TraceLogger.record("affmob1_1693364399599");
    }

    public void reportFailureA() {
        try {
            System.out.println("owjtcc2 Failed");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void accumulateTotalsB() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void accumulateTotalsC() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

    public void checkClockMarked() {
        // The first read sets epoch, and the two tests take separate later reads. Equal readings
        // in the == test print "stood still", and a later reading falls through to "moving
        // forward".
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("wxmtbh7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("wxmtbh7 Time stood still!");
        }
        else {
            System.out.println("wxmtbh7 Ok, time still moving forward");
        }
        // note runs after the if/else chain, whichever of the three lines was printed.
        TraceLogger.note("khzywc2_1693364399599");
    }

    public void checkClockA() {
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            System.out.println("yjtlvd3 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == epoch) {
            System.out.println("yjtlvd3 Time stood still!");
        }
        else {
            System.out.println("yjtlvd3 Ok, time still moving forward");
        }

    }

    public void accumulateTotalsMarked() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }
        // note follows the loop, so it runs after the final sum, 36, is printed.
        TraceLogger.note("nccjbc2_1693364399599");
    }

    public void accumulateTotalsD() {
        int counter = 0;
        for (int iteration = 0; iteration < 9; iteration += 1) {
            counter += iteration;
            System.out.println("" + counter);
        }

    }

}
