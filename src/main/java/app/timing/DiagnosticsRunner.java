/*
 * Runs ten output steps in its constructor: banners, four identical running-sum tables, a
 * clock-direction check, two Date creations and a guarded print. Trace labels go to TraceLogger in
 * createTimestamp, createStampedDate and on both sides of runGuardedTask. Methods share no fields,
 * so each can also be called alone; only the clock check's output depends on timing.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class DiagnosticsRunner {

	/**
	 * Four sum-table methods are called, so the nine-line table from 0 to 36 appears four times.
	 */
	public DiagnosticsRunner(){
		printGreeting();
		createTimestamp();
		printTriangularTotals();
		printTriangularTable();
		printNotice();
		reportClockDirection();
		printTriangularCounts();
		createStampedDate();
		printTriangularSums();
		runGuardedTask();
	}

	public void printTriangularSums() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printTriangularTotals() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printTriangularCounts() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void reportClockDirection() {
		long start = System.currentTimeMillis();
		// A backward step of the wall clock between the two reads is the only way into this first
		// branch.
		if(System.currentTimeMillis() < start){
			System.out.println("qydaef5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("qydaef5 Time stood still!");
		} else {
			System.out.println("qydaef5 Ok, time still moving forward");
		}
	}

	public Date createTimestamp() {
		// The mark is emitted before the Date is built, the reverse of the order in
		// createStampedDate.
		TraceLogger.mark("aktmyb1_1693364399322");
		Date date = new Date();
		return date;
	}

	public void printTriangularTable() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printGreeting() {
		System.out.println("uhuifa0 uhuifa0");
	}

	public void runGuardedTask() {
		// The label brackets the try block; the closing call runs after the catch too, since the
		// catch does not rethrow.
		TraceLogger.trace("uzavqa0_1693364399322");
		try {
			System.out.println("uzhxzj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.trace("uzavqa0_1693364399322");
	}

	public void printNotice() {
		System.out.println("wkvmve4 wkvmve4");
	}

	public Date createStampedDate() {
		Date date = new Date();
		TraceLogger.note("qunrmd3_1693364399322");
		return date;
	}
}
