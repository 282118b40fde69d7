/*
 * The constructor runs ten console steps: a plain "Failed" print, two more "Failed" prints
 * followed by TraceLogger calls, two running-sum loops, a banner, a marker preceded by a start
 * log, a plain marker, a Date creation and a clock check. The methods share no state, and the
 * constructor drops the Date it creates.
 */
package app.diagnostics3;

import java.util.Date;

public class FailurePrintProbe {
    public FailurePrintProbe() {
		printFailure();
		logFailureWithLogs();
		printRunningSum();
		printRunningTotal();
		logFailureWithCalls();
		printBanner();
		logAndPrintMarker();
		printMarker();
		currentDate();
		checkClockSequence();
	}

    public Date currentDate() {
		return new Date();
	}

    public void printMarker() {
		System.out.println("edzcnh7 edzcnh7");
	}

    public void printFailure() {
		try {
			System.out.println("ihwtna0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void checkClockSequence() {
		// The equality test takes its own clock read, so a tick after the first comparison lands
		// in the forward branch.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("joaiuj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("joaiuj9 Time stood still!");
		} else {
			System.out.println("joaiuj9 Ok, time still moving forward");
		}
	}

    public void logFailureWithCalls() {
		try {
			System.out.println("kdjiee4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The event and then the start are logged after the print.
		app.trace.TraceLogger.logEvent("zaxkoa0_1693364399845");
		app.trace.TraceLogger.logStart("sddttd3_1693364399845");
	}

    public void printBanner() {
		System.out.println("ppntzf5 ppntzf5");
	}

    public void printRunningSum() {
		// Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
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

    public void logAndPrintMarker() {
		app.trace.TraceLogger.logStart("pcuced3_1693364399845");
		System.out.println("uauwcg6 uauwcg6");
	}

    public void logFailureWithLogs() {
		try {
			System.out.println("zovcwb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Two different return ids are logged back to back after the print.
		app.trace.TraceLogger.logReturn("knwqwb1_1693364399845");
		app.trace.TraceLogger.logReturn("vguipb1_1693364399845");
	}

}
