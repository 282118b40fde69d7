/*
 * Constructing the object runs ten steps in a fixed order. Five steps create Dates; one of these
 * also calls mark and then sync after building its Date. The other steps are partial-sum loops,
 * some first sending keys to Tracer, plus a tagged line and a clock-ordering check. No fields are
 * shared between methods.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchOne {

	public ReportBatchOne() {
		initStamp();
		startStamp();
		openAndPrintSum();
		printBanner();
		endStamp();
		markCheckpoint();
		currentStamp();
		flushAndPrintSum();
		printSum();
		checkClockDrift();
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * sum restarts at 0 on each call, so the output is always the nine lines ending in 36.
	 */
	public void printSum() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * record and then release run before the loop. Their keys differ, and both calls finish before
	 * any sum is printed.
	 */
	public void flushAndPrintSum() {
		Tracer.record("sxwgrb1_1693364399528");
		Tracer.release("ruufma0_1693364399528");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Each branch test reads the clock anew against start. The equality test uses a later reading
	 * than the first test.
	 */
	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("hcdqdj9 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("hcdqdj9 Time stood still!");
		} else {
			System.out.println("hcdqdj9 Ok, time still moving forward");
		}
	}

	public Date startStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * The Date is created before mark and sync, so the returned value predates both Tracer calls.
	 */
	public Date markCheckpoint() {
		Date date = new Date();
		Tracer.mark("wzsjvd3_1693364399528");
		Tracer.sync("gwbbvc2_1693364399528");
		return date;
	}

	public Date endStamp() {
		Date date = new Date();
		return date;
	}

	public void printBanner() {
		System.out.println("pixyfd3 pixyfd3");
	}

	public Date initStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * mark runs once before the loop. The loop prints the sums 0 through 36.
	 */
	public void openAndPrintSum() {
		Tracer.mark("jsnpcd3_1693364399528");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}
}
