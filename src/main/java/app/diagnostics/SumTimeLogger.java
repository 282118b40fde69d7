/*
 * Construction runs ten steps: two running-sum listings and a third followed by a trace tag, three
 * Date creations whose results are dropped, two plain tag lines, and a clock-order check and a
 * Failed-tagged line that are each preceded by tags. There are no fields, so every step stands
 * alone.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class SumTimeLogger {

	public SumTimeLogger() {
		printRunningSums();
		currentDate();
		printGreeting();
		printTotalsAndLog();
		printBanner();
		lastDate();
		checkClockDrift();
		reportFailure();
		printRunningTotals();
		currentTimestamp();
	}

	/**
	 * Each Date method returns a fresh Date per call; the constructor calls three of them and
	 * keeps none.
	 */
	public Date currentDate() { return new Date(); }
	public Date currentTimestamp() { return new Date(); }

	public void printGreeting() {
		System.out.println("mjjxhc2 mjjxhc2");
	}

	public void printBanner() {
		System.out.println("mvizye4 mvizye4");
	}
	
	public void printRunningTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public Date lastDate() { return new Date(); }
	
	public void reportFailure() {
		TraceLogger.traceTag("bjsfnd3_1693364399190");
		TraceLogger.markTag("jzssqb1_1693364399190");
		try {
			System.out.println("sjzdbh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void checkClockDrift() {
		// The tags are sent before t1 is read, so they do not affect the clock comparison.
		TraceLogger.traceTag("yjmeud3_1693364399190");
		TraceLogger.markTag("rbswrb1_1693364399190");
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("uozyqg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("uozyqg6 Time stood still!");
		} else {
			System.out.println("uozyqg6 Ok, time still moving forward");
		}
	}
	
	public void printTotalsAndLog() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		// The trace tag follows the final total, 36.
		TraceLogger.traceTag("nbulzd3_1693364399190");
	}
	
	public void printRunningSums() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

}
