/*
 * Constructing the object runs ten steps in a fixed order. Some are clock checks that print one of
 * three tagged lines, some are loops that print the partial sums of 0 through 8, and one creates a
 * Date. Three of the loops send string keys to Tracer before their output, and one sends a key on
 * both sides of it. No fields are shared, so any method can also be called on its own.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchEleven {

	public ReportBatchEleven() {
		checkClockStart();
		bracketTotal();
		checkClockFinal();
		finalStamp();
		checkClockMid();
		recordAndPrintSum();
		printRunningTotal();
		recordAndTotal();
		checkClockEnd();
		printTally();
	}

	/**
	 * Compares fresh clock readings with start. The equality test reads the clock a third time, so
	 * a tick between the two tests falls through to "moving forward" rather than "stood still".
	 */
	public void checkClockStart() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("bjudxa0 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("bjudxa0 Time stood still!");
		} else {
			System.out.println("bjudxa0 Ok, time still moving forward");
		}
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * The same key goes to Tracer.record before and after the loop, so the two calls bracket the
	 * nine printed sums (0 up to 36).
	 */
	public void bracketTotal() {
		Tracer.record("rhomgb1_1693364399528");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
		Tracer.record("rhomgb1_1693364399528");
	}

	public void checkClockMid() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("hsemde4 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("hsemde4 Time stood still!");
		} else {
			System.out.println("hsemde4 Ok, time still moving forward");
		}
	}

	public void checkClockEnd() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("ivfkji8 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("ivfkji8 Time stood still!");
		} else {
			System.out.println("ivfkji8 Ok, time still moving forward");
		}
	}

	/**
	 * record and then sync both finish before the first sum is printed. The loop matches
	 * printRunningTotal.
	 */
	public void recordAndTotal() {
		Tracer.record("iwuivb1_1693364399528");
		Tracer.sync("rdinfc2_1693364399528");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * One record call precedes the loop. The last printed value is 36 because 0+1+...+8 = 36.
	 */
	public void recordAndPrintSum() {
		Tracer.record("apdybb1_1693364399528");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Returns a new Date set to the moment of the call and changes nothing else.
	 */
	public Date finalStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * Same three-way comparison as checkClockStart, with its own tag. The result depends only on
	 * the readings taken during this call.
	 */
	public void checkClockFinal() {
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("yxqnoc2 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("yxqnoc2 Time stood still!");
		} else {
			System.out.println("yxqnoc2 Ok, time still moving forward");
		}
	}
}
