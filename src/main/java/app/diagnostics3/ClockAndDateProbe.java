/*
 * Prints a fixed sequence of console lines when constructed: four clock-ordering checks, tagged
 * single-word lines and a "Failed" line, with TraceLogger start and end calls placed among them.
 * The constructor is the only driver, and the methods share no fields, so changing the call order
 * changes only the order of output and trace events.
 */
package app.diagnostics3;

import java.util.Date;

public class ClockAndDateProbe {
    /**
     * Two Date objects are built through currentDate and currentTimestamp, but their values are
     * dropped, so only console output and trace calls are visible effects.
     */
    public ClockAndDateProbe() {
		checkClockSequence();
		currentDate();
		logAndPrintFailure();
		printSeparator();
		verifyClockProgress();
		currentTimestamp();
		printHeartbeat();
		verifyClockTicks();
		logAndVerifyClock();
		logEndMarker();
	}

    public void verifyClockTicks() {
		// Reads a baseline, then compares fresh reads against it; the equality test makes its own
		// third read, so with base 1000, a first read of 1000 and a second read of 1001, control
		// reaches the forward-moving branch.
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("afjkfh7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("afjkfh7 Time stood still!");
		} else {
			System.out.println("afjkfh7 Ok, time still moving forward");
		}
	}

    public void printHeartbeat() {
		System.out.println("bxovag6 bxovag6");
	}

    public void logAndVerifyClock() {
		// The trace start is recorded before the baseline read, so the logging call's time is not
		// part of the comparison.
		app.trace.TraceLogger.logStart("adomed3_1693364399846");
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("knxwpi8 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("knxwpi8 Time stood still!");
		} else {
			System.out.println("knxwpi8 Ok, time still moving forward");
		}
	}

    public void logAndPrintFailure() {
		app.trace.TraceLogger.logStart("mlqjxd3_1693364399846");
		try {
			System.out.println("mfxtcc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    public void logEndMarker() {
		// The end event is logged before the final marker line is printed.
		app.trace.TraceLogger.logEnd("gbtirc2_1693364399846");
		System.out.println("otnvlj9 otnvlj9");
	}

    public void checkClockSequence() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("pwlada0 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("pwlada0 Time stood still!");
		} else {
			System.out.println("pwlada0 Ok, time still moving forward");
		}
	}

    public Date currentDate() {
		return new Date();
	}

    public Date currentTimestamp() {
		return new Date();
	}

    public void verifyClockProgress() {
		long startMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < startMillis) {
			System.out.println("yohvfe4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == startMillis) {
			System.out.println("yohvfe4 Time stood still!");
		} else {
			System.out.println("yohvfe4 Ok, time still moving forward");
		}
	}

    public void printSeparator() {
		System.out.println("zsfivd3 zsfivd3");
	}

}
