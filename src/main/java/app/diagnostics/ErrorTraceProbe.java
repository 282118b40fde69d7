/*
 * Prints four fixed failure lines, one echo label and one clock-order result, and creates four
 * Dates, all from the constructor. Fixed labels are passed to TraceLogger mark, record and tag in
 * three of the methods, and nothing is shared between methods.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class ErrorTraceProbe {
	public ErrorTraceProbe() {
		logSetupFailure();
		currentTimestamp();
		notifyAroundTimestamp();
		checkClockOrder();
		logFinalFailure();
		logFailureAndNotifyTwice();
		sampleTimestamp();
		notifyAndLogFailure();
		pollTimestamp();
		printEchoLabelNine();
	}
	
	public Date pollTimestamp() {
		return new Date();
	}
	
	public void logSetupFailure() {
		try {
			System.out.println("qjpeza0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The same mark label brackets the Date creation, so the timestamp is taken between the two
	 * calls.
	 */
	public Date notifyAroundTimestamp() {
		TraceLogger.mark("japrsa0_1693364399254");

		Date timestamp = new Date();
		TraceLogger.mark("japrsa0_1693364399254");

		return timestamp;
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}
	
	/**
	 * The record and tag calls follow the try, so they are reached whether the print returns or
	 * the catch handles an exception.
	 */
	public void logFailureAndNotifyTwice() {
		try {
			System.out.println("tjlaof5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

		TraceLogger.record("ucsxoc2_1693364399254");

		TraceLogger.tag("atyeid3_1693364399254");
	}
	
	public void logFinalFailure() {
		try {
			System.out.println("sovhce4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void printEchoLabelNine() {
		System.out.println("tbaddj9 tbaddj9");
	}
	
	/**
	 * Only a backward clock adjustment between the first two reads selects the first branch.
	 */
	public void checkClockOrder() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("rxlqad3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("rxlqad3 Time stood still!");
		} else {
			System.out.println("rxlqad3 Ok, time still moving forward");
		}
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * Here the tag comes first, so it is issued even if the print then throws.
	 */
	public void notifyAndLogFailure() {
		TraceLogger.tag("aangpd3_1693364399254");

		try {
			System.out.println("rnceqh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
