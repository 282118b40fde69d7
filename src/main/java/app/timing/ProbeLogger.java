/*
 * Runs ten console probes in a fixed order when an instance is constructed, with no state shared
 * between methods. Two return fresh Date objects that the constructor ignores, and two print the
 * running sum of 0 through 8. Three wrap a fixed Failed message in try/catch. The rest print tags
 * or compare clock readings, passing fixed strings to TraceLogger along the way.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeLogger {
	// Runs every probe once on construction.
	public ProbeLogger() {
		guardedFailure();
		printTag();
		tracePrint();
		guardedCheck();
		lateDate();
		traceSum();
		sumLoop();
		guardedRetry();
		clockTrace();
		currentDate();
	}

	public Date lateDate() {
		return new Date();
	}

	public Date currentDate() {
		return new Date();
	}

	public void guardedFailure() {
		try {
			System.out.println("mbmyia0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printTag() {
		System.out.println("mjoszb1 mjoszb1");
	}

	public void guardedRetry() {
		try {
			System.out.println("qvuegh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The same string goes to TraceLogger.trace before the first clock reading and again after the
	 * message is printed, so the two calls bracket the whole comparison.
	 */
	public void clockTrace() {
		TraceLogger.trace("cpfgod3_1693364399318");
		long tick = System.currentTimeMillis();
		if (System.currentTimeMillis() < tick)
			System.out.println("ruznyi8 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == tick)
			System.out.println("ruznyi8 Time stood still!");
		else
			System.out.println("ruznyi8 Ok, time still moving forward");
		TraceLogger.trace("cpfgod3_1693364399318");
	}

	public void tracePrint() {
		TraceLogger.note("aahmmc2_1693364399318");
		System.out.println("vqlznc2 vqlznc2");
	}

	public void guardedCheck() {
		try {
			System.out.println("wfuard3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void traceSum() {
		TraceLogger.note("ekszwc2_1693364399318");
		int tally = 0;
		for (int cycle = 0; cycle < 9; cycle++) {
			tally += cycle;
			System.out.println(tally + "");
		}
	}

	public void sumLoop() {
		int tally = 0;
		for (int cycle = 0; cycle < 9; cycle++) {
			tally += cycle;
			System.out.println(tally + "");
		}
	}
}
