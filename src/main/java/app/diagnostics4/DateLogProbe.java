/*
 * Writes a fixed sequence of diagnostic lines when constructed: markers, two identical running-sum
 * loops, a wall-clock comparison and a guarded print, with TraceLogger calls around some of them.
 * Both Date methods build a new Date that the constructor ignores, so only the printed output and
 * the logger calls have effect.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class DateLogProbe {

	public DateLogProbe() {
		currentTimestamp();
		printMarkerSecond();
		verifyClockWithLog();
		printMarkerWithProbes();
		printRunningTotal();
		currentDate();
		printRunningSum();
		runGuardedPrint();
		printMarkerLine();
		printMarkerThird();
		return;
	}
	public Date currentTimestamp() {
		return new Date();
	}
	public void printMarkerSecond() {
		System.out.println("peekjb1 peekjb1");
	}
	public Date currentDate() {
		return new Date();
	}
	public void printRunningSum() {
		int sum = 0;
		// Nine iterations print 0, 1, 3, 6, 10, 15, 21, 28, 36. The trace call runs once, only
		// after the last sum.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
		TraceLogger.logTrace("fxwmrc2_1693364399396");
	}
	public void printRunningTotal() {
		int sum = 0;
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void printMarkerLine() {
		System.out.println("imobvi8 imobvi8");
	}
	public void printMarkerThird() {
		System.out.println("zrjssj9 zrjssj9");
	}
	public void verifyClockWithLog() {
		TraceLogger.logCheckpoint("vgsgxb1_1693364399396");
		long start = System.currentTimeMillis();
		// Start is compared with a second read here and a third read below. A backward wall-clock
		// step gives the first line, and an unchanged millisecond gives the second.
		if (start > System.currentTimeMillis()) {
			System.out.println("ckpdac2 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("ckpdac2 Time stood still!");
		} else {
			System.out.println("ckpdac2 Ok, time still moving forward");
		}
	}
	public void runGuardedPrint() {
		try {System.out.println("sstpqh7 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printMarkerWithProbes() {
		// The same label is passed before and after the marker, so the two calls bracket the
		// print.
		TraceLogger.printWithBreadcrumbs("ckyvma0_1693364399396");
		System.out.println("wnccfd3 wnccfd3");
		TraceLogger.printWithBreadcrumbs("ckyvma0_1693364399396");
	}
}
