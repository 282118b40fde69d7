/*
 * Prints five running-sum loops, three wall-clock order results and one fixed echo line, and
 * builds one dropped Date, all from the constructor. Fixed labels are passed to TraceLogger note,
 * tag and mark in three methods. The five loops differ only in the TraceLogger calls around them,
 * so 45 sum lines appear in total, each run ending at 36.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class SumLoopProbe {
	/**
	 * The loops do not all run back to back: the drift and repeat checks and the Date fall between
	 * the second and third loops.
	 */
	public SumLoopProbe() {
		printSumAfterNotify();
		printBlockTotals();
		checkClockDrift();
		checkClockRepeatB();
		currentTimestamp();
		printRunningSum();
		printCumulativeTotals();
		printRunningTotals();
		printEchoAndNotify();
		checkClockForward();
	}
	
	/**
	 * The note and tag both precede the loop, so they come before its first printed 0.
	 */
	public void printSumAfterNotify() {
		TraceLogger.note("uykqxb1_1693364399211");

		TraceLogger.tag("xerxqd3_1693364399211");

		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * Prints first, then calls tag and mark in that order.
	 */
	public void printEchoAndNotify() {
		System.out.println("fjfbmi8 fjfbmi8");
		TraceLogger.tag("bxnobd3_1693364399211");

		TraceLogger.mark("yphsma0_1693364399211");
	}
	
	/**
	 * If the first two readings tie but the third has moved on, the forward line prints rather
	 * than the still line.
	 */
	public void checkClockDrift() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("ivosjc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("ivosjc2 Time stood still!");
		} else {
			System.out.println("ivosjc2 Ok, time still moving forward");
		}
	}
	
	public void checkClockRepeatB() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("dhqahd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("dhqahd3 Time stood still!");
		} else {
			System.out.println("dhqahd3 Ok, time still moving forward");
		}
	}
	
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	public void checkClockForward() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("ajcegj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("ajcegj9 Time stood still!");
		} else {
			System.out.println("ajcegj9 Ok, time still moving forward");
		}
	}
	
	/**
	 * The note follows the ninth printed total, 36.
	 */
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}

		TraceLogger.note("ngeiqb1_1693364399211");
	}
	
	public void printRunningTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	/**
	 * The loop runs while i < 9, so i takes 0 to 8 and nine totals print. Changing the bound n
	 * changes both the line count and the final value n(n-1)/2; for n = 9 that is 36.
	 */
	public void printBlockTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
}
