/*
 * Runs ten console probes in a fixed order when an instance is constructed. The methods share no
 * fields, so each can also be called alone and in any order. Three print a running sum, three
 * compare successive System.currentTimeMillis readings, two build Date objects that the
 * constructor discards, and two print fixed messages. Three of them hand fixed strings to
 * TraceLogger before their main work.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeBatch {
	// Runs every probe once on construction.
	public ProbeBatch() {
		sumRange();
		freshDate();
		traceAndSum();
		currentDate();
		sumLoop();
		traceThenClock();
		guardedFailure();
		printTag();
		clockCheck();
		clockWithTrace();
	}

	/**
	 * Adds 0 through 8 and prints the total after each step, giving nine lines: 0, 1, 3, 6, 10,
	 * 15, 21, 28, 36. Appending the empty string only turns the int into a String for println.
	 */
	public void sumRange() {
		int cumulative = 0;
		for (int idx = 0; idx < 9; idx++) {
			cumulative += idx;
			System.out.println(cumulative + "");
		}
	}

	public void clockWithTrace() {
		TraceLogger.record("gnuozb1_1693364399289");
		TraceLogger.record("vbymhb1_1693364399289");
		// clock drift
		long epoch = System.currentTimeMillis();
		// Each test takes a new clock reading, so the branches compare different instants against
		// epoch. With epoch 1000, a reading of 1000 fails the first test; if the next reading is
		// 1001, the forward message prints instead of the still one.
		if (System.currentTimeMillis() < epoch)
			System.out.println("jfrtgj9 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == epoch)
			System.out.println("jfrtgj9 Time stood still!");
		else
			System.out.println("jfrtgj9 Ok, time still moving forward");
	}

	public void sumLoop() {
		int cumulative = 0;
		for (int idx = 0; idx < 9; idx++) {
			cumulative += idx;
			System.out.println(cumulative + "");
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void printTag() {
		System.out.println("hcwleh7 hcwleh7");
	}

	public void traceAndSum() {
		TraceLogger.note("bhwuec2_1693364399289");
		TraceLogger.note("rxjjpc2_1693364399289");
		int cumulative = 0;
		for (int idx = 0; idx < 9; idx++) {
			cumulative += idx;
			System.out.println(cumulative + "");
		}
	}

	public void clockCheck() {
		long epoch = System.currentTimeMillis();
		if (System.currentTimeMillis() < epoch)
			System.out.println("qxdvdi8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == epoch)
			System.out.println("qxdvdi8 Time stood still!");
		else
			System.out.println("qxdvdi8 Ok, time still moving forward");
	}

	public void guardedFailure() {
		try {
			System.out.println("udfgzg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date freshDate() {
		return new Date();
	}

	public void traceThenClock() {
		TraceLogger.note("mepgyc2_1693364399289");
		TraceLogger.trace("pvvbcd3_1693364399289");
		long epoch = System.currentTimeMillis();
		if (System.currentTimeMillis() < epoch)
			System.out.println("ninwaf5 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == epoch)
			System.out.println("ninwaf5 Time stood still!");
		else
			System.out.println("ninwaf5 Ok, time still moving forward");
	}
}
