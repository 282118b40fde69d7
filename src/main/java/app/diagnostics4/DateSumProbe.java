/*
 * Runs its diagnostic steps in the order listed in the constructor: Date captures, three guarded
 * prints, a clock comparison, two running sums and a marker line. Some steps are bracketed by
 * TraceLogger calls that repeat one label, and every returned Date is discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class DateSumProbe {

	public DateSumProbe() {
		currentDate();
		runGuardedPrint();
		verifyClockAdvances();
		currentTimestampWithProbes();
		runGuardedStart();
		currentDateWithProbes();
		runGuardedFinal();
		printRunningSumWithProbes();
		printMarkerLine();
		printRunningSum();
		return;
	}
	public Date currentTimestampWithProbes() {
		// The same label is passed immediately before and after building the Date, so the two
		// calls surround only that construction.
		TraceLogger.printDebugStatsSinceLastCall("gemtmd3_1693364399388");
		Date date = new Date();
		TraceLogger.printDebugStatsSinceLastCall("gemtmd3_1693364399388");
		return date;
	}
	public void printRunningSum() {
		int sum = 0;
		int index;
		// Nine passes print the cumulative sums 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void runGuardedStart() {
		// The line is printed on every call. Only an unchecked exception from the print reaches
		// the catch.
		try {System.out.println("ejrkhe4 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public Date currentDate() {
		Date date = new Date();
		return date;
	}
	public void runGuardedFinal() {
		try {System.out.println("kwbpbg6 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void runGuardedPrint() {
		try {System.out.println("btywdb1 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printRunningSumWithProbes() {
		// Identical trace calls run before the first sum and after the last, enclosing all nine
		// prints.
		TraceLogger.logTrace("acqcdc2_1693364399388");
		int sum = 0;
		int index;
		for (index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
		TraceLogger.logTrace("acqcdc2_1693364399388");
	}
	public void printMarkerLine() {
		System.out.println("kphuci8 kphuci8");
	}
	public Date currentDateWithProbes() {
		TraceLogger.logTrace("whvuec2_1693364399388");
		TraceLogger.logTrace("afmhnc2_1693364399388");
		return new Date();
	}
	public void verifyClockAdvances() {
		long start = System.currentTimeMillis();
		// The else-if reads the clock again, so the stood-still line is printed only when start
		// equals that third read, in the same millisecond.
		if (start > System.currentTimeMillis()) {
			System.out.println("bgdvqc2 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("bgdvqc2 Time stood still!");
		} else {
			System.out.println("bgdvqc2 Ok, time still moving forward");
		}
	}
}
