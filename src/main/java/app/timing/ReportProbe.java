/*
 * Construction runs ten steps in a fixed order. Two clock checks bracket the sequence, running
 * sums, labels and two "Failed" notices come in between, and several steps pass fixed strings to
 * TraceLogger. Nothing is stored, and the Date from currentDate is discarded, so each step's
 * effect is only its output and trace calls.
 */
package app.timing;

import app.trace.TraceLogger;

public class ReportProbe {
	public ReportProbe() {
		checkClockOrder();
		signalAndRunningSum();
		printRunningTotal();
		printLabelLine();
		currentDate();
		signalAndPrintFailure();
		printAckLine();
		printFailureAndSignal();
		compareClockTicksFirst();
		checkClockTicks();

	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public void printAckLine() {
		System.out.println("cupjjg6 cupjjg6");
	}

	public void printLabelLine() {
		System.out.println("kbkmfd3 kbkmfd3");
	}

	public void printRunningTotal() {
		int i;
		int sum = 0;
		// For i = 0..8 the running total goes 0, 1, 3, 6, 10, 15, 21, 28, 36, and each value is
		// printed on its own line.
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void signalAndPrintFailure() {
		TraceLogger.trace("jzbwla0_1693364399299");
		try {
			System.out.println("thanuf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFailureAndSignal() {
		try {
			System.out.println("rpdrnh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// These calls sit after the try/catch, so they still run when println throws an exception
		// that the catch handles.
		TraceLogger.record("pqoxwd3_1693364399299");
		TraceLogger.note("qmthhb1_1693364399299");
	}

	public void signalAndRunningSum() {
		// Both trace calls complete before the first sum is printed.
		TraceLogger.record("cxkced3_1693364399299");
		TraceLogger.note("fzabfb1_1693364399299");
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void compareClockTicksFirst() {
		final long compareTime = System.currentTimeMillis();
		// Three separate readings are taken, and which message appears depends on how the second
		// and third compare with compareTime.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("bjyzbi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("bjyzbi8 Time stood still!");
		} else {
			System.out.println("bjyzbi8 Ok, time still moving forward");
		}
	}

	public void checkClockOrder() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("dnorma0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("dnorma0 Time stood still!");
		} else {
			System.out.println("dnorma0 Ok, time still moving forward");
		}
	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("xqfnaj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("xqfnaj9 Time stood still!");
		} else {
			System.out.println("xqfnaj9 Ok, time still moving forward");
		}
	}

}
