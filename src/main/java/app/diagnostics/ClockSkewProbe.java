/*
 * Runs a fixed battery of console checks entirely from its constructor. These are comparisons of
 * successive System.currentTimeMillis readings, loops that print running sums, a fixed failure
 * line, Date creation, and calls that pass fixed labels to TraceLogger. There are no fields, so
 * the methods share nothing, and the constructor's call order alone sets the order of lines on
 * standard output.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockSkewProbe {
	/**
	 * Calls each of the ten methods once. The Dates from the two timestamp methods are dropped, so
	 * only printed lines and TraceLogger calls have any effect.
	 */
	public ClockSkewProbe() {
		currentTimestamp();
		checkClockOrder();
		notifyAndLogFailure();
		printRunningSum();
		checkClockRepeat();
		printRunningTotals();
		printTotalsAndNotify();
		sampleTimestamp();
		checkClockAndNotify();
		printCumulativeTotals();
	}

	/**
	 * Each test reads the clock afresh. With a first reading of 1000, a second of 1000 and a third
	 * of 1001, the less-than test fails, the equality test sees 1001, and the forward line prints.
	 * The backward line needs the wall clock to be set back between reads.
	 */
	public void checkClockOrder() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("cdrtzb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("cdrtzb1 Time stood still!");
		} else {
			System.out.println("cdrtzb1 Ok, time still moving forward");
		}
	}
	
	public void checkClockRepeat() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("dxdgue4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("dxdgue4 Time stood still!");
		} else {
			System.out.println("dxdgue4 Ok, time still moving forward");
		}
	}
	
	/**
	 * Adds i from 0 to 8 and prints the total after each step, giving nine lines: 0, 1, 3, 6, 10,
	 * 15, 21, 28, 36.
	 */
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void checkClockAndNotify() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("hetmdi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("hetmdi8 Time stood still!");
		} else {
			System.out.println("hetmdi8 Ok, time still moving forward");
		}
		
		// Runs after whichever of the three lines was printed.
		TraceLogger.record("rxnwtc2_1693364399240");
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * Both TraceLogger calls run before the line is printed. The line prints unconditionally, and
	 * the catch only sees an unchecked exception from println.
	 */
	public void notifyAndLogFailure() {
		TraceLogger.tag("tahiod3_1693364399240");

		TraceLogger.note("yguxub1_1693364399240");

		try {
			System.out.println("quzybc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void printTotalsAndNotify() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}

		TraceLogger.tag("dwuvud3_1693364399240");
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}
	
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void printRunningTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
}
