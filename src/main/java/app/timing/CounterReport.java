/*
 * Prints running-sum tables, banner lines and clock-direction reports to standard output, with
 * TraceLogger calls placed around some of them. Construction alone runs the whole sequence, one
 * call per method in the listed order, and nothing is kept between calls. The two Date methods
 * build a fresh Date each time, and the constructor ignores both results.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class CounterReport {

	/**
	 * Three of the four sum tables print identical output; printLoggedTotals differs only by its
	 * two trace calls before the loop.
	 */
	public CounterReport(){
		printTotals();
		printGreeting();
		printTotalsAlt();
		createDateAlt();
		createDate();
		reportClockAndLog();
		printLoggedTotals();
		printTotalsThird();
		printFooter();
		reportClockLog();
	}

	public void printLoggedTotals() {
		TraceLogger.trace("argkza0_1693364399324");
		TraceLogger.record("vxyuwc2_1693364399324");
		int total =0;
		// After each pass total is 0+1+...+i, so the ninth and last line is 36.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printTotals() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public Date createDate() {
		return new Date();
	}

	public void printTotalsAlt() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public Date createDateAlt() {
		return new Date();
	}

	public void reportClockLog() {
		TraceLogger.note("nezjfd3_1693364399325");
		long start = System.currentTimeMillis();
		// System.currentTimeMillis follows the wall clock, so a backward adjustment between the
		// two reads is what sends control to this branch.
		if(System.currentTimeMillis() < start){
			System.out.println("pbxigj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("pbxigj9 Time stood still!");
		} else {
			System.out.println("pbxigj9 Ok, time still moving forward");
		}
		TraceLogger.note("nezjfd3_1693364399325");
	}

	public void printGreeting() {
		System.out.println("smgtib1 smgtib1");
	}

	public void reportClockAndLog() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("teajmf5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("teajmf5 Time stood still!");
		} else {
			System.out.println("teajmf5 Ok, time still moving forward");
		}
		// Unlike reportClockLog, logging happens only after the report, not on both sides.
		TraceLogger.record("qylwxc2_1693364399325");
	}

	public void printFooter() {
		System.out.println("ytktqi8 ytktqi8");
	}

	public void printTotalsThird() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}
}
