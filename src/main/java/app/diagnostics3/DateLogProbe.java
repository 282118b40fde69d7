/*
 * Runs ten steps from the constructor: four clock-ordering checks, three running-sum printers that
 * each print 0 through 36, a greeting line, a "Failed" print and a Date capture, with TraceLogger
 * calls in three of them. There are no fields, so the result of one step never feeds another, and
 * the constructor discards the Date from captureDateWithLog.
 */
package app.diagnostics3;

import java.util.Date;

public class DateLogProbe {
    public DateLogProbe() {
		logStartAndSum();
		captureDateWithLog();
		printGreeting();
		printRunningSum();
		printFailure();
		verifyClockAndLog();
		verifyClockTicks();
		verifyClockSequence();
		printRunningTotal();
		verifyClockOrder();
	}

    public void verifyClockSequence() {
		// Takes the baseline first, then a fresh read for each comparison; with a base of 500,
		// reads of 500 and then 501 print the forward-moving message rather than "stood still".
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("btqpeh7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("btqpeh7 Time stood still!");
		} else {
			System.out.println("btqpeh7 Ok, time still moving forward");
		}
	}

    public void verifyClockOrder() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("fnkhzj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("fnkhzj9 Time stood still!");
		} else {
			System.out.println("fnkhzj9 Ok, time still moving forward");
		}
	}

    public void printRunningSum() {
		// Prints the running total of 0..8 after each step: nine lines, ending at 36.
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void printRunningTotal() {
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void printFailure() {
		try {
			System.out.println("jjcmje4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public Date captureDateWithLog() {
		// The Date is taken before the start event is logged, so its time comes before that call.
		Date date = new Date();
		app.trace.TraceLogger.logStart("lqwsad3_1693364399849");
		return date;
	}

    public void verifyClockAndLog() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("jwnpkf5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("jwnpkf5 Time stood still!");
		} else {
			System.out.println("jwnpkf5 Ok, time still moving forward");
		}
		// Start and then return are logged after the clock message.
		app.trace.TraceLogger.logStart("mtdzqd3_1693364399849");
		app.trace.TraceLogger.logReturn("gixsnb1_1693364399849");
	}

    public void printGreeting() {
		System.out.println("kxfxic2 kxfxic2");
	}

    public void logStartAndSum() {
		// The event is logged before any sum line is printed.
		app.trace.TraceLogger.logEvent("elcpja0_1693364399849");
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void verifyClockTicks() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("soglag6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("soglag6 Time stood still!");
		} else {
			System.out.println("soglag6 Ok, time still moving forward");
		}
	}

}
