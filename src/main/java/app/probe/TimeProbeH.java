/*
 * Construction prints a fixed series of running totals, echo lines and "Failed" messages to
 * standard output, mixed with TraceLogger calls, in one set order. Each method uses only its own
 * locals and literal strings, so no state passes between calls.
 */
package app.probe;

import app.trace.TraceLogger;

public class TimeProbeH {
	public TimeProbeH() {
		printSumsAndLog();
		printSumsB();
		echoB();
		echoC();
		logAndFailure();
		echo();
		printFailure();
		printFailureB();
		printSums();
		clockAndFailure();
	}

	public void printSumsAndLog() {
		TraceLogger.trace("vufqfb1_1693364399605");
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}

		TraceLogger.trace("vufqfb1_1693364399605");
	}

	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printSumsB() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void clockAndFailure() {
		TraceLogger.record("rszvzc2_1693364399605");
		TraceLogger.mark("twgjkd3_1693364399605");
		// Any runtime exception from the print is caught, and its stack trace is printed instead
		// of letting it end construction.
		try {
			System.out.println("npcwfj9 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void echo() {
		System.out.println("cghzaf5 cghzaf5");
	}

	public void printFailure() {
		try {
			System.out.println("dkbdwg6 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void logAndFailure() {
		// The same key is marked before and after the print, so each call reaches TraceLogger
		// twice with it.
		TraceLogger.mark("jadked3_1693364399605");
		try {
			System.out.println("dqvxge4 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		TraceLogger.mark("jadked3_1693364399605");
	}

	public void echoB() {
		System.out.println("mijoyc2 mijoyc2");
	}

	public void printFailureB() {
		try {
			System.out.println("qjauph7 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void echoC() {
		System.out.println("xhvqod3 xhvqod3");
	}

}
