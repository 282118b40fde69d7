/*
 * Builds and drops several Date values, prints two fixed failure lines, two echo lines and one
 * clock-order result, and passes fixed labels to TraceLogger. All of this runs from the
 * constructor in a fixed order, with no state shared between methods.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class DateStampProbe {
	public DateStampProbe() {
		logStartupFailure();
		notifyTimestampPair();
		currentTimestamp();
		logShutdownFailure();
		currentTimestampAgain();
		checkClockRepeat();
		notifyAndPrintSum();
		pollTimestamp();
		printEchoLabelThree();
		sampleTimestamp();
	}
	
	/**
	 * Both tag calls finish before the Date is built, so the returned time is taken after them.
	 */
	public Date notifyTimestampPair() {
		TraceLogger.tag("dmolmd3_1693364399247");

		TraceLogger.tag("ynikyd3_1693364399247");

		Date timestamp = new Date();
		return timestamp;
	}
	
	public void printEchoLabelThree() {
		System.out.println("scwwei8 scwwei8");
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}
	
	/**
	 * Gives the same result as currentTimestamp; the local variable changes nothing.
	 */
	public Date currentTimestampAgain() {
		Date timestamp = new Date();
		return timestamp;
	}
	
	public Date pollTimestamp() {
		return new Date();
	}
	
	/**
	 * The tag and record calls run before the try, so they are issued even if the print throws.
	 */
	public void logStartupFailure() {
		TraceLogger.tag("dpkngd3_1693364399247");

		TraceLogger.record("lepyuc2_1693364399247");

		try {
			System.out.println("jttgga0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void logShutdownFailure() {
		try {
			System.out.println("ljjnjd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The forward line prints whenever the third reading differs from t1, even if the second
	 * reading matched it.
	 */
	public void checkClockRepeat() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("hyuvrf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("hyuvrf5 Time stood still!");
		} else {
			System.out.println("hyuvrf5 Ok, time still moving forward");
		}
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * Prints one fixed echo line between two TraceLogger.record calls that pass the same label.
	 */
	public void notifyAndPrintSum() {
		TraceLogger.record("valuhc2_1693364399247");

		System.out.println("wennpg6 wennpg6");
		TraceLogger.record("valuhc2_1693364399247");
	}
	
}
