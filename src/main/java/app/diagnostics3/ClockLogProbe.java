/*
 * Runs ten steps from its constructor, printing "Failed" lines, tagged single-word lines, a
 * clock-ordering check and a running sum, with TraceLogger return and end calls placed before,
 * after or around some steps. No state is shared between methods, so each call writes to standard
 * output on its own.
 */
package app.diagnostics3;

import java.util.Date;

public class ClockLogProbe {
    public ClockLogProbe() {
		logFailureWithLogs();
		logBracketedClockCheck();
		printBanner();
		currentDate();
		printFailure();
		verifyClockOrder();
		printGreeting();
		printRunningSum();
		printRecoveryFailure();
		logAndPrintMarker();
	}

    public void printFailure() {
		try {
			System.out.println("ezfjpe4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printBanner() {
		System.out.println("fiupyc2 fiupyc2");
	}

    public void logFailureWithLogs() {
		try {
			System.out.println("hcqpoa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Return precedes end, and both follow the printed line.
		app.trace.TraceLogger.logReturn("pnrezb1_1693364399847");
		app.trace.TraceLogger.logEnd("nbuwac2_1693364399847");
	}

    public void logAndPrintMarker() {
		// The same end id is logged on both sides of the printed line.
		app.trace.TraceLogger.logEnd("zpustc2_1693364399847");
		System.out.println("hpqasj9 hpqasj9");
		app.trace.TraceLogger.logEnd("zpustc2_1693364399847");
	}

    public void logBracketedClockCheck() {
		// The same return id brackets the clock check: once before the baseline read and once
		// after whichever branch printed.
		app.trace.TraceLogger.logReturn("ierwqb1_1693364399847");
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("iqileb1 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("iqileb1 Time stood still!");
		} else {
			System.out.println("iqileb1 Ok, time still moving forward");
		}
		app.trace.TraceLogger.logReturn("ierwqb1_1693364399847");
	}

    public Date currentDate() {
		return new Date();
	}

    public void printRunningSum() {
		// Adds 0 through 8 and prints after each addition, giving 0, 1, 3, 6, 10, 15, 21, 28, 36,
		// which is nine lines ending at 36.
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void verifyClockOrder() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("oundif5 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("oundif5 Time stood still!");
		} else {
			System.out.println("oundif5 Ok, time still moving forward");
		}
	}

    public void printRecoveryFailure() {
		try {
			System.out.println("rqrpki8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printGreeting() {
		System.out.println("zxsokg6 zxsokg6");
	}

}
