/*
 * Produces status lines and five clock-direction reports on standard output, driven by the
 * constructor in a fixed order. Each clock method takes a start time from System.currentTimeMillis
 * and compares later reads against it, printing a line tagged with its own prefix. Because each
 * method reads the clock afresh, the branch chosen can differ between methods in one run.
 * TraceLogger calls precede or bracket some steps. currentDateStatus returns a new Date that the
 * constructor discards, and no field is shared.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class StatusPrinter {

	/**
	 * Five of the ten calls are clock checks, so the output holds five report lines whose branches
	 * depend on the timing of each call.
	 */
	public StatusPrinter(){
		printStatusAndLog();
		printActiveLine();
		currentDateStatus();
		printStatusLine();
		reportClockStatus();
		printReadyLine();
		logClockAndCheck();
		reportClockStatusAlt();
		logClockAndStatus();
		reportClockOrderStatus();
	}

	public void printStatusLine() {
		System.out.println("fkqejd3 fkqejd3");
	}

	public Date currentDateStatus() {
		return new Date();
	}

	public void reportClockStatus() {
		// For example, with start = 1000, a second read of 1000 skips the first branch; a third
		// read of 1000 then prints "stood still", while 1001 prints "moving forward".
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("noqgle4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("noqgle4 Time stood still!");
		} else {
			System.out.println("noqgle4 Ok, time still moving forward");
		}
	}

	public void printStatusAndLog() {
		System.out.println("oxfaaa0 oxfaaa0");
		// Both trace calls follow the printed line, with the mark first.
		TraceLogger.mark("hcrhkb1_1693364399286");
		TraceLogger.record("hfbtvc2_1693364399286");
	}

	public void reportClockOrderStatus() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("peqfnj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("peqfnj9 Time stood still!");
		} else {
			System.out.println("peqfnj9 Ok, time still moving forward");
		}
	}

	public void logClockAndStatus() {
		// The same label is recorded before start is taken and after the report, so the time spent
		// in record lies outside the compared reads but inside the bracket.
		TraceLogger.record("dxqslc2_1693364399286");
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("plzxwi8 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("plzxwi8 Time stood still!");
		} else {
			System.out.println("plzxwi8 Ok, time still moving forward");
		}
		TraceLogger.record("dxqslc2_1693364399286");
	}

	public void reportClockStatusAlt() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("pqpsch7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("pqpsch7 Time stood still!");
		} else {
			System.out.println("pqpsch7 Ok, time still moving forward");
		}
	}

	public void printReadyLine() {
		System.out.println("rannzf5 rannzf5");
	}

	public void printActiveLine() {
		System.out.println("ukqebb1 ukqebb1");
	}

	public void logClockAndCheck() {
		// Both calls come before start is read, so their running time does not count between the
		// compared reads.
		TraceLogger.note("ewuuzd3_1693364399286");
		TraceLogger.mark("opqapb1_1693364399286");
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("zeotrg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("zeotrg6 Time stood still!");
		} else {
			System.out.println("zeotrg6 Ok, time still moving forward");
		}
	}
}
