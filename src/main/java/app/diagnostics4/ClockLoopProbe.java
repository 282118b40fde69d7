/*
 * Runs a fixed series of console checks from its constructor: running sums, wall-clock
 * comparisons, guarded prints, marker lines and TraceLogger calls with fixed labels. The class has
 * no fields, so no state passes between methods. The constructor's call order alone sets the order
 * of lines on standard output, and the Date it obtains is discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockLoopProbe {

	public ClockLoopProbe() {
		printRunningSumSecond();
		printRunningSum();
		runGuardedTail();
		runGuardedProbe();
		currentDate();
		printMarkerWithProbes();
		verifyClockWithProbe();
		verifyClockEnd();
		printMarkerLine();
		verifyClockStart();
		return;
	}
	public Date currentDate() {
		return new Date();
	}
	public void printRunningSum() {
		int sum = 0;
		// Adds 0 through 8 in turn and prints each partial sum, nine lines in all: 0, 1, 3, 6, 10,
		// 15, 21, 28, 36.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void verifyClockStart() {
		long start = System.currentTimeMillis();
		// Each test reads the clock anew, so the equality below compares start with a third read.
		// With start 1000 and both later reads 1000 it prints the stood-still line; a third read
		// of 1001 gives the forward line.
		if (start > System.currentTimeMillis()) {
			System.out.println("feurvj9 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("feurvj9 Time stood still!");
		} else {
			System.out.println("feurvj9 Ok, time still moving forward");
		}
	}
	public void printMarkerLine() {
		System.out.println("swyfji8 swyfji8");
	}
	public void verifyClockEnd() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("pqxqlh7 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("pqxqlh7 Time stood still!");
		} else {
			System.out.println("pqxqlh7 Ok, time still moving forward");
		}
	}
	public void runGuardedProbe() {
		TraceLogger.logTrace("igxaec2_1693364399390");
		TraceLogger.logCheckpoint("tnqztb1_1693364399390");
		// The text is printed on every call. The catch only sees an unchecked exception thrown by
		// the print itself and sends its stack trace to standard error.
		try {System.out.println("jnmnrd3 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printMarkerWithProbes() {
		TraceLogger.printWithBreadcrumbs("mwfvka0_1693364399390");
		TraceLogger.logTrace("ytenic2_1693364399390");
		System.out.println("lsjxtf5 lsjxtf5");
	}
	public void verifyClockWithProbe() {
		TraceLogger.logCheckpoint("tcfjvb1_1693364399390");
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("xdkevg6 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("xdkevg6 Time stood still!");
		} else {
			System.out.println("xdkevg6 Ok, time still moving forward");
		}
	}
	public void runGuardedTail() {
		try {System.out.println("xutqwc2 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printRunningSumSecond() {
		int sum = 0;
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
}
