/*
 * Prints a fixed run of diagnostics when constructed: marker lines, two wall-clock comparisons,
 * two Date captures and two guarded prints, with TraceLogger calls placed before or after some of
 * them. The constructor's call order fixes the output order, and the Dates it obtains are ignored.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class ExceptionAndClockProbe {

	public ExceptionAndClockProbe() {
		printMarkerWithProbe();
		printMarkerAndLog();
		verifyClockAdvances();
		currentDate();
		printMarkerLine();
		currentTimestamp();
		verifyClockFinal();
		printMarkerSecond();
		runGuardedPrint();
		runGuardedProbe();
		return;
	}
	public void printMarkerWithProbe() {
		// The debug-stats call runs before the marker line is printed.
		TraceLogger.printDebugStatsSinceLastCall("dxbuyd3_1693364399386");
		System.out.println("dxzasa0 dxzasa0");
	}
	public void printMarkerAndLog() {
		System.out.println("lodbpb1 lodbpb1");
		// The checkpoint and the breadcrumb call follow the marker, in that order and with
		// different labels.
		TraceLogger.logCheckpoint("jyfppb1_1693364399386");
		TraceLogger.printWithBreadcrumbs("adxtya0_1693364399386");
	}
	public void runGuardedProbe() {
		// The checkpoint runs before the guarded print, so it is reached even if the print throws.
		TraceLogger.logCheckpoint("estfrb1_1693364399386");
		try {System.out.println("lxenyj9 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void verifyClockAdvances() {
		long start = System.currentTimeMillis();
		// The clock is read again for each test. Start 2000 against later reads of 2000 and 2001
		// skips the stood-still branch and prints the forward line.
		if (start > System.currentTimeMillis()) {
			System.out.println("nfiowc2 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("nfiowc2 Time stood still!");
		} else {
			System.out.println("nfiowc2 Ok, time still moving forward");
		}
	}
	/**
	 * Returns a fresh Date each call. The constructor discards it, as it does the one from
	 * currentTimestamp.
	 */
	public Date currentDate() {
		return new Date();
	}
	public void printMarkerLine() {
		System.out.println("aafnbe4 aafnbe4");
	}
	public Date currentTimestamp() {
		return new Date();
	}
	public void verifyClockFinal() {
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("xpugug6 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("xpugug6 Time stood still!");
		} else {
			System.out.println("xpugug6 Ok, time still moving forward");
		}
	}
	public void printMarkerSecond() {
		System.out.println("ugtrlh7 ugtrlh7");
	}
	public void runGuardedPrint() {
		try {System.out.println("awugmi8 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
}
