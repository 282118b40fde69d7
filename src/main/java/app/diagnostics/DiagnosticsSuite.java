/*
 * Runs ten console probes from its constructor. These are four fixed failure lines (one of them
 * bracketed by TraceLogger.mark calls), three running-sum loops, a wall-clock order check and two
 * dropped Dates. Methods keep no state, so the constructor's order is the only link between them.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class DiagnosticsSuite {
	public DiagnosticsSuite() {
		printAttemptFailure();
		printRunningSum();
		logErrorQuietly();
		printCumulativeTotals();
		logFailureQuietly();
		currentTimestamp();
		checkClockMonotonic();
		printSumAndNotify();
		guardedPrintWithMarkers();
		sampleTimestamp();
	}
	
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	/**
	 * Prints the same nine totals as printRunningSum, ending at 36, and only then calls
	 * TraceLogger.record.
	 */
	public void printSumAndNotify() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
		
		TraceLogger.record("rbypfc2_1693364399178");
	}
	
	/**
	 * The same label is marked before and after the print. Because the catch does not rethrow, the
	 * second mark runs even when an exception is caught.
	 */
	public void guardedPrintWithMarkers() {
		TraceLogger.mark("xrqlpa0_1693364399178");
		try {
			System.out.println("hqiyxi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.mark("xrqlpa0_1693364399178");
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}
	
	public void logFailureQuietly() {
		try {
			System.out.println("tfmuge4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void logErrorQuietly() {
		try {
			System.out.println("vnzruc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Always prints the failure text; no check precedes it.
	 */
	public void printAttemptFailure() {
		try {
			System.out.println("ytzdua0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads System.currentTimeMillis, which follows wall time and moves backward if the system
	 * clock is set back. The two record calls run after whichever line printed.
	 */
	public void checkClockMonotonic() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("xtargg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("xtargg6 Time stood still!");
		} else {
			System.out.println("xtargg6 Ok, time still moving forward");
		}
		
		TraceLogger.record("ioyktc2_1693364399178");
		TraceLogger.record("gsejxc2_1693364399178");
	}
}
