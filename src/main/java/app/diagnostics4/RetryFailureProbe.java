/*
 * Prints a fixed sequence of diagnostics when constructed: four wall-clock comparisons, two
 * running sums, two guarded prints, a marker line and a Date capture. TraceLogger calls bracket
 * some steps. Nothing in the class repeats a step, and each method runs once, in the order listed
 * in the constructor. The class keeps no state, and the Date returned to the constructor is
 * discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class RetryFailureProbe {

	public RetryFailureProbe() {
		verifyClockStart();
		printMarkerLine();
		verifyClockWithProbe();
		printRunningTotalWithProbes();
		runGuardedPrint();
		verifyClockAdvances();
		runGuardedProbe();
		verifyClockEnd();
		currentDate();
		printRunningSum();
		return;
	}
	public void verifyClockAdvances() {
		// Three clock reads feed the checks. Start 7000 with a second read of 6999 prints the
		// time-travelling line; a second read of 7000 moves on, and the third read decides between
		// stood-still (7000) and forward (7001).
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("btsbdf5 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("btsbdf5 Time stood still!");
		} else {
			System.out.println("btsbdf5 Ok, time still moving forward");
		}
	}
	public void verifyClockWithProbe() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("hvnvec2 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("hvnvec2 Time stood still!");
		} else {
			System.out.println("hvnvec2 Ok, time still moving forward");
		}
		// The breadcrumb call runs after whichever branch printed, and it does so on every call.
		TraceLogger.printWithBreadcrumbs("sevxpa0_1693364399392");
	}
	public Date currentDate() {
		return new Date();
	}
	public void runGuardedPrint() {
		try {System.out.println("krnfie4 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void verifyClockStart() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("lequka0 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("lequka0 Time stood still!");
		} else {
			System.out.println("lequka0 Ok, time still moving forward");
		}
	}
	public void verifyClockEnd() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("qidkth7 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("qidkth7 Time stood still!");
		} else {
			System.out.println("qidkth7 Ok, time still moving forward");
		}
	}
	public void runGuardedProbe() {
		// The same label is passed before and after the guarded print, so both trace calls run
		// whether or not the catch is taken.
		TraceLogger.logTrace("phgulc2_1693364399392");
		try {System.out.println("phcsag6 Failed");} catch (Exception ex) {ex.printStackTrace();}
		TraceLogger.logTrace("phgulc2_1693364399392");
	}
	public void printRunningTotalWithProbes() {
		// Identical breadcrumb calls enclose the whole loop, before the first sum and after the
		// last.
		TraceLogger.printWithBreadcrumbs("sdobua0_1693364399392");
		int sum = 0;
		// Prints the nine partial sums 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
		TraceLogger.printWithBreadcrumbs("sdobua0_1693364399392");
	}
	public void printRunningSum() {
		int sum = 0;
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void printMarkerLine() {
		System.out.println("wmotsb1 wmotsb1");
	}
}
