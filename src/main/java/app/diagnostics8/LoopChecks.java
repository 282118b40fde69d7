/*
 * The constructor prints two runs of running totals, two clock comparisons, five single lines and
 * one tagged Failed line, in the order the calls are written. There are no fields, so the steps
 * depend only on their order. checkClockFirst, runSyncCheck and checkStorageFailure also pass
 * fixed ids to TraceLogger.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

public class LoopChecks {
	public LoopChecks() {
		printSumsFirst();
		checkClockSecond();
		printSumsSecond();
		checkClockFirst();
		printMarkerOne();
		printMarkerTwo();
		printMarkerFour();
		runSyncCheck();
		printMarkerThree();
		checkStorageFailure();
	}

	/**
	 * The loop prints 0, 1, 3, 6, 10, 15, 21, 28, 36. It stops when i reaches 9, so 8 is the last
	 * value added.
	 */
	public void printSumsFirst() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	/**
	 * A new reading is taken in each condition. If the clock is set back after time is stored, the
	 * first branch wins.
	 */
	public void checkClockSecond() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("nvqjub1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("nvqjub1 Time stood still!");
		} else {
			System.out.println("nvqjub1 Ok, time still moving forward");
		}
	}

	public void printSumsSecond() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	/**
	 * The mark call sits after the try, so it still runs when printing throws and the exception is
	 * caught.
	 */
	public void checkStorageFailure() {
		try {
			System.out.println("dqnazj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.mark("geiqmb1_1693364399410");
	}

	/**
	 * The log call runs before the first reading, and the comparisons then use fresh readings in
	 * each condition.
	 */
	public void checkClockFirst() {
		TraceLogger.log("ixiwzc2_1693364399410");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("nbrkkd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("nbrkkd3 Time stood still!");
		} else {
			System.out.println("nbrkkd3 Ok, time still moving forward");
		}
	}

	public void printMarkerOne() {
		System.out.println("cxswxe4 cxswxe4");
	}

	public void printMarkerTwo() {
		System.out.println("mrrqwf5 mrrqwf5");
	}

	/**
	 * One marker line is printed, framed by two trace calls that use the same id.
	 */
	public void runSyncCheck() {
		TraceLogger.trace("kcurya0_1693364399410");
		System.out.println("ypvhuh7 ypvhuh7");
		TraceLogger.trace("kcurya0_1693364399410");
	}

	public void printMarkerThree() {
		System.out.println("nwqyui8 nwqyui8");
	}

	public void printMarkerFour() {
		System.out.println("ofyfzg6 ofyfzg6");
	}
}
