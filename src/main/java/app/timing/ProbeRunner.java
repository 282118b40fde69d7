/*
 * Runs ten console probes in a fixed constructor order, with no shared state. Two compare clock
 * readings, two print the running sum of 0 through 8, two return a new Date, and two print tags.
 * Two print a fixed Failed message inside try/catch. TraceLogger gets fixed strings in three of
 * them.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeRunner {
	// Runs every probe once on construction.
	public ProbeRunner() {
		guardedFailure();
		clockDrift();
		currentDate();
		printBanner();
		clockOrder();
		sumLoop();
		printAndTrack();
		stampedDate();
		runChecked();
		sumSeries();
	}

	public void guardedFailure() {
		try {
			System.out.println("ztnyua0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clockDrift() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
			System.out.println("xxpcob1 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == startTime)
			System.out.println("xxpcob1 Time stood still!");
		else
			System.out.println("xxpcob1 Ok, time still moving forward");
	}

	public Date currentDate() {
		return new Date();
	}

	public void printBanner() {
		System.out.println("egvgxd3 egvgxd3");
	}

	public void sumSeries() {
		int total = 0;
		for (int i = 0; i < 9; i++) {
			total += i;
			System.out.println(total + "");
		}
	}

	public void clockOrder() {
		long startTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < startTime)
			System.out.println("lqqswe4 Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == startTime)
			System.out.println("lqqswe4 Time stood still!");
		else
			System.out.println("lqqswe4 Ok, time still moving forward");
	}

	/**
	 * The same string is marked before and after the Date is built, so the object's time falls
	 * between the two calls.
	 */
	public Date stampedDate() {
		TraceLogger.mark("gxuvta0_1693364399283");
		Date ret = new Date();
		TraceLogger.mark("gxuvta0_1693364399283");
		return ret;
	}

	public void sumLoop() {
		int total = 0;
		for (int i = 0; i < 9; i++) {
			total += i;
			System.out.println(total + "");
		}
	}

	/**
	 * Both trace calls run before the try, so any exception they throw is not caught by this
	 * catch.
	 */
	public void runChecked() {
		TraceLogger.trace("yicdmd3_1693364399283");
		TraceLogger.trace("fjhaqd3_1693364399283");
		try {
			System.out.println("fxnggi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printAndTrack() {
		System.out.println("ccrtog6 ccrtog6");
		TraceLogger.mark("twbaia0_1693364399283");
		TraceLogger.trace("lqrssd3_1693364399283");
	}
}
