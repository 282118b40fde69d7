/*
 * Creating an instance prints four tagged Failed lines, one clock comparison and two loops of
 * running totals. It also builds three Dates whose values are dropped. The class keeps no state,
 * and TraceLogger calls sit at the end of checkClockFirst, inside currentTimestamp and at the
 * start of runSyncCheck.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class ReportChecks {
	public ReportChecks() {
		currentDate();
		verifyCoreFailure();
		verifyLinkFailure();
		verifyStorageFailure();
		checkClockFirst();
		currentTimestamp();
		printSums();
		currentInstant();
		runSyncCheck();
		verifyIndexFailure();
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * An exception thrown while printing is caught here and its stack trace printed, so the
	 * constructor still reaches the later steps.
	 */
	public void verifyStorageFailure() {
		try {
			System.out.println("axlhqd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentInstant() {
		return new Date();
	}

	public void verifyLinkFailure() {
		try {
			System.out.println("gfluyc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each step adds i and prints the new total, so total ends at 36 after adding 0 through 8.
	 */
	public void printSums() {
		int total = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			total += i;
			System.out.println(total + "");
		}
	}

	/**
	 * The trace and log calls run after the printed result, whichever branch was taken.
	 */
	public void checkClockFirst() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("pijyie4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("pijyie4 Time stood still!");
		} else {
			System.out.println("pijyie4 Ok, time still moving forward");
		}
		TraceLogger.trace("ddeyza0_1693364399413");
		TraceLogger.log("xotnac2_1693364399413");
	}

	/**
	 * The Date is created before mark and log are called, and that same object is returned.
	 */
	public Date currentTimestamp() {
		Date timestamp = new Date();
		TraceLogger.mark("fxgwub1_1693364399413");
		TraceLogger.log("xyualc2_1693364399413");
		return timestamp;
	}

	public void verifyIndexFailure() {
		try {
			System.out.println("tnkoxj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void verifyCoreFailure() {
		try {
			System.out.println("tzlvxb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * After one trace call, this prints running totals: the same nine lines, 0 to 36, as
	 * printSums.
	 */
	public void runSyncCheck() {
		TraceLogger.trace("vywioa0_1693364399413");
		int total = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			total += i;
			System.out.println(total + "");
		}
	}
}
