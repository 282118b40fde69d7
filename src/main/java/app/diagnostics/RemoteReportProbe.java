/*
 * Runs four wall-clock order checks, two running-sum loops, one failure line and three Date
 * creations from its constructor. Fixed labels are passed to TraceLogger record, note, tag and
 * mark in three methods. Methods share no state, so only the constructor's order ties them
 * together.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class RemoteReportProbe {
	/**
	 * The two record calls in notifyTwiceTimestamp are the first effects, made before any line is
	 * printed.
	 */
	public RemoteReportProbe() {
		notifyTwiceTimestamp();
		checkClockRepeat();
		printCumulativeTotals();
		checkClockDrift();
		printRunningSum();
		sampleTimestamp();
		currentTimestamp();
		checkClockForward();
		logFailureAndNotify();
		checkClockAndNotify();
	}
	
	public void checkClockForward() {
		long t1 = System.currentTimeMillis();
		// A second reading below t1 requires the system clock to be set back between reads;
		// otherwise the equality test compares t1 against yet another reading.
		if (System.currentTimeMillis() < t1) {
			System.out.println("ejhzuh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("ejhzuh7 Time stood still!");
		} else {
			System.out.println("ejhzuh7 Ok, time still moving forward");
		}
	}
	
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * The note and record calls run after the printed line, whichever branch chose it.
	 */
	public void checkClockAndNotify() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("hqcblj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("hqcblj9 Time stood still!");
		} else {
			System.out.println("hqcblj9 Ok, time still moving forward");
		}
		
		TraceLogger.note("lxsgtb1_1693364399243");

		TraceLogger.record("oseiuc2_1693364399243");
	}
	
	/**
	 * The tag and mark calls follow the try, so they run whether println returns or throws an
	 * exception that the catch prints.
	 */
	public void logFailureAndNotify() {
		try {
			System.out.println("hsfloi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

		TraceLogger.tag("aniuad3_1693364399243");

		TraceLogger.mark("iwfjua0_1693364399243");
	}
	
	public void checkClockRepeat() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("tcrdcb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("tcrdcb1 Time stood still!");
		} else {
			System.out.println("tcrdcb1 Ok, time still moving forward");
		}
	}
	
	/**
	 * Prints 0, 1, 3, 6, 10, 15, 21, 28, 36; after step i the total is i(i+1)/2, so step 8 gives
	 * 36.
	 */
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void checkClockDrift() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("wgiubd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("wgiubd3 Time stood still!");
		} else {
			System.out.println("wgiubd3 Ok, time still moving forward");
		}
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}
	
	/**
	 * Both record calls come before the Date is built, so the returned time is taken after them.
	 */
	public Date notifyTwiceTimestamp() {
		TraceLogger.record("fuqoec2_1693364399243");

		TraceLogger.record("zeoryc2_1693364399243");

		Date timestamp = new Date();
		return timestamp;
	}
	
}
