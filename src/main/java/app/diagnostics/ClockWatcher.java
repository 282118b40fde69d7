/*
 * Each new instance prints a fixed sequence of ten steps: tagged lines, Failed-tagged lines, two
 * clock-order checks and a running-sum listing, with TraceLogger calls mixed in. There are no
 * fields, so the calls share no state and their order matters only for the order of the output.
 */
package app.diagnostics;

import app.trace.TraceLogger;

public class ClockWatcher {

	public ClockWatcher() {
		printError();
		printHeaderAndLog();
		checkClockAndLog();
		printLabel();
		printWarning();
		printSeparator();
		sumSequence();
		checkClock();
		printAlert();
		printTrace();
	}

	public void printWarning() {
		try {
			System.out.println("eetrze4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printHeaderAndLog() {
		System.out.println("ehtqub1 ehtqub1");
		TraceLogger.traceTag("flmuod3_1693364399224");
		TraceLogger.noteTag("gojbpc2_1693364399224");
	}

	public void checkClock() {
		// The "equal" branch compares t1 with a third clock read, not the second one. A second
		// read equal to t1 followed by a later third read still ends in the forward message.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("jffieh7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("jffieh7 Time stood still!");
		} else {
			System.out.println("jffieh7 Ok, time still moving forward");
		}
	}

	public void printTrace() {
		System.out.println("jmnnpj9 jmnnpj9");
		TraceLogger.recordTag("pzrlqa0_1693364399224");
	}

	public void printError() {
		try {
			System.out.println("lfhgta0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printSeparator() {
		System.out.println("lyefbf5 lyefbf5");
	}

	public void checkClockAndLog() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("mlqftc2 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("mlqftc2 Time stood still!");
		} else {
			System.out.println("mlqftc2 Ok, time still moving forward");
		}
		// Both tags are recorded after whichever clock message was printed, so in output order
		// they follow the check.
		TraceLogger.recordTag("lnudxa0_1693364399224");
		TraceLogger.recordTag("rxexka0_1693364399224");
	}

	public void sumSequence() {
		// Nine iterations print the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void printAlert() {
		try {
			System.out.println("pwovgi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printLabel() {
		System.out.println("wjptmd3 wjptmd3");
	}

}
