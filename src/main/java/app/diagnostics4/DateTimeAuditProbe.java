/*
 * Runs ten diagnostic steps from its constructor: three wall-clock comparisons, two running sums,
 * marker output, a guarded print and two Date captures, with TraceLogger calls on some paths.
 * There is no shared state. Output order follows the constructor's call list, and the Dates it
 * obtains are discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class DateTimeAuditProbe {

	public DateTimeAuditProbe() {
		verifyClockStart();
		printMarkerLine();
		verifyClockWithLog();
		printMarkerWithProbes();
		currentTimestampWithProbes();
		runGuardedFinal();
		printRunningTotal();
		currentTimestamp();
		printRunningSum();
		verifyClockEnd();
		return;
	}
	public void printRunningSum() {
		int sum = 0;
		int index;
		// Prints nine cumulative sums, from 0 after index 0 up to 36 after index 8.
		for (index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void printMarkerWithProbes() {
		System.out.println("bqzfdd3 bqzfdd3");
		// Both logger calls run after the marker is printed, and they use different labels.
		TraceLogger.printWithBreadcrumbs("aumifa0_1693364399392");
		TraceLogger.printDebugStatsSinceLastCall("fxqldd3_1693364399392");
	}
	public Date currentTimestampWithProbes() {
		// The same label is passed right before and after the Date is built, bracketing only that
		// construction.
		TraceLogger.printDebugStatsSinceLastCall("jrspyd3_1693364399392");
		Date date = new Date();
		TraceLogger.printDebugStatsSinceLastCall("jrspyd3_1693364399392");
		return date;
	}
	public void verifyClockStart() {
		long start = System.currentTimeMillis();
		// Every comparison takes a fresh read. Start 5000 with a second read of 5000 falls
		// through, and a third read of 5000 prints the stood-still line; 5001 prints the forward
		// line.
		if (start > System.currentTimeMillis()) {
			System.out.println("dnecja0 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("dnecja0 Time stood still!");
		} else {
			System.out.println("dnecja0 Ok, time still moving forward");
		}
	}
	public void printMarkerLine() {
		System.out.println("eizrgb1 eizrgb1");
	}
	public Date currentTimestamp() {
		Date date = new Date();
		// The Date is captured before the checkpoint call, not after it.
		TraceLogger.logCheckpoint("dmwqfb1_1693364399392");
		return date;
	}
	public void verifyClockEnd() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("jehjxj9 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("jehjxj9 Time stood still!");
		} else {
			System.out.println("jehjxj9 Ok, time still moving forward");
		}
	}
	public void verifyClockWithLog() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("mcaric2 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("mcaric2 Time stood still!");
		} else {
			System.out.println("mcaric2 Ok, time still moving forward");
		}
	}
	public void printRunningTotal() {
		int sum = 0;
		int index;
		for (index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void runGuardedFinal() {
		// The text is printed unconditionally. Only an unchecked exception from the print is
		// caught, and its trace goes to standard error.
		try {System.out.println("xbznaf5 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
}
