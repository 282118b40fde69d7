/*
 * The constructor runs ten steps: five copies of the same 0-to-8 running-sum loop (three with
 * TraceLogger calls before or around them), two "Failed" prints, a banner and two Date creations
 * whose results are dropped. There are no fields, so every loop starts again from zero.
 */
package app.diagnostics3;

import java.util.Date;

public class SumLoopProbe {
    public SumLoopProbe() {
		currentDate();
		currentTimestamp();
		printRunningSum();
		printFailure();
		printRunningTotal();
		printBanner();
		printRecoveryFailure();
		logBracketedSum();
		logStartAndSum();
		logAndSumLoop();
	}

    public void printFailure() {
		try {
			System.out.println("ioubad3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void logStartAndSum() {
		app.trace.TraceLogger.logEvent("keuhja0_1693364399912");
		int sum = 0;
		// Prints nine lines of cumulative sums ending at 36, all after the event has been logged.
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public Date currentDate() {
		return new Date();
	}

    public void logAndSumLoop() {
		app.trace.TraceLogger.logStart("ffzccd3_1693364399912");
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void logBracketedSum() {
		// One event id brackets the loop, logged before the first line and again after the ninth.
		app.trace.TraceLogger.logEvent("sghxka0_1693364399912");
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
		app.trace.TraceLogger.logEvent("sghxka0_1693364399912");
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

    public void printRunningSum() {
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void printRecoveryFailure() {
		try {
			System.out.println("wuajqg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printBanner() {
		System.out.println("wzcsof5 wzcsof5");
	}

}
