/*
 * Construction runs ten steps in a fixed order: four clock comparisons that each print one of
 * three lines, two loops that print running totals, and four calls that build a Date the
 * constructor drops. Nothing is stored in fields, so the steps share no state. Three of the
 * methods hand fixed ids to TraceLogger, and two of those pass the same id twice around the step
 * they wrap.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class DataChecks {
	public DataChecks() {
		currentInstant();
		currentDate();
		checkClockThird();
		currentTimestamp();
		checkClockSecond();
		printSums();
		checkClockSync();
		checkClockFourth();
		currentMoment();
		printSumsSecond();
	}

	public void checkClockSync() {
		// This id is passed to mark again after the comparison, so the two calls frame the printed
		// line.
		TraceLogger.mark("ydsmlb1_1693364399409");
		// Each branch test takes a new reading to compare against this one. With readings 500, 500
		// and 501, neither the less-than test nor the equality test passes, and the forward line
		// is printed.
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("bckmxg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("bckmxg6 Time stood still!");
		} else {
			System.out.println("bckmxg6 Ok, time still moving forward");
		}
		TraceLogger.mark("ydsmlb1_1693364399409");
	}

	public void checkClockSecond() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("bleyke4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("bleyke4 Time stood still!");
		} else {
			System.out.println("bleyke4 Ok, time still moving forward");
		}
		// The record call runs after whichever branch was printed.
		TraceLogger.record("erjjld3_1693364399409");
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * The loop runs nine times, for i from 0 to 8, and the last total it prints is 36.
	 */
	public void printSums() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public Date currentInstant() {
		return new Date();
	}

	/**
	 * The Date is built between two trace calls that use the same id, and it is returned
	 * unchanged.
	 */
	public Date currentTimestamp() {
		TraceLogger.trace("jwbyta0_1693364399409");
		Date date = new Date();
		TraceLogger.trace("jwbyta0_1693364399409");
		return date;
	}

	/**
	 * This prints the same output as printSums, so the constructor prints the 0-to-36 sequence
	 * twice.
	 */
	public void printSumsSecond() {
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void checkClockThird() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("phtidc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("phtidc2 Time stood still!");
		} else {
			System.out.println("phtidc2 Ok, time still moving forward");
		}
	}

	public Date currentMoment() {
		return new Date();
	}

	public void checkClockFourth() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("txilfh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("txilfh7 Time stood still!");
		} else {
			System.out.println("txilfh7 Ok, time still moving forward");
		}
	}
}
