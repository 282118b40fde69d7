/*
 * Building an instance runs each of its ten methods exactly once, in the constructor's order, and
 * that order decides the sequence of printed lines and of app.trace.TraceLogger calls. No fields
 * exist, so no method sees another's results. Most of the methods compare two readings of
 * System.currentTimeMillis and print one of three lines. The rest build a Date, print running sums
 * or a fixed failure line, and pass id strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeFive {

	public ProbeFive() {
		checkClockForward();
		currentDate();
		reportFailureWithSync();
		checkClockAfterMarker();
		checkClockStill();
		checkClockDrift();
		checkClockBackward();
		sumFinal();
		sumRange();
		reportFailureWithEnd();
	}

	public void checkClockForward() {
		// Each comparison reads the clock anew, so the less-than test and the equality test use
		// different readings. The wall clock can be adjusted between reads, which is how a later
		// reading can be smaller and select the first branch.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("dwagha0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("dwagha0 Time stood still!");
		} else {
			System.out.println("dwagha0 Ok, time still moving forward");
		}
	}

	public void checkClockBackward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("ixswog6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("ixswog6 Time stood still!");
		} else {
			System.out.println("ixswog6 Ok, time still moving forward");
		}
	}

	public void checkClockStill() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("jxpoze4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("jxpoze4 Time stood still!");
		} else {
			System.out.println("jxpoze4 Ok, time still moving forward");
		}
	}

	public void sumRange() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void reportFailureWithSync() {
		try {
			System.out.println("ktooxc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both flag calls follow the try block, so they run whether or not the print threw. They
		// pass two different id strings, in this order.
		app.trace.TraceLogger.flag("lvfgyd3_1693364399250");
		app.trace.TraceLogger.flag("ylxhvd3_1693364399250");
	}

	public void checkClockAfterMarker() {
		// The track call runs before start is read, so it never falls between the two readings
		// that are compared.
		app.trace.TraceLogger.track("eorhdb1_1693364399250");
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("mqypud3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("mqypud3 Time stood still!");
		} else {
			System.out.println("mqypud3 Ok, time still moving forward");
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
			System.out.println("xeuspj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		app.trace.TraceLogger.track("qaeqgb1_1693364399250");
	}

	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("xqlpkf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("xqlpkf5 Time stood still!");
		} else {
			System.out.println("xqlpkf5 Ok, time still moving forward");
		}
	}
}
