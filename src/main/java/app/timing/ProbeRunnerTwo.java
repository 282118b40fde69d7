/*
 * Runs ten console probes in a fixed constructor order, with no shared state. Two compare clock
 * readings, two print a fixed Failed message inside try/catch, five print fixed tags, and one
 * returns a new Date. TraceLogger gets fixed strings around or before the work in three of them.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeRunnerTwo {
	// Runs every probe once on construction.
	public ProbeRunnerTwo() {
		traceTriple();
		traceAndPrint();
		guardedCheck();
		clockCheck();
		printBanner();
		printNote();
		printEcho();
		stampedDate();
		clockDrift();
		guardedFailure();
	}

	public void clockCheck() {
		long stamp = System.currentTimeMillis();
		if (System.currentTimeMillis() < stamp)
			System.out.println("fktbzd3 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == stamp)
			System.out.println("fktbzd3 Time stood still!");
		else
			System.out.println("fktbzd3 Ok, time still moving forward");
	}

	public void guardedCheck() {
		try {
			System.out.println("mnovwc2 Failed");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void printNote() {
		System.out.println("ufpwuf5 ufpwuf5");
	}

	public void guardedFailure() {
		try {
			System.out.println("dxngsj9 Failed");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void traceAndPrint() {
		TraceLogger.mark("pxgxya0_1693364399257");
		TraceLogger.note("bcthfc2_1693364399257");
		System.out.println("elxjmb1 elxjmb1");
	}

	/**
	 * The same string is traced on both sides of the println, so the printed tag sits between two
	 * identical trace calls.
	 */
	public void traceTriple() {
		TraceLogger.trace("zqlwud3_1693364399257");
		System.out.println("xcvdpa0 xcvdpa0");
		TraceLogger.trace("zqlwud3_1693364399257");
	}

	public void clockDrift() {
		long stamp = System.currentTimeMillis();
		if (System.currentTimeMillis() < stamp)
			System.out.println("lqjcdi8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == stamp)
			System.out.println("lqjcdi8 Time stood still!");
		else
			System.out.println("lqjcdi8 Ok, time still moving forward");
	}

	public void printBanner() {
		System.out.println("eujwge4 eujwge4");
	}

	/**
	 * ret is built between two identical trace calls and returned as is; the constructor discards
	 * it.
	 */
	public Date stampedDate() {
		TraceLogger.trace("rbhpxd3_1693364399257");
		Date ret = new Date();
		TraceLogger.trace("rbhpxd3_1693364399257");
		return ret;
	}

	public void printEcho() {
		System.out.println("uinqwg6 uinqwg6");
	}
}
