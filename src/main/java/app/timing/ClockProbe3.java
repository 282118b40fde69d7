/*
 * Each construction prints a fixed sequence of console lines and passes fixed strings to
 * TraceLogger. The class has no fields, so the order of calls in the constructor alone sets the
 * order of output. The three clock checks read System.currentTimeMillis more than once and print
 * one of three messages, depending on how the later readings compare with the first. The two
 * running-sum methods each print the partial sums 0 through 36.
 */
package app.timing;

import app.trace.TraceLogger;

public class ClockProbe3 {
	public ClockProbe3() {
		printSetupBanner();
		printAckLine();
		compareClockTicks();
		// The Date that currentDate returns is discarded here, so this step adds no output.
		currentDate();
		printSignalBanner();
		checkClockAndSignals();
		printRunningSumSteps();
		printRunningTotal();
		printStatusLine();
		checkClockTicks();

	}


	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public void printSignalBanner() {
		System.out.println("wdqdve4 wdqdve4");
		TraceLogger.trace("irmmta0_1693364399319");
	}

	public void checkClockAndSignals() {
		TraceLogger.record("ddmimd3_1693364399319");
		TraceLogger.record("rcrald3_1693364399319");
		final long compareTime = System.currentTimeMillis();
		// The condition and the else-if each take a fresh reading, so three readings are taken in
		// all. The first branch runs only if the wall clock is set back between the first two
		// readings.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("wwanjf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("wwanjf5 Time stood still!");
		} else {
			System.out.println("wwanjf5 Ok, time still moving forward");
		}
	}

	public void printRunningSumSteps() {
		int i;
		int sum = 0;
		// i runs from 0 to 8, so the printed partial sums are 0, 1, 3, 6, 10, 15, 21, 28 and 36,
		// the last being 8*9/2.
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printSetupBanner() {
		TraceLogger.record("bxtohd3_1693364399319");
		System.out.println("pdopva0 pdopva0");
	}

	public void printStatusLine() {
		System.out.println("dnwaji8 dnwaji8");
	}

	public void printAckLine() {
		System.out.println("bnefbb1 bnefbb1");
	}

	public void compareClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("qsbcoc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("qsbcoc2 Time stood still!");
		} else {
			System.out.println("qsbcoc2 Ok, time still moving forward");
		}
	}

	public void printRunningTotal() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("ecgttj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("ecgttj9 Time stood still!");
		} else {
			System.out.println("ecgttj9 Ok, time still moving forward");
		}
	}

}
