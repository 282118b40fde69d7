/*
 * Constructing the object runs ten steps in a fixed order. Most steps print one tagged line. The
 * others are partial-sum loops and one Date creation. Three loops first send two keys to Tracer:
 * sync followed by mark or record. The methods share no state.
 */
package app.diagnostics6;

import app.support.tracing.Tracer;

import java.util.Date;

public class ReportBatchTen {

	public ReportBatchTen() {
		printSeed();
		printTally();
		printEcho();
		printMark();
		syncAndSum();
		printSign();
		snapStamp();
		syncAndTally();
		syncAndTotal();
		printDone();
	}

	public void printSign() {
		System.out.println("bwaaef5 bwaaef5");
	}

	/**
	 * Prints the running sum for i = 0..8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
	 */
	public void printTally() {
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	public void printMark() {
		System.out.println("gdivsd3 gdivsd3");
	}

	public void printSeed() {
		System.out.println("jdywja0 jdywja0");
	}

	public void printEcho() {
		System.out.println("rsefyc2 rsefyc2");
	}

	public void printDone() {
		System.out.println("udoctj9 udoctj9");
	}

	public Date snapStamp() {
		Date date = new Date();
		return date;
	}

	/**
	 * sync and then mark run before the loop. The loop output matches printTally.
	 */
	public void syncAndSum() {
		Tracer.sync("ljaexc2_1693364399547");
		Tracer.mark("yamdwd3_1693364399547");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Same pattern as syncAndSum with different keys: sync, then mark, then the nine sums.
	 */
	public void syncAndTally() {
		Tracer.sync("jvaznc2_1693364399547");
		Tracer.mark("xwpfkd3_1693364399547");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}

	/**
	 * Here record follows sync, where the other two loops use mark. Both calls finish before
	 * printing starts.
	 */
	public void syncAndTotal() {
		Tracer.sync("tmtdoc2_1693364399547");
		Tracer.record("odnkvb1_1693364399547");
		int sum = 0;
		for ( int i = 0; i < 9; ++i ) {
			sum += i;
			System.out.println("" + sum);
		}
	}
}
