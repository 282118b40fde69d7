/*
 * The constructor calls each of the class's ten methods once, in a fixed order, which sets the
 * order of standard output lines and app.trace.TraceLogger calls. There are no fields or shared
 * state. The methods print sums, fixed text and the result of a clock check, return new Date
 * objects and hand literal ids to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeFour {

	public ProbeFour() {
		reportFailureWithStart();
		sumTail();
		sumPlain();
		stampWithMarkers();
		sumAndLogEnd();
		checkClockForward();
		reportFailure();
		printBanner();
		currentDate();
		sumRange();
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		// Only one branch prints. Two reads a few instructions apart often get the same
		// millisecond value, which leads to the "stood still" line. A larger later reading leads
		// to "moving forward".
		if (System.currentTimeMillis() < start) {
			System.out.println("arjotf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("arjotf5 Time stood still!");
		} else {
			System.out.println("arjotf5 Ok, time still moving forward");
		}
	}

	public void sumRange() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void printBanner() {
		System.out.println("gevdah7 gevdah7");
	}

	public void sumPlain() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void sumAndLogEnd() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		// The track call runs only after all nine sums, ending at 36, have printed.
		app.trace.TraceLogger.track("rdvmub1_1693364399189");
	}

	public void reportFailure() {
		try {
			System.out.println("qbwgng6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date stampWithMarkers() {
		app.trace.TraceLogger.flag("leifdd3_1693364399189");
		Date date = new Date();
		app.trace.TraceLogger.flag("leifdd3_1693364399189");
		return date;
	}

	public void sumTail() {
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

	public void reportFailureWithStart() {
		app.trace.TraceLogger.mark("mwwhua0_1693364399189");
		try {
			System.out.println("yzauva0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
