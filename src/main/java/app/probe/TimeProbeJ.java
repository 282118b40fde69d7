package app.probe;

import app.trace.TraceLogger;

/**
 * Construction prints everything once, in the listed order. This class makes no Date.
 */
public class TimeProbeJ {
	public TimeProbeJ() {
		printSums();
		reportClock();
		logAndClock();
		printSumsB();
		echoB();
		echo();
		printFailureAndLog();
		echoD();
		echoAndLog();
		echoC();
	}

	/**
	 * Prints nine running sums, from 0 up to 36.
	 */
	public void printSums() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void echo() {
		System.out.println("cqasmf5 cqasmf5");
	}

	public void printSumsB() {
		int i = 0;
		int sum = 0;

		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void reportClock() {
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("dkrjfb1 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("dkrjfb1 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("dkrjfb1 Ok, time still moving forward");
			}
		}
	}

	/**
	 * The mark call comes before the try, so it runs even if println throws.
	 */
	public void printFailureAndLog() {
		TraceLogger.mark("lwyrbd3_1693364399605");
		try {
			System.out.println("gtexyg6 Failed");
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}

	public void echoB() {
		System.out.println("jymjle4 jymjle4");
	}

	public void echoC() {
		System.out.println("kagdej9 kagdej9");
	}

	/**
	 * The log and trace calls come before the first clock read, so they fall outside the timed
	 * span.
	 */
	public void logAndClock() {
		TraceLogger.log("zlcnda0_1693364399605");
		TraceLogger.trace("iwxkib1_1693364399605");
		long currentTime = System.currentTimeMillis();

		// check that the current time is not before the start time, roughly speaking
		if (System.currentTimeMillis() < currentTime) {
			System.out.println("omprwc2 Time travelling, woo hoo!");
		} else {
			if (System.currentTimeMillis() == currentTime) {
				// oops, time has stood still!
				System.out.println("omprwc2 Time stood still!");
			} else {
				// everthing is okay, normal run of the mill
				System.out.println("omprwc2 Ok, time still moving forward");
			}
		}
	}

	public void echoD() {
		System.out.println("qkfhmh7 qkfhmh7");
	}

	/**
	 * The trace call follows the printed line.
	 */
	public void echoAndLog() {
		System.out.println("tzozli8 tzozli8");
		TraceLogger.trace("pjthmb1_1693364399605");
	}

}
