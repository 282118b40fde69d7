/*
 * Construction calls each of the ten methods once, in the constructor's order, and that order sets
 * the sequence of printed lines and app.trace.TraceLogger calls. The class keeps no fields.
 * Several methods print a fixed failure line inside a try block whose catch only prints a stack
 * trace, so the constructor carries on. Other methods compare clock readings, print sums or text,
 * create a Date, and pass id strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeTen {

	public ProbeTen() {
		currentDate();
		reportFailureQuiet();
		reportFailure();
		checkClockForward();
		sumFinal();
		printGreeting();
		reportFailureWithEnd();
		reportFailureWithSyncs();
		checkClockWithEdgeMarkers();
		sumRange();
	}

	public void reportFailure() {
		try {
			System.out.println("asvnbc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("byjiqd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("byjiqd3 Time stood still!");
		} else {
			System.out.println("byjiqd3 Ok, time still moving forward");
		}
	}

	public void reportFailureQuiet() {
		try {
			System.out.println("etlkhb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockWithEdgeMarkers() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("rihgai8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("rihgai8 Time stood still!");
		} else {
			System.out.println("rihgai8 Ok, time still moving forward");
		}
		// mark and then emit run after the clock branch, so they follow its printed line.
		app.trace.TraceLogger.mark("bqoana0_1693364399182");
		app.trace.TraceLogger.emit("rjfjsc2_1693364399182");
	}

	public void reportFailureWithSyncs() {
		// Both calls come before the try block, so they run even when the print fails.
		app.trace.TraceLogger.mark("ccywza0_1693364399182");
		app.trace.TraceLogger.flag("czbhbd3_1693364399182");
		try {
			System.out.println("swdvwh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumRange() {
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

	public void sumFinal() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void reportFailureWithEnd() {
		try {
			System.out.println("yzmvdg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Two track calls with different ids run after the try block, whether or not the print
		// threw.
		app.trace.TraceLogger.track("lbbzhb1_1693364399182");
		app.trace.TraceLogger.track("ytnoqb1_1693364399182");
	}

	public void printGreeting() {
		System.out.println("znjyuf5 znjyuf5");
	}
}
