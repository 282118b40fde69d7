/*
 * Constructing the object runs ten steps in a fixed order. These are Date creations, "Failed"
 * lines printed inside try blocks, clock-ordering checks, and a tagged line. Tracer.sync brackets
 * one Date creation and one clock check with a repeated key, and record precedes the tagged line.
 * The methods keep no state between calls.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchSeven {

	public ReportBatchSeven() {
		bracketStamp();
		skipIssue();
		verifyClockFlow();
		noteIssue();
		logFailureQuietly();
		bracketClockCheck();
		openStamp();
		closeStamp();
		checkClockFlow();
		recordGreeting();
	}

	public Date openStamp() {
		Date date = new Date();
		return date;
	}

	public Date closeStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * An exception from the print is caught and printed as a stack trace, so the constructor
	 * proceeds.
	 */
	public void logFailureQuietly() {
		try {
			System.out.println("louzpe4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * sync is called with the same key on both sides of the Date creation. The returned Date is
	 * taken between the two calls.
	 */
	public Date bracketStamp() {
		Tracer.sync("uiekpc2_1693364399540");
		Date date = new Date();
		Tracer.sync("uiekpc2_1693364399540");
		return date;
	}

	/**
	 * record finishes before the line is printed.
	 */
	public void recordGreeting() {
		Tracer.record("fsgpbb1_1693364399540");
		System.out.println("migoyj9 migoyj9");
	}

	public void noteIssue() {
		try {
			System.out.println("nmldcd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void skipIssue() {
		try {
			System.out.println("qenztb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same key goes to sync before start is read and after the branch prints. Each comparison
	 * rereads the clock.
	 */
	public void bracketClockCheck() {
		Tracer.sync("jcknhc2_1693364399540");
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("qktetf5 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("qktetf5 Time stood still!");
		} else {
			System.out.println("qktetf5 Ok, time still moving forward");
		}
		Tracer.sync("jcknhc2_1693364399540");
	}

	/**
	 * Same three-way comparison as bracketClockCheck, but with no Tracer calls around it.
	 */
	public void checkClockFlow() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("upkvii8 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("upkvii8 Time stood still!");
		} else {
			System.out.println("upkvii8 Ok, time still moving forward");
		}
	}

	/**
	 * Reads no clock: it prints one "Failed" line inside a try, and a printing exception goes to
	 * printStackTrace.
	 */
	public void verifyClockFlow() {
		try {
			System.out.println("zkfcuc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
