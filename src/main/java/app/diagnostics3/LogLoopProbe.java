/*
 * Runs ten steps from its constructor: greeting and banner lines, two "Failed" prints, a marker
 * wrapped by TraceLogger start calls, a clock check wrapped by event calls, a second clock check
 * and three running-sum loops. Each method writes to standard output independently and keeps no
 * state.
 */
package app.diagnostics3;

public class LogLoopProbe {
    public LogLoopProbe() {
		printGreeting();
		printBanner();
		printRecoveryFailure();
		logAndPrintMarker();
		logBracketedClock();
		printFailure();
		verifyClockOrder();
		logAndSumLoop();
		printRunningSum();
		printRunningTotal();
	}

    public void printFailure() {
		try {
			System.out.println("adksof5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void verifyClockOrder() {
		// Makes three clock reads; a tick between the two comparisons prints the forward message
		// even though the first comparison found no backward step.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("jjslwg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("jjslwg6 Time stood still!");
		} else {
			System.out.println("jjslwg6 Ok, time still moving forward");
		}
	}

    public void printRecoveryFailure() {
		try {
			System.out.println("kybfbc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printBanner() {
		System.out.println("ljjsub1 ljjsub1");
	}

    public void printRunningTotal() {
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void logAndSumLoop() {
		// End is logged before start, then the sum loop prints nine lines, the last one 36.
		app.trace.TraceLogger.logEnd("cncnyc2_1693364399844");
		app.trace.TraceLogger.logStart("hdtojd3_1693364399844");
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void printGreeting() {
		System.out.println("ugcuia0 ugcuia0");
	}

    public void printRunningSum() {
		int sum = 0;
		for(int i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

    public void logBracketedClock() {
		// The same event id is logged before the baseline read and after the branch, so it
		// brackets the clock check.
		app.trace.TraceLogger.logEvent("wzqkoa0_1693364399844");
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("xnquse4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("xnquse4 Time stood still!");
		} else {
			System.out.println("xnquse4 Ok, time still moving forward");
		}
		app.trace.TraceLogger.logEvent("wzqkoa0_1693364399844");
	}

    public void logAndPrintMarker() {
		// The same start id is logged on both sides of the marker print.
		app.trace.TraceLogger.logStart("qjniad3_1693364399844");
		System.out.println("xpxoqd3 xpxoqd3");
		app.trace.TraceLogger.logStart("qjniad3_1693364399844");
	}

}
