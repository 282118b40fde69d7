/*
 * Alternates clock-direction checks with banner lines and running-sum tables, all started by the
 * constructor in a fixed order. Three methods compare readings of System.currentTimeMillis and
 * print one of three tagged lines, and three others print the nine-line sum table. TraceLogger
 * calls come after the report in checkClockWrappedMarks, after the line in printBannerAndMark, and
 * on both sides of the line in printMarkedBanner. The class holds no fields, and none of its
 * methods builds a Date.
 */
package app.timing;

import app.trace.TraceLogger;

public class LoopDiagnostics {

	public LoopDiagnostics(){
		printStartBanner();
		checkClockWrappedMarks();
		printLoopTotalsAlt();
		checkClockOnly();
		printBannerAndMark();
		printIndexSums();
		reportClockState();
		guardedNotice();
		printCountSums();
		printMarkedBanner();
	}

	public void reportClockState() {
		// Nothing is returned; only the printed line shows which branch ran.
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			// This branch is reached only if the second read is lower than the first, as when the
			// system clock is set back between them.
			System.out.println("dgaqvg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			// The equality test reads the clock a third time, so it compares that read, not the
			// second one, against start.
			System.out.println("dgaqvg6 Time stood still!");
		} else {
			System.out.println("dgaqvg6 Ok, time still moving forward");
		}
	}

	public void guardedNotice() {
		try {
			System.out.println("dxxjzh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printCountSums() {
		int total =0;
		// As i runs from 0 to 8, total becomes 0, 1, 3, 6, 10, 15, 21, 28, 36, which an int holds
		// with no overflow.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printIndexSums() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void printStartBanner() {
		System.out.println("jtazza0 jtazza0");
	}

	public void printBannerAndMark() {
		System.out.println("kuhcie4 kuhcie4");
		TraceLogger.mark("idljsb1_1693364399285");
	}

	public void checkClockWrappedMarks() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("ladyqb1 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("ladyqb1 Time stood still!");
		} else {
			System.out.println("ladyqb1 Ok, time still moving forward");
		}
		// Both calls follow the report, so they run whichever branch printed.
		TraceLogger.trace("nlvdta0_1693364399285");
		TraceLogger.record("jqsdzc2_1693364399285");
	}

	public void checkClockOnly() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("sgvxed3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("sgvxed3 Time stood still!");
		} else {
			System.out.println("sgvxed3 Ok, time still moving forward");
		}
	}

	public void printMarkedBanner() {
		TraceLogger.note("eetopd3_1693364399285");
		System.out.println("sqnbsj9 sqnbsj9");
		TraceLogger.note("eetopd3_1693364399285");
	}

	public void printLoopTotalsAlt() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}
}
