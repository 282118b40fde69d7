/*
 * ProbeTheta's constructor runs each of its ten methods once, in order. Three of them repeat the
 * same summing loop, printing 0 to 36 three times (27 lines). Three compare clock readings, one of
 * them followed by a record call. The rest print a banner, a label and a failure line. TraceLogger
 * appears three times: mark after the first banner, track before the failure line, and record
 * after one clock check.
 */
package app.diagnostics3;

public class ProbeTheta
{
    public ProbeTheta()
    {
        printBannerAndSync();
        sumTriangular();
        checkClockSteady();
        syncAndPrintFailure();
        accumulateSum();
        printLabel();
        printBanner();
        checkClockTicks();
        checkClockAndSync();
        sumIndexes();
    }

    public void syncAndPrintFailure()
    {
        // track is called before the try, so it runs even if printing the failure line throws.
        app.trace.TraceLogger.track("jdhfqd3_1693364399840");
        try {
            System.out.println("bpzved3 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void sumIndexes()
    {
        int total = 0;
        // Adds 0 through 8, printing each running total; the last line is 36.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void accumulateSum()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void sumTriangular()
    {
        int total = 0;
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
    }

    public void checkClockAndSync()
    {
        // Three readings feed the comparison. Readings of 4000, 4000, 4001 print "moving forward".
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("jlwaji8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("jlwaji8 Time stood still!");
        }
        else
        {
            System.out.println("jlwaji8 Ok, time still moving forward");
        }
        // record runs after whichever of the three lines was printed.
        app.trace.TraceLogger.record("jyoaab1_1693364399840");
    }

    public void checkClockSteady()
    {
        // Equality is checked against a fresh reading, so a tick between the two tests moves the
        // result from "stood still" to "moving forward".
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("lfzwzc2 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("lfzwzc2 Time stood still!");
        }
        else
        {
            System.out.println("lfzwzc2 Ok, time still moving forward");
        }
    }

    public void checkClockTicks()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("mnbkih7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("mnbkih7 Time stood still!");
        }
        else
        {
            System.out.println("mnbkih7 Ok, time still moving forward");
        }
    }

    public void printBanner()
    {
        System.out.println("osakhg6 osakhg6");
    }

    public void printLabel()
    {
        // Prints the tag twice, separated by a space.
        System.out.println("smxjuf5 smxjuf5");
    }

    public void printBannerAndSync()
    {
        System.out.println("xyjmba0 xyjmba0");
        // mark runs after the banner prints.
        app.trace.TraceLogger.mark("cyjlaa0_1693364399840");
    }
}
