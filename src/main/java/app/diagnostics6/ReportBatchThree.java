/*
 * Constructing the object runs ten steps in a fixed order. These are tagged lines, partial-sum
 * loops, a guarded "Failed" print, a Date creation, and a clock check. Tracer calls come before a
 * loop (sync then release) and before the guarded print (mark then release). They also come on
 * both sides of another loop, where release is called with the same key.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchThree {

	public ReportBatchThree() {
		printGreeting();
		guardAndLog();
		printMarker();
		printRunningTotal();
		readStamp();
		checkpointAndPrintTotal();
		wrapTotal();
		checkClockDrift();
		printFooter();
		printTally();
	}

	public void printMarker() {
		System.out.println("bjbysc2 bjbysc2");
	}

	/**
	 * sum is local, so each call prints the nine values 0 through 36 from scratch.
	 */
	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * sync and then release with different keys run before any sum is printed.
	 */
	public void checkpointAndPrintTotal() {
		Tracer.sync("huakrc2_1693364399531");
		Tracer.release("hlaqha0_1693364399531");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printGreeting() {
		System.out.println("lzyila0 lzyila0");
	}

	/**
	 * mark and release run outside the try, so only the print is guarded by the catch.
	 */
	public void guardAndLog() {
		Tracer.mark("tdbhad3_1693364399531");
		Tracer.release("cpsxta0_1693364399531");
		try {
			System.out.println("sclvab1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The equality test reads the clock again instead of reusing the first comparison's reading.
	 */
	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("tyienh7 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("tyienh7 Time stood still!");
		} else {
			System.out.println("tyienh7 Ok, time still moving forward");
		}
	}

	public void printFooter() {
		System.out.println("ybwxxi8 ybwxxi8");
	}

	/**
	 * release with one key brackets the loop, running once before the first sum and once after the
	 * last (36).
	 */
	public void wrapTotal() {
		Tracer.release("oissia0_1693364399531");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
		Tracer.release("oissia0_1693364399531");
	}

	public Date readStamp() {
		Date date = new Date();
		return date;
	}
}
