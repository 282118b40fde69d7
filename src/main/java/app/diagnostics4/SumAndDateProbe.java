/*
 * Writes a fixed sequence of lines when constructed: marker tokens, a running sum, two wall-clock
 * comparisons and two Date captures, with TraceLogger calls around some markers and one clock
 * check. The methods share no state, so only the constructor's call order links them. Both
 * returned Dates are discarded.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class SumAndDateProbe {

	public SumAndDateProbe() {
		printMarkerFirst();
		printRunningSum();
		printMarkerWithProbes();
		verifyClockWithLog();
		verifyClockAdvances();
		printMarkerSecond();
		logMarkerPair();
		printMarkerLine();
		currentDate();
		currentTimestamp();
		return;
	}
	public void printRunningSum() {
		int sum = 0;
		// Adds 0 through 8 cumulatively, printing 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void verifyClockWithLog() {
		// The same checkpoint label is logged before start is read and again after the branch, so
		// the logger calls fall outside the clock reads being compared.
		TraceLogger.logCheckpoint("mxtgkb1_1693364399396");
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("fuhdxd3 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("fuhdxd3 Time stood still!");
		} else {
			System.out.println("fuhdxd3 Ok, time still moving forward");
		}
		TraceLogger.logCheckpoint("mxtgkb1_1693364399396");
	}
	public void verifyClockAdvances() {
		long start = System.currentTimeMillis();
		// Each test reads the clock again. With start 4000, a second read of 4000 and a third of
		// 4000, the stood-still line is printed.
		if (start > System.currentTimeMillis()) {
			System.out.println("oeqoxe4 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("oeqoxe4 Time stood still!");
		} else {
			System.out.println("oeqoxe4 Ok, time still moving forward");
		}
	}
	public void printMarkerSecond() {
		System.out.println("phqzhf5 phqzhf5");
	}
	public void logMarkerPair() {
		// The same label is passed on both sides of the marker print, bracketing it.
		TraceLogger.printWithBreadcrumbs("nlqiaa0_1693364399396");
		System.out.println("fxhgog6 fxhgog6");
		TraceLogger.printWithBreadcrumbs("nlqiaa0_1693364399396");
	}
	public void printMarkerFirst() {
		System.out.println("sptsda0 sptsda0");
	}
	public void printMarkerWithProbes() {
		System.out.println("vplqhc2 vplqhc2");
		// After the marker, a checkpoint and a debug-stats call run in that order, with different
		// labels.
		TraceLogger.logCheckpoint("ttpvfb1_1693364399396");
		TraceLogger.printDebugStatsSinceLastCall("bioewd3_1693364399396");
	}
	public Date currentDate() {
		// Builds a new Date that the constructor never reads.
		Date date = new Date();
		return date;
	}
	public void printMarkerLine() {
		System.out.println("mvpsdh7 mvpsdh7");
	}
	public Date currentTimestamp() {
		Date date = new Date();
		return date;
	}
}
