/*
 * The constructor calls each of the ten methods once, in the listed order, so that order decides
 * the sequence of standard output lines and app.trace.TraceLogger calls. The class holds no state.
 * Its methods print running sums, a fixed line between two logger calls and a clock comparison,
 * and they build Date objects.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeSeven {

	public ProbeSeven() {
		currentInstant();
		sumRange();
		printWithSyncs();
		sumSequence();
		currentStamp();
		stampWithSyncMarkers();
		checkClockForward();
		sumAndMarkEnd();
		sumFinal();
		currentDate();
	}

	public void sumRange() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void sumFinal() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public Date stampWithSyncMarkers() {
		// mark and then flag run before the Date is made, so the returned time is taken after both
		// calls.
		app.trace.TraceLogger.mark("kilmaa0_1693364399212");
		app.trace.TraceLogger.flag("gjdgwd3_1693364399212");
		Date date = new Date();
		return date;
	}

	public void printWithSyncs() {
		// The same id goes to flag before and after the print, so the two calls bracket it.
		app.trace.TraceLogger.flag("ujulxd3_1693364399212");
		System.out.println("eiimec2 eiimec2");
		app.trace.TraceLogger.flag("ujulxd3_1693364399212");
	}

	public void sumSequence() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public void sumAndMarkEnd() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		// emit and then track run after the last total, 36, has been printed.
		app.trace.TraceLogger.emit("iehppc2_1693364399212");
		app.trace.TraceLogger.track("bmuehb1_1693364399212");
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("slxpxg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("slxpxg6 Time stood still!");
		} else {
			System.out.println("slxpxg6 Ok, time still moving forward");
		}
	}

	public Date currentInstant() {
		Date date = new Date();
		return date;
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}
}
