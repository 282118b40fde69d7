/*
 * Construction runs ten steps in a fixed order, printing tagged lines, three "Failed" notices,
 * running sums and two clock comparisons. Along the way it passes fixed strings to TraceLogger's
 * mark, record and trace. There are no fields, and the Date from currentDate is discarded. Call
 * order in the constructor therefore fully sets the order of console and trace output.
 */
package app.timing;

import app.trace.TraceLogger;

public class ShutdownProbe {
    public ShutdownProbe() {
        printRunningTotal();
        printErrorNotice();
        printBannerLine();
        printLabelLine();
        printGreetingLine();
        currentDate();
        printFailureNotice();
        checkClockTicks();
        printHeaderLine();
        signalAndCheckClock();
    }

    public java.util.Date currentDate() {
        java.util.Date myDate = new java.util.Date();
        return myDate;
    }

    public void printBannerLine() {
        System.out.println("dijmgc2 dijmgc2");
    }

    public void printRunningTotal() {
        // The same mark string is passed before and after the loop, so the nine printed sums fall
        // between the two calls.
        TraceLogger.mark("lzzyqc2_1693364399262");
        int i;
        int sum = 0;
        // Partial sums for i = 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        TraceLogger.mark("lzzyqc2_1693364399262");
    }

    public void printGreetingLine() {
        System.out.println("jnloke4 jnloke4");
    }

    public void printLabelLine() {
        System.out.println("rkkuhd3 rkkuhd3");
    }

    public void printHeaderLine() {
        // The catch is reached only by an unchecked exception from println, whose stack trace then
        // goes to standard error.
        try {
            System.out.println("dlntgi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailureNotice() {
        try {
            System.out.println("mypmyg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	public void printErrorNotice() {
		try {
			System.out.println("yxtixb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("dqjwih7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("dqjwih7 Time stood still!");
		} else {
			System.out.println("dqjwih7 Ok, time still moving forward");
		}
		// Both record calls run after the branch, whichever message was printed.
		TraceLogger.record("uwaojd3_1693364399262");
		TraceLogger.record("ggplpd3_1693364399262");
	}

	public void signalAndCheckClock() {
		// These trace calls finish before compareTime is read, so they do not widen the gap being
		// compared.
		TraceLogger.record("vanepd3_1693364399262");
		TraceLogger.trace("wfuofa0_1693364399262");
		final long compareTime = System.currentTimeMillis();
		// Later readings are compared with the first. Backwards only happens if the wall clock is
		// adjusted, "stood still" means the same millisecond, and otherwise time moved forward.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("nqpopj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("nqpopj9 Time stood still!");
		} else {
			System.out.println("nqpopj9 Ok, time still moving forward");
		}
	}

}
