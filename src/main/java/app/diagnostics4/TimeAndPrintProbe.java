/*
 * Runs ten steps from its constructor: five wall-clock comparisons, a running sum, a Date capture,
 * two guarded prints and a marker line. TraceLogger calls come before, after or around three of
 * them. No fields exist, so the steps affect each other only through the order in which their
 * lines reach standard output. The Date returned to the constructor is discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeAndPrintProbe {

	public TimeAndPrintProbe() {
		verifyClockStart();
		verifyClockWithLog();
		printRunningSum();
		currentDate();
		runGuardedPrint();
		runGuardedStep();
		verifyClockEnd();
		verifyClockFinal();
		printMarkerLine();
		verifyClockAdvances();
		return;
	}
	public void verifyClockAdvances() {
		// The clock is read once for start and once more for each test. Start 6000 with later
		// reads of 6000 and 6000 prints the stood-still line; a third read of 6001 prints the
		// forward line.
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("bxcklj9 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("bxcklj9 Time stood still!");
		} else {
			System.out.println("bxcklj9 Ok, time still moving forward");
		}
	}
	public void verifyClockWithLog() {
		// The same label is traced before start is read and after the branch, enclosing all three
		// clock reads.
		TraceLogger.logTrace("omzskc2_1693364399392");
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("frjlvb1 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("frjlvb1 Time stood still!");
		} else {
			System.out.println("frjlvb1 Ok, time still moving forward");
		}
		TraceLogger.logTrace("omzskc2_1693364399392");
	}
	public void printRunningSum() {
		int sum = 0;
		// Nine passes print the cumulative sums 0, 1, 3, 6, 10, 15, 21, 28, 36, and the trace call
		// runs once after the loop.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
		TraceLogger.logTrace("plotpc2_1693364399392");
		return;
	}
	public void verifyClockStart() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("stjlua0 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("stjlua0 Time stood still!");
		} else {
			System.out.println("stjlua0 Ok, time still moving forward");
		}
	}
	public void runGuardedPrint() {
		// The text is printed on every call. Only an unchecked exception from the print reaches
		// the catch, which writes its stack trace to standard error.
		try {System.out.println("vkeyae4 Failed"); } catch ( Exception eX ) {eX.printStackTrace();}
	}
	public void printMarkerLine() {
		System.out.println("xwcuzi8 xwcuzi8");
	}
	public void runGuardedStep() {
		// Works like runGuardedPrint, with a different fixed message.
		try {System.out.println("ydxeuf5 Failed"); } catch ( Exception eX ) {eX.printStackTrace();}
	}
	public void verifyClockEnd() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("yfgxbg6 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("yfgxbg6 Time stood still!");
		} else {
			System.out.println("yfgxbg6 Ok, time still moving forward");
		}
	}
	public Date currentDate() {
		return new Date();
	}
	public void verifyClockFinal() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("zgcrhh7 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("zgcrhh7 Time stood still!");
		} else {
			System.out.println("zgcrhh7 Ok, time still moving forward");
		}
		// The trace call runs after the comparison, whichever of the three lines was printed.
		TraceLogger.logTrace("rjybrc2_1693364399392");
	}
}
