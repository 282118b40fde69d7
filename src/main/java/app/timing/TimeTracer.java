/*
 * Runs clock-direction checks, running-sum tables, a traced notice, a guarded print and a traced
 * Date creation, all from the constructor in a fixed order. Five methods compare successive
 * System.currentTimeMillis reads and print one of three lines with their own tag; logAndCheckClock
 * adds a TraceLogger mark before its first read. The methods keep no state, so the constructor's
 * order is their only coupling, and it fixes the order of the console lines. createLoggedDate
 * returns its Date, which the constructor ignores.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class TimeTracer {

	/**
	 * Two sum tables and five clock reports run here; the tables print the same nine lines on
	 * every run.
	 */
	public TimeTracer(){
		reportClockState();
		printNoticeAndLog();
		guardedPrint();
		logAndCheckClock();
		printIndexTotals();
		reportClockChange();
		checkClockSteady();
		printLoopTotals();
		createLoggedDate();
		reportClockOrder();
	}

	public void printLoopTotals() {
		int total =0;
		// Nine prints follow: 0, 1, 3, 6, 10, 15, 21, 28, 36, and the last equals 8 × 9 / 2.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void reportClockState() {
		long start = System.currentTimeMillis();
		// The branch is chosen per call: a clock stepped back between reads gives the first, all
		// reads within one millisecond give the second, and otherwise the third prints.
		if(System.currentTimeMillis() < start){
			System.out.println("kcsyva0 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("kcsyva0 Time stood still!");
		} else {
			System.out.println("kcsyva0 Ok, time still moving forward");
		}
	}

	public void reportClockChange() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("mbrmuf5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("mbrmuf5 Time stood still!");
		} else {
			System.out.println("mbrmuf5 Ok, time still moving forward");
		}
	}

	public void printIndexTotals() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printNoticeAndLog() {
		System.out.println("ofzveb1 ofzveb1");
		// Both trace calls follow the printed line.
		TraceLogger.record("kqjgic2_1693364399257");
		TraceLogger.mark("druqsb1_1693364399257");
	}

	public void reportClockOrder() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("oqofbj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("oqofbj9 Time stood still!");
		} else {
			System.out.println("oqofbj9 Ok, time still moving forward");
		}
	}

	public Date createLoggedDate() {
		// The same note label is sent before and after the Date is built.
		TraceLogger.note("heppld3_1693364399257");
		Date date = new Date();
		TraceLogger.note("heppld3_1693364399257");
		return date;
	}

	public void guardedPrint() {
		// A thrown exception is printed with its stack trace and not rethrown, so the constructor
		// goes on to logAndCheckClock.
		try {
			System.out.println("slocxc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logAndCheckClock() {
		TraceLogger.mark("kkhlgb1_1693364399257");
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("ubzned3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("ubzned3 Time stood still!");
		} else {
			System.out.println("ubzned3 Ok, time still moving forward");
		}
	}

	public void checkClockSteady() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			// Unlike logAndCheckClock, this method makes no trace call, so its only output is the
			// tagged line.
			System.out.println("vxdasg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("vxdasg6 Time stood still!");
		} else {
			System.out.println("vxdasg6 Ok, time still moving forward");
		}
	}
}
