/*
 * Runs ten console probes in a fixed constructor order, without shared state. Two return a new
 * Date, two print a fixed Failed message inside try/catch, and four print fixed tags. One prints
 * the running sum of 0 through 8, and one compares clock readings after a TraceLogger call.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeSamplerTwo {
	// Runs every probe once on construction.
	public ProbeSamplerTwo() {
		printHeader();
		printEcho();
		guardedTrace();
		freshDate();
		traceAndPrint();
		currentDate();
		printTag();
		sumLoop();
		clockTrace();
		guardedFailure();
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * The note runs before the try, so anything it throws is not caught by this catch.
	 */
	public void guardedTrace() {
		TraceLogger.note("lcnufc2_1693364399283");
		try {
			System.out.println("mnfaoc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printTag() {
		System.out.println("noxitg6 noxitg6");
	}

	public void traceAndPrint() {
		System.out.println("qwqwse4 qwqwse4");
		TraceLogger.record("tfudqb1_1693364399283");
		TraceLogger.note("mevwmc2_1693364399283");
	}

	public void guardedFailure() {
		try {
			System.out.println("scclij9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumLoop() {
		int cumulative = 0;
		for (int i = 0; i < 9; i++) {
			cumulative += i;
			System.out.println(cumulative + "");
		}
	}

	public void printEcho() {
		System.out.println("tlvfub1 tlvfub1");
	}

	public void printHeader() {
		System.out.println("zqeafa0 zqeafa0");
	}

	public Date freshDate() {
		return new Date();
	}

	/**
	 * The trace call comes before the first reading, so its cost falls outside the instants being
	 * compared.
	 */
	public void clockTrace() {
		TraceLogger.trace("qohvkd3_1693364399283");
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time)
			System.out.println("zbygti8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == time)
			System.out.println("zbygti8 Time stood still!");
		else
			System.out.println("zbygti8 Ok, time still moving forward");
	}
}
