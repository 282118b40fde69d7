/*
 * The constructor runs ten steps: a "Failed" print, four running-sum loops (one preceded by an
 * event log), three clock-ordering checks and two Date captures that each log a start and an
 * event. The captured Dates are returned, but the constructor ignores them. Methods share no
 * state, so output order follows the constructor's call order alone.
 */
package app.diagnostics3;

import java.util.Date;

public class TimestampLogProbe {
    public TimestampLogProbe() {
		printFailure();
		printRunningSum();
		logAndSumLoop();
		printRunningTotal();
		verifyClockFlow();
		captureDateAndLogHashes();
		verifyClockTicks();
		captureDateAndLogTokens();
		verifyClockOrder();
		printCumulativeSums();
	}

    public Date captureDateAndLogTokens() {
		// The Date is taken before the start and event are logged.
		Date date = new Date();
		app.trace.TraceLogger.logStart("eiomxd3_1693364399904");
		app.trace.TraceLogger.logEvent("tyyura0_1693364399904");
		return date;
	}

    public void printFailure() {
		try {
			System.out.println("axcpya0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public Date captureDateAndLogHashes() {
		Date date = new Date();
		// Uses the same order as captureDateAndLogTokens: the Date first, then start and event.
		app.trace.TraceLogger.logStart("hosdld3_1693364399904");
		app.trace.TraceLogger.logEvent("oqonra0_1693364399904");
		return date;
	}

    public void verifyClockTicks() {
		// Reads a baseline plus a fresh value for each test; with base 700, reads of 700 and then
		// 701 print the forward message.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("juifmg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("juifmg6 Time stood still!");
		} else {
			System.out.println("juifmg6 Ok, time still moving forward");
		}
	}

    public void printRunningSum() {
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

    public void printCumulativeSums() {
		// Prints nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void verifyClockOrder() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("lqyqii8 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("lqyqii8 Time stood still!");
		} else {
			System.out.println("lqyqii8 Ok, time still moving forward");
		}
	}

    public void verifyClockFlow() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("ycqbye4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("ycqbye4 Time stood still!");
		} else {
			System.out.println("ycqbye4 Ok, time still moving forward");
		}
	}

    public void logAndSumLoop() {
		// The event is logged before the first sum line.
		app.trace.TraceLogger.logEvent("ibamya0_1693364399904");
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

}
