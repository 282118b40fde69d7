/*
 * Prints a fixed sequence of console lines when constructed: two running-sum loops, two echo
 * labels, four wall-clock order checks, one failure line and a dropped Date. Fixed labels are
 * passed to TraceLogger ahead of some of the checks. No fields exist, so each method works alone,
 * and only the constructor's order links them.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class ConsoleEchoProbe {
	/**
	 * The first echo label prints after the first sum loop, so output starts with the totals 0
	 * through 36; the second label is the very last line.
	 */
	public ConsoleEchoProbe() {
		printRunningSum();
		printEchoLabelOne();
		currentTimestamp();
		checkClockOrder();
		logFailureQuietly();
		notifyAndCheckClock();
		checkClockAndNotifyB();
		checkClockAndNotifyC();
		printCumulativeTotals();
		printEchoLabelTwo();
	}
	
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void printEchoLabelOne() {
		System.out.println("djaolb1 djaolb1");
	}
	
	public void printEchoLabelTwo() {
		System.out.println("muaroj9 muaroj9");
	}
	
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	/**
	 * Both TraceLogger calls finish before the clock is read, so their time does not fall between
	 * t1 and the comparisons.
	 */
	public void notifyAndCheckClock() {
		TraceLogger.note("njmuib1_1693364399253");
		TraceLogger.mark("ipygna0_1693364399253");

		long t1 = System.currentTimeMillis();
		// A second reading below t1 only happens if the system clock is moved back. The equality
		// branch takes a third reading, so a tie on the second read can still end in the forward
		// line.
		if (System.currentTimeMillis() < t1) {
			System.out.println("mczprf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("mczprf5 Time stood still!");
		} else {
			System.out.println("mczprf5 Ok, time still moving forward");
		}
	}
	
	public void checkClockAndNotifyB() {
		TraceLogger.note("dsdfdb1_1693364399253");

		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("bckcfg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("bckcfg6 Time stood still!");
		} else {
			System.out.println("bckcfg6 Ok, time still moving forward");
		}
	}
	
	/**
	 * This variant uses TraceLogger.record rather than note or mark, still issued before the first
	 * clock reading.
	 */
	public void checkClockAndNotifyC() {
		TraceLogger.record("ewdubc2_1693364399253");

		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("wgufvh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("wgufvh7 Time stood still!");
		} else {
			System.out.println("wgufvh7 Ok, time still moving forward");
		}
	}
	
	public void checkClockOrder() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("gnflmd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("gnflmd3 Time stood still!");
		} else {
			System.out.println("gnflmd3 Ok, time still moving forward");
		}
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * Prints the failure text on every call without testing any condition; the catch handles only
	 * an unchecked exception thrown by println.
	 */
	public void logFailureQuietly() {
		try {
			System.out.println("qznyte4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
