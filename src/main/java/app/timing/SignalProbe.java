/*
 * Construction runs ten steps in a fixed order, and the class keeps no state between them. Two
 * steps print running sums, two compare clock readings, and the rest print tagged lines, one of
 * them a "Failed" notice under try/catch. Some steps also pass fixed strings to TraceLogger. The
 * Date from currentDate is discarded.
 */
package app.timing;

import app.trace.TraceLogger;

public class SignalProbe {

	public SignalProbe() {
		printGreetingLine();
		printFailureNotice();
		printBannerWithSignal();
		printRunningTotal();
		checkClockOrder();
		printRunningSumSteps();
		currentDate();
		printStatusLine();
		signalAndCheckClock();
		printBannerWithSignals();
	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public void printBannerWithSignal() {
		System.out.println("ilazsc2 ilazsc2");
		// The trace call follows the println, so the banner is printed before the trace call runs.
		TraceLogger.trace("wizgla0_1693364399277");
	}

	public void printBannerWithSignals() {
		System.out.println("pmzevj9 pmzevj9");
		TraceLogger.trace("jzzpfa0_1693364399277");
		TraceLogger.record("kuqdgd3_1693364399277");
	}

	public void printRunningTotal() {
		int i;
		int sum = 0;
		// With i from 0 to 8 the printed sums are 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}
	public void printGreetingLine() {
		System.out.println("xcktna0 xcktna0");
	}

	public void printStatusLine() {
		System.out.println("fnaseh7 fnaseh7");
	}


	public void printFailureNotice() {
		try {
			System.out.println("kqionb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void signalAndCheckClock() {
		// Both trace calls complete before compareTime is read.
		TraceLogger.trace("jdumna0_1693364399277");
		TraceLogger.note("zasvyb1_1693364399277");
		final long compareTime = System.currentTimeMillis();
		// The second and third readings are each taken afresh. The first branch needs a backwards
		// clock step, and the second needs the third reading to equal compareTime.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("ojuiqi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("ojuiqi8 Time stood still!");
		} else {
			System.out.println("ojuiqi8 Ok, time still moving forward");
		}
	}

	public void checkClockOrder() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("oawane4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("oawane4 Time stood still!");
		} else {
			System.out.println("oawane4 Ok, time still moving forward");
		}
	}

	public void printRunningSumSteps() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

}
