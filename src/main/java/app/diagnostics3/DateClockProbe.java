/*
 * The constructor runs ten console probes in a fixed order: two "Failed" prints each wrapped by
 * TraceLogger.logStart calls, a plain "Failed" print, three clock-ordering checks, a banner line
 * and a running sum. The two Date-returning methods each build a new Date that the constructor
 * drops. The methods touch no fields, so each can be called alone with the same effect.
 */
package app.diagnostics3;

import java.util.Date;

public class DateClockProbe {
    public DateClockProbe() {
		logBracketedFailure();
		logDoubleLoggedFailure();
		printFailure();
		verifyClockAndLog();
		currentDate();
		verifyClockTicks();
		printBanner();
		currentTimestamp();
		printRunningTotal();
		verifyClockOrder();
	}

    public void logBracketedFailure() {
		// The same start id is passed before and after the print, so it appears twice per call.
		app.trace.TraceLogger.logStart("bbkifd3_1693364399911");
		try {
			System.out.println("bwddqa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		app.trace.TraceLogger.logStart("bbkifd3_1693364399911");
	}

    public void printFailure() {
		try {
			System.out.println("iyrjjc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void verifyClockAndLog() {
		// Three separate clock reads are made, the baseline and one per comparison, so the printed
		// outcome depends on timing between reads.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("japzod3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("japzod3 Time stood still!");
		} else {
			System.out.println("japzod3 Ok, time still moving forward");
		}
		// The event and return ids are logged, in that order, only after the clock result is
		// printed.
		app.trace.TraceLogger.logEvent("zbsvfa0_1693364399911");
		app.trace.TraceLogger.logReturn("wkbneb1_1693364399911");
	}

    public Date currentDate() {
		return new Date();
	}

    public Date currentTimestamp() {
		return new Date();
	}

    public void verifyClockOrder() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("lpwnpj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("lpwnpj9 Time stood still!");
		} else {
			System.out.println("lpwnpj9 Ok, time still moving forward");
		}
	}

    public void verifyClockTicks() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("pflmsf5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("pflmsf5 Time stood still!");
		} else {
			System.out.println("pflmsf5 Ok, time still moving forward");
		}
	}

    public void logDoubleLoggedFailure() {
		app.trace.TraceLogger.logStart("zcqwnd3_1693364399911");
		try {
			System.out.println("vuowvb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		app.trace.TraceLogger.logStart("zcqwnd3_1693364399911");
	}

    public void printBanner() {
		System.out.println("xafgng6 xafgng6");
	}

    public void printRunningTotal() {
		// Prints the cumulative sum after each of nine additions (i = 0..8), running from 0 up to
		// 36.
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

}
