/*
 * The constructor runs ten steps: three tagged lines, a Date creation, two running-sum loops, a
 * "Failed" print after an event log, two clock checks and a Date capture followed by two return
 * logs. Only logBracketedClockCheck wraps its work in a pair of trace calls; each method is
 * independent and holds no state.
 */
package app.diagnostics3;

import java.util.Date;

public class LoopSumProbe {
    public LoopSumProbe() {
		printGreeting();
		currentTimestamp();
		printBanner();
		printRunningSum();
		logAndPrintFailure();
		verifyClockOrder();
		captureDateWithLogs();
		printRunningTotal();
		logBracketedClockCheck();
		printMarker();
	}

    public void logBracketedClockCheck() {
		// The same end id appears before the baseline read and after the printed result.
		app.trace.TraceLogger.logEnd("lfghmc2_1693364399910");
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("eljryi8 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("eljryi8 Time stood still!");
		} else {
			System.out.println("eljryi8 Ok, time still moving forward");
		}
		app.trace.TraceLogger.logEnd("lfghmc2_1693364399910");
	}

    public Date captureDateWithLogs() {
		// The Date is captured first, so its time comes before both return logs.
		Date date = new Date();
		app.trace.TraceLogger.logReturn("hqvvmb1_1693364399910");
		app.trace.TraceLogger.logReturn("pgeepb1_1693364399910");
		return date;
	}

    public void printRunningSum() {
		// Prints the sum of 0..8 cumulatively: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void printMarker() {
		System.out.println("jdwocj9 jdwocj9");
	}

    public void printGreeting() {
		System.out.println("qhexia0 qhexia0");
	}

    public void printBanner() {
		System.out.println("rgzfic2 rgzfic2");
	}

    public void logAndPrintFailure() {
		app.trace.TraceLogger.logEvent("frgiba0_1693364399910");
		try {
			System.out.println("rsgqse4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void verifyClockOrder() {
		// The equality branch does its own read, so with base 200 and reads of 200 then 201 the
		// forward message prints.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("uardzf5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("uardzf5 Time stood still!");
		} else {
			System.out.println("uardzf5 Ok, time still moving forward");
		}
	}

    public void printRunningTotal() {
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public Date currentTimestamp() {
		return new Date();
	}

}
