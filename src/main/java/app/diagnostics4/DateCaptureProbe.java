/*
 * Prints a fixed series of diagnostics when constructed: marker lines, guarded prints, a
 * wall-clock comparison, a timestamp capture and a running sum, with TraceLogger calls between
 * some steps. The constructor's call order sets the output order, and the captured Date is
 * discarded there.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class DateCaptureProbe {

	public DateCaptureProbe() {
		printMarkerFirst();
		runGuardedWithProbes();
		printMarkerSecond();
		runGuardedPrintSecond();
		verifyClockWithLog();
		printMarkerLine();
		currentTimestamp();
		runGuardedPrint();
		runGuardedTail();
		printRunningTotalWithProbes();
		return;
	}
	public void runGuardedPrint() {
		// The message is printed on every call. Only an unchecked exception raised by the print
		// reaches the catch, which writes its stack trace to standard error.
		try {System.out.println("fsgxdh7 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void runGuardedWithProbes() {
		try {System.out.println("nneokb1 Failed");} catch (Exception ex) {ex.printStackTrace();}
		TraceLogger.printWithBreadcrumbs("aotcta0_1693364399393");
		TraceLogger.logTrace("nvprgc2_1693364399393");
	}
	public void runGuardedPrintSecond() {
		try {System.out.println("nzfxzd3 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void verifyClockWithLog() {
		long start = System.currentTimeMillis();
		// The branches read the clock again, so start is compared with two different later reads.
		// If both equal start within one millisecond, the stood-still line is printed.
		if (start > System.currentTimeMillis()) {
			System.out.println("hqphae4 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("hqphae4 Time stood still!");
		} else {
			System.out.println("hqphae4 Ok, time still moving forward");
		}
	}
	public void printMarkerFirst() {
		System.out.println("trvvwa0 trvvwa0");
	}
	public void printMarkerSecond() {
		System.out.println("rouazc2 rouazc2");
	}
	public Date currentTimestamp() {
		// The Date is taken before the checkpoint call, so its time does not include that call.
		Date date = new Date();
		TraceLogger.logCheckpoint("avjohb1_1693364399393");
		return date;
	}
	public void printMarkerLine() {
		System.out.println("mxckwf5 mxckwf5");
	}
	public void runGuardedTail() {
		try {System.out.println("ymrkqi8 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printRunningTotalWithProbes() {
		TraceLogger.printWithBreadcrumbs("ngetva0_1693364399393");
		TraceLogger.logTrace("qhkcsc2_1693364399393");
		int sum = 0;
		// Prints the partial sums of 0 through 8: 0, 1, 3 and so on up to 36, nine lines in all.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
}
