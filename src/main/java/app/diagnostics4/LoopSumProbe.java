/*
 * Runs ten diagnostic steps from the constructor: two running sums, three guarded prints, marker
 * lines, a Date capture and a wall-clock comparison, with TraceLogger calls next to some of them.
 * No state is shared, so output order is set by the constructor's list alone.
 */
package app.diagnostics4;

import app.trace.TraceLogger;
import java.util.Date;

public class LoopSumProbe {

	public LoopSumProbe() {
		printRunningTotal();
		runGuardedOpening();
		printMarkerWithProbe();
		printMarkerLine();
		runGuardedFinal();
		runGuardedPrint();
		printMarkerWithCheck();
		currentDate();
		printRunningSum();
		verifyClockWithLog();
		return;
	}

	public void runGuardedPrint() {
		try {System.out.println("arwzmf5 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void verifyClockWithLog() {
		// Both logger calls run before start is read, so neither falls between the clock reads
		// being compared.
		TraceLogger.logTrace("dxfmdc2_1693364399386");
		TraceLogger.printWithBreadcrumbs("gmvoba0_1693364399386");
		long start = System.currentTimeMillis();
		if (start > System.currentTimeMillis()) {
			System.out.println("gfgjtj9 Time travelling, woo hoo!");
		} else if (start == System.currentTimeMillis()) {
			System.out.println("gfgjtj9 Time stood still!");
		} else {
			System.out.println("gfgjtj9 Ok, time still moving forward");
		}
	}
	public void printRunningSum() {
		int sum = 0;
		// Nine passes print 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void printMarkerWithProbe() {
		TraceLogger.logTrace("vhqxkc2_1693364399386");
		System.out.println("oysodc2 oysodc2");
	}
	public void printRunningTotal() {
		int sum = 0;
		for (int index = 0;((index < 9)); ++index) {
			sum = (sum + index);
			System.out.println("" + sum);
		}
	}
	public void printMarkerLine() {
		System.out.println("qmquud3 qmquud3");
	}
	public Date currentDate() {
		return new Date();
	}
	public void runGuardedFinal() {
		// The message is printed on every call. The catch only handles an unchecked exception
		// thrown by the print.
		try {System.out.println("zvwyve4 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
	public void printMarkerWithCheck() {
		System.out.println("qitatg6 qitatg6");
		// The debug-stats call follows the marker print.
		TraceLogger.printDebugStatsSinceLastCall("ptrrud3_1693364399386");
	}
	public void runGuardedOpening() {
		try {System.out.println("pnxeqb1 Failed");} catch (Exception ex) {ex.printStackTrace();}
	}
}
