/*
 * The constructor runs ten steps that print "Failed" lines and tagged single-word lines, compare
 * clock reads and create Dates, with TraceLogger calls inside three of them. Nothing is stored
 * between calls, so no step depends on an earlier one.
 */
package app.diagnostics3;

import java.util.Date;

public class DateLogFailProbe {
    public DateLogFailProbe() {
		logAndPrintFailure();
		printSeparator();
		currentDate();
		verifyClockOrder();
		logDateAndReturn();
		printFailure();
		printRecoveryFailure();
		printGreeting();
		printBanner();
		printFarewell();
	}

    public void printBanner() {
		System.out.println("cymooi8 cymooi8");
	}

    public Date logDateAndReturn() {
		// Return and end are logged before the Date is created, so the returned time comes after
		// both calls.
		app.trace.TraceLogger.logReturn("rzqqxb1_1693364399844");
		app.trace.TraceLogger.logEnd("uwbrpc2_1693364399844");
		return new Date();
	}

    public void printGreeting() {
		System.out.println("joenih7 joenih7");
	}

    public void printFailure() {
		try {
			System.out.println("lqozvf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printSeparator() {
		System.out.println("mtyicb1 mtyicb1");
	}

    public Date currentDate() {
		app.trace.TraceLogger.logStart("sxqbud3_1693364399844");
		return new Date();
	}

    public void logAndPrintFailure() {
		try {
			System.out.println("rvxyoa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Return and then end are logged after the print completes.
		app.trace.TraceLogger.logReturn("nfwvwb1_1693364399844");
		app.trace.TraceLogger.logEnd("zthvmc2_1693364399844");
	}

    public void verifyClockOrder() {
		// A clock tick between the two comparisons sends control to the forward branch, because
		// the equality test takes its own read.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("vuvpmd3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("vuvpmd3 Time stood still!");
		} else {
			System.out.println("vuvpmd3 Ok, time still moving forward");
		}
	}

    public void printRecoveryFailure() {
		try {
			System.out.println("ycdigg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void printFarewell() {
		System.out.println("ymubgj9 ymubgj9");
	}

}
