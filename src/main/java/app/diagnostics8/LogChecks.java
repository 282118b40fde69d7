/*
 * Building an instance prints one tagged Failed line, four marker lines that repeat their tag, and
 * three clock comparisons, and it also builds two Dates that are dropped. The class has no fields,
 * so the order of the output comes only from the constructor's call order. TraceLogger receives
 * ids from checkClockSecond, printMarkerThree and runSyncCheck.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class LogChecks {
	public LogChecks() {
		verifyBootFailure();
		printMarkerTwo();
		runSyncCheck();
		printMarkerFour();
		checkClockSecond();
		checkClockThird();
		currentInstant();
		currentDate();
		printMarkerThree();
		printMarkerOne();
	}

	/**
	 * The first reading is kept in time, and each condition takes its own fresh reading. The
	 * outcome therefore depends on two later reads rather than one.
	 */
	public void checkClockThird() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("tbagif5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("tbagif5 Time stood still!");
		} else {
			System.out.println("tbagif5 Ok, time still moving forward");
		}
	}

	public void printMarkerTwo() {
		System.out.println("cfjlwb1 cfjlwb1");
	}

	public void printMarkerFour() {
		System.out.println("jhougd3 jhougd3");
	}

	/**
	 * The catch stops an exception from printing reaching the constructor; it prints the stack
	 * trace instead.
	 */
	public void verifyBootFailure() {
		try {
			System.out.println("drihaa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both trace calls run before the stored reading, so any time they take does not fall between
	 * the readings that are compared.
	 */
	public void checkClockSecond() {
		TraceLogger.mark("xjivnb1_1693364399412");
		TraceLogger.log("grldic2_1693364399412");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("yqanle4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("yqanle4 Time stood still!");
		} else {
			System.out.println("yqanle4 Ok, time still moving forward");
		}
	}

	public void printMarkerOne() {
		System.out.println("cesgdj9 cesgdj9");
	}

	public void printMarkerThree() {
		System.out.println("ilmggi8 ilmggi8");
		// The mark call follows the print, so the marker line is written before the id is passed.
		TraceLogger.mark("syrcmb1_1693364399412");
	}

	/**
	 * The same trace id is passed before and after, so the two calls frame the comparison and its
	 * printed line.
	 */
	public void runSyncCheck() {
		TraceLogger.trace("qgqpma0_1693364399412");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("jxhvnc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("jxhvnc2 Time stood still!");
		} else {
			System.out.println("jxhvnc2 Ok, time still moving forward");
		}
		TraceLogger.trace("qgqpma0_1693364399412");
	}

	public Date currentDate() {
		return new Date();
	}

	public Date currentInstant() {
		return new Date();
	}
}
