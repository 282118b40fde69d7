/*
 * Prints a fixed series of lines to standard output when constructed: tagged banner lines,
 * running-sum tables, and reports on whether the wall clock moved between reads. The constructor
 * calls each public method once in a set order, so the console output follows that list. Some
 * methods also pass labels to TraceLogger before or after their work. No state is shared between
 * methods.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockDiagnostics {

	/**
	 * Reordering these calls reorders the console output; the Date returned by createTrackedDate
	 * is discarded here.
	 */
	public ClockDiagnostics(){
		guardedPrint();
		printLoopTotals();
		runTimedSection();
		createTrackedDate();
		checkClockWrapped();
		printHeader();
		reportClockDirectionSimple();
		printFooterAlt();
		printFooter();
		printAltNotice();
	}

	public void reportClockDirectionSimple() {
		// The clock is read up to three times: once here, once for the less-than test, and once
		// more for the equality test only if the first test fails, so the branches compare
		// different reads.
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("dzzczg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("dzzczg6 Time stood still!");
		} else {
			System.out.println("dzzczg6 Ok, time still moving forward");
		}
	}

	public void printFooter() {
		System.out.println("fygxti8 fygxti8");
	}

	public void runTimedSection() {
		TraceLogger.record("grtwfc2_1693364399322");
		int total = 0;
		// Nine passes with i from 0 to 8 print the running sums 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
		TraceLogger.record("grtwfc2_1693364399322");
	}

	public Date createTrackedDate() {
		Date date = new Date();
		TraceLogger.note("zipfmd3_1693364399322");
		return date;
	}

	public void guardedPrint() {
		// An exception thrown inside the try is printed as a stack trace and not rethrown, so the
		// constructor carries on to the next step.
		try {
			System.out.println("oynara0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printAltNotice() {
		System.out.println("pgooij9 pgooij9");
	}

	public void checkClockWrapped() {
		// The same label is recorded before and after the clock check, bracketing it in the trace.
		TraceLogger.record("cmdapc2_1693364399322");
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("pvpxye4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("pvpxye4 Time stood still!");
		} else {
			System.out.println("pvpxye4 Ok, time still moving forward");
		}
		TraceLogger.record("cmdapc2_1693364399322");
	}

	public void printHeader() {
		System.out.println("wzkaof5 wzkaof5");
	}

	public void printLoopTotals() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printFooterAlt() {
		System.out.println("zuemvh7 zuemvh7");
	}
}
