/*
 * Construction runs ten steps in a fixed order that print tagged lines, running sums and
 * clock-comparison results, and make TraceLogger calls with fixed strings. Four of the steps only
 * build a java.util.Date and return it. The constructor ignores those results, so of these four
 * only currentDateStamp has a visible effect, through its TraceLogger.note call. No fields exist,
 * so the steps share no state.
 */
package app.timing;

import app.trace.TraceLogger;

public class LoopProbe3 {

	public LoopProbe3() {
        printBannerLine();
        currentDateStamp();
        checkClockTicks();
        printLabelLine();
        checkClockOrder();
        currentTimestamp();
        printRunningSumSteps();
        printFailureNotice();
        currentDate();
        currentDateStamp2();
	}

	public java.util.Date currentTimestamp() {
		java.util.Date nowStamp = new java.util.Date();
		return nowStamp;
	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public java.util.Date currentDateStamp() {
		java.util.Date nowStamp = new java.util.Date();
		TraceLogger.note("tgezwb1_1693364399286");
		return nowStamp;
	}

	public java.util.Date currentDateStamp2() {
		java.util.Date nowStamp = new java.util.Date();
		return nowStamp;
	}

	public void printBannerLine() {
		System.out.println("uhquxa0 uhquxa0");
	}

	public void printLabelLine() {
		System.out.println("zpohmd3 zpohmd3");
	}

	public void printRunningSumSteps() {
		// The same string is noted before and after the loop, so the nine sum lines fall between
		// the two calls.
		TraceLogger.note("zhpcrb1_1693364399286");
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
		TraceLogger.note("zhpcrb1_1693364399286");
	}

	public void printFailureNotice() {
		// Both marks run before the try, so they happen even if the println below throws.
		TraceLogger.mark("wlfybc2_1693364399286");
		TraceLogger.mark("eaykbc2_1693364399286");
		try {
			System.out.println("kornmh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		// Each comparison takes a new reading. The first branch needs the wall clock to move
		// backwards, and the second needs the third reading to fall in the same millisecond as
		// compareTime.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("mnigvc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("mnigvc2 Time stood still!");
		} else {
			System.out.println("mnigvc2 Ok, time still moving forward");
		}
	}

	public void checkClockOrder() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("vemeue4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("vemeue4 Time stood still!");
		} else {
			System.out.println("vemeue4 Ok, time still moving forward");
		}
	}

}
