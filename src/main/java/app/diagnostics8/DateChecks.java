/*
 * Construction runs ten steps in order. Five print a tagged Failed line inside a try that catches
 * any Exception, three build Dates that are discarded, one prints running totals and one prints a
 * marker line. TraceLogger receives fixed ids from currentDate, verifyRetryFailure and
 * printHeartbeat.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class DateChecks {
	public DateChecks() {
		currentDate();
		currentInstant();
		verifyExecutionFailure();
		verifyLinkFailure();
		verifyIndexFailure();
		verifyQueueFailure();
		verifyRetryFailure();
		currentTimestamp();
		printSums();
		printHeartbeat();
	}

	public Date currentDate() {
		// The Date is created before the record call, so its time is fixed before TraceLogger does
		// any work.
		Date d = new Date();
		TraceLogger.record("fuphkd3_1693364399420");
		return d;
	}

	/**
	 * If printing throws, the stack trace is printed instead and the constructor carries on to the
	 * next step.
	 */
	public void verifyExecutionFailure() {
		try {
			System.out.println("lxwxkc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void verifyRetryFailure() {
		try {
			System.out.println("igwurg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both record calls come after the try, so they run whether or not the print threw.
		TraceLogger.record("drlqsd3_1693364399420");
		TraceLogger.record("ooswgd3_1693364399420");
	}

	public Date currentTimestamp() {
		return new Date();
	}

	public void printHeartbeat() {
		System.out.println("bpwbwj9 bpwbwj9");
		TraceLogger.log("vnoxoc2_1693364399420");
		TraceLogger.log("rknhnc2_1693364399420");
	}

	public void printSums() {
		int sum = 0;
		int i = 0;
		// The totals for i from 0 to 8 are printed one per line, ending at 36.
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public Date currentInstant() {
		return new Date();
	}

	public void verifyIndexFailure() {
		try {
			System.out.println("vwutbe4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void verifyQueueFailure() {
		try {
			System.out.println("llbvvf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void verifyLinkFailure() {
		try {
			System.out.println("dohvud3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
