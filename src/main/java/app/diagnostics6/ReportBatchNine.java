/*
 * Constructing the object runs ten steps in a fixed order. These are two Date creations,
 * partial-sum loops, "Failed" lines printed inside try blocks, a tagged line, and a clock check.
 * Some steps call Tracer with string keys: two marks before a loop, two releases before a print,
 * and a sync on both sides of the clock check. No state is shared between methods.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchNine {

	public ReportBatchNine() {
		lastStamp();
		firstStamp();
		printTally();
		recordDualAndSum();
		noteFailure();
		recordTwoAndPrint();
		printRunningTotal();
		bracketClockCheck();
		absorbFailure();
		skipFailureLog();
	}

	public Date firstStamp() {
		Date date = new Date();
		return date;
	}

	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Both releases, with different keys, complete before the line is printed.
	 */
	public void recordTwoAndPrint() {
		Tracer.release("ycsrqa0_1693364399522");
		Tracer.release("cepkia0_1693364399522");
		System.out.println("bukvkf5 bukvkf5");
	}

	/**
	 * Printing sits in a try, so any exception is reported by printStackTrace instead of ending
	 * construction.
	 */
	public void noteFailure() {
		try {
			System.out.println("igukqe4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void skipFailureLog() {
		try {
			System.out.println("itqndj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void absorbFailure() {
		try {
			System.out.println("ldjzli8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prints 0, 1, 3, 6, 10, 15, 21, 28, 36: the sum after adding each i from 0 to 8.
	 */
	public void printRunningTotal() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public Date lastStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * Two mark calls with different keys run before the loop prints its nine sums.
	 */
	public void recordDualAndSum() {
		Tracer.mark("mwtdxd3_1693364399522");
		Tracer.mark("qquqmd3_1693364399522");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * The same key goes to sync before and after the comparison. The equality test takes a further
	 * clock reading, so it does not reuse the reading from the first test.
	 */
	public void bracketClockCheck() {
		Tracer.sync("voxidc2_1693364399522");
		long start = System.currentTimeMillis();
		if ( System.currentTimeMillis() < start ) {
			System.out.println("zrsojh7 Time travelling, woo hoo!");
		} else if ( System.currentTimeMillis() == start ) {
			System.out.println("zrsojh7 Time stood still!");
		} else {
			System.out.println("zrsojh7 Ok, time still moving forward");
		}
		Tracer.sync("voxidc2_1693364399522");
	}
}
