/*
 * Construction runs ten console steps in order: five clock comparisons, three tagged Failed prints
 * guarded by a catch of Exception, and two loops that print running totals. Each clock comparison
 * stores one reading and checks it against fresh ones. The methods share no fields and return
 * nothing, so the only link between them is the order of their output. TraceLogger gets ids in
 * verifyRemoteCheck, checkClockFourth and verifySyncCheck.
 */
package app.diagnostics8;

import app.trace.TraceLogger;

public class TimeChecks {
	public TimeChecks() {
		checkClockSecond();
		checkMainFailure();
		checkClockThird();
		checkClockFourth();
		verifyLocalFailure();
		printMarkerOne();
		verifySyncCheck();
		checkClockFirst();
		checkClockFifth();
		verifyRemoteCheck();
	}

	/**
	 * The id goes to log before and after the try, so the second call still runs when the print
	 * throws and the exception is caught.
	 */
	public void verifyRemoteCheck() {
		TraceLogger.log("vhprsc2_1693364399421");
		try {
			System.out.println("aedeqj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.log("vhprsc2_1693364399421");
	}

	/**
	 * The loop prints nine running totals: 0, 1, 3, 6, 10, 15, 21, 28, 36.
	 */
	public void printMarkerOne() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	/**
	 * There are three outcomes from up to three readings. Less-than means the clock was set back,
	 * equal means the third read still matches the stored one, and anything else prints the
	 * forward line.
	 */
	public void checkClockFirst() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("buabwh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("buabwh7 Time stood still!");
		} else {
			System.out.println("buabwh7 Ok, time still moving forward");
		}
	}

	/**
	 * This is the first step of the constructor, so its line is printed before any other output
	 * from the class.
	 */
	public void checkClockSecond() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("fzujda0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("fzujda0 Time stood still!");
		} else {
			System.out.println("fzujda0 Ok, time still moving forward");
		}
	}

	public void checkClockThird() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("ijdikc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("ijdikc2 Time stood still!");
		} else {
			System.out.println("ijdikc2 Ok, time still moving forward");
		}
	}

	/**
	 * If printing throws, the exception is caught and its stack trace printed, and construction
	 * continues.
	 */
	public void verifyLocalFailure() {
		try {
			System.out.println("jiwjre4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The log call comes before the stored reading, so it does not fall between the reads being
	 * compared.
	 */
	public void checkClockFourth() {
		TraceLogger.log("obcylc2_1693364399421");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("rgwmsd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("rgwmsd3 Time stood still!");
		} else {
			System.out.println("rgwmsd3 Ok, time still moving forward");
		}
	}

	/**
	 * After one log call, this prints the same nine totals as printMarkerOne.
	 */
	public void verifySyncCheck() {
		TraceLogger.log("dswhvc2_1693364399421");
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	/**
	 * This is the only step placed between the first two clock checks, and its catch keeps a print
	 * failure from stopping them.
	 */
	public void checkMainFailure() {
		try {
			System.out.println("wnjvhb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This uses the same three-way comparison as the other four clock checks, and its printed
	 * lines carry their own prefix, distinct from theirs.
	 */
	public void checkClockFifth() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("yravdi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("yravdi8 Time stood still!");
		} else {
			System.out.println("yravdi8 Ok, time still moving forward");
		}
	}
}
