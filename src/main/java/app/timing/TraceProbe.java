/*
 * Construction runs ten steps in a fixed order. Four clock comparisons each take several
 * System.currentTimeMillis readings and print one of three tagged messages. The other steps print
 * tagged lines, a "Failed" notice and one running-sum series, with some TraceLogger calls. There
 * are no fields, and the Date from currentDate is discarded.
 */
package app.timing;

import app.trace.TraceLogger;

public class TraceProbe {
	public TraceProbe() {
		checkClockOrderFirst();
		checkClockTicks();
		printFailureAndSignal();
		compareClockTicks();
		printGreetingLine();
		currentDate();
		printBannerLine();
		printRunningSumFrame();
		signalAndCheckClock();
		printLabelLine();

	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public void printBannerLine() {
		System.out.println("yeeqmg6 yeeqmg6");
	}

	public void printRunningSumFrame() {
		// The same mark string is passed before and after the loop, bracketing the nine printed
		// sums from 0 to 36.
		TraceLogger.mark("xaclmc2_1693364399322");
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
		TraceLogger.mark("xaclmc2_1693364399322");
	}

	public void printGreetingLine() {
		System.out.println("sxlhbe4 sxlhbe4");
	}

	public void printLabelLine() {
		System.out.println("ktctyj9 ktctyj9");
	}

	public void printFailureAndSignal() {
		try {
			System.out.println("ekuooc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The note sits after the try/catch, so it runs whether or not the catch handled an
		// exception.
		TraceLogger.note("idxznb1_1693364399322");
	}

	public void signalAndCheckClock() {
		// Both trace calls complete before compareTime is read.
		TraceLogger.mark("fdvvoc2_1693364399322");
		TraceLogger.note("ooxsqb1_1693364399322");
		final long compareTime = System.currentTimeMillis();
		// Three readings are taken. The message depends on whether the second is earlier than
		// compareTime, or the third equals or exceeds it.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("qwylui8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("qwylui8 Time stood still!");
		} else {
			System.out.println("qwylui8 Ok, time still moving forward");
		}
	}

	public void compareClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("vmejld3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("vmejld3 Time stood still!");
		} else {
			System.out.println("vmejld3 Ok, time still moving forward");
		}
	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("ieqzgb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("ieqzgb1 Time stood still!");
		} else {
			System.out.println("ieqzgb1 Ok, time still moving forward");
		}
	}

	public void checkClockOrderFirst() {
		// This is the first step the constructor runs, so its message is the first line of output.
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("mkisxa0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("mkisxa0 Time stood still!");
		} else {
			System.out.println("mkisxa0 Ok, time still moving forward");
		}
	}

}
