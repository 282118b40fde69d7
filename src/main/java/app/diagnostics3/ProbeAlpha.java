/*
 * Creating a ProbeAlpha produces its whole console output: the constructor runs each of its ten
 * methods once, in a fixed order. The methods share no state. Each one does one of four things:
 * prints a tagged line, prints a "Failed" line inside a try, prints nine running sums, or compares
 * successive clock readings. Three of them also pass fixed identifiers to app.trace.TraceLogger.
 * Reordering the constructor's calls reorders both the printed lines and the TraceLogger calls.
 */
package app.diagnostics3;

public class ProbeAlpha
{
    public ProbeAlpha()
    {
        // The two failure lines come first, so the output opens with "qwumwa0 Failed" and then
        // "gszxhb1 Failed".
        printFailureLog();
        printFailureNotice();
        syncAndCheckClock();
        printBanner();
        sumIndexesAndSync();
        checkClockTicks();
        printLabel();
        checkClockSteady();
        checkClockDelta();
        printFailureAndSync();
    }

    public void printBanner()
    {
        System.out.println("avrdud3 avrdud3");
    }

    public void checkClockTicks()
    {
        // This is the baseline reading. Each branch test below reads the clock again, so the
        // equality test compares the baseline with a third reading. For example, with a baseline
        // of 1000, a second read of 1000 and a third read of 1001, the first test fails, the
        // equality fails and the "moving forward" line prints.
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("ayoubf5 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("ayoubf5 Time stood still!");
        }
        else
        {
            System.out.println("ayoubf5 Ok, time still moving forward");
        }
    }

    public void checkClockSteady()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("dtdcoh7 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("dtdcoh7 Time stood still!");
        }
        else
        {
            System.out.println("dtdcoh7 Ok, time still moving forward");
        }
    }

    public void printFailureAndSync()
    {
        // A runtime exception thrown while printing is caught and its stack trace printed, so the
        // two TraceLogger calls below still run.
        try {
            System.out.println("ggsyij9 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Runs after the print, with note called before record.
        app.trace.TraceLogger.note("tmartc2_1693364399913");
        app.trace.TraceLogger.record("vlnxob1_1693364399913");
    }

    public void printFailureNotice()
    {
        try {
            System.out.println("gszxhb1 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void syncAndCheckClock()
    {
        // The track call happens before the baseline is read, so its duration falls outside the
        // clock comparison.
        app.trace.TraceLogger.track("tpmyqd3_1693364399913");
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("pzcdwc2 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("pzcdwc2 Time stood still!");
        }
        else
        {
            System.out.println("pzcdwc2 Ok, time still moving forward");
        }
    }

    public void printFailureLog()
    {
        try {
            System.out.println("qwumwa0 Failed");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockDelta()
    {
        long timestamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < timestamp)
        {
            System.out.println("tmybvi8 Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == timestamp)
        {
            System.out.println("tmybvi8 Time stood still!");
        }
        else
        {
            System.out.println("tmybvi8 Ok, time still moving forward");
        }
    }

    public void printLabel()
    {
        System.out.println("zfznwg6 zfznwg6");
    }

    public void sumIndexesAndSync()
    {
        int total = 0;
        // Adds 0 through 8 and prints the total after each step: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        // The mark call after the loop runs only once all nine lines are out.
        for (int loopVar = 0; loopVar < 9; loopVar++)
        {
            total += loopVar;
            System.out.println("" + total);
        }
        app.trace.TraceLogger.mark("svafua0_1693364399913");
    }
}
