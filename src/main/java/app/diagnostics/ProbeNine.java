/*
 * Running the constructor calls each of the ten methods once, in the order listed, so output lines
 * and app.trace.TraceLogger calls follow that order. No fields exist, and the methods pass nothing
 * to each other. Several methods make the same three-way comparison of two
 * System.currentTimeMillis readings. The others create Date objects, print a running sum or a
 * fixed failure line, and send id strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeNine {

	public ProbeNine() {
		reportFailureWithSync();
		stampWithMarker();
		currentStamp();
		checkClockWithMarkers();
		currentDate();
		checkClockDrift();
		sumRange();
		checkClockStill();
		checkClockForward();
		checkClockBackward();
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("cojroi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("cojroi8 Time stood still!");
		} else {
			System.out.println("cojroi8 Ok, time still moving forward");
		}
	}

	public void reportFailureWithSync() {
		try {
			System.out.println("guyhka0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The flag call comes after the try block, so it runs even when the print throws, because
		// the catch block only prints the stack trace.
		app.trace.TraceLogger.flag("hzpqdd3_1693364399211");
	}

	public Date stampWithMarker() {
		// The Date is created before emit runs, so the returned time is taken before that call.
		Date date = new Date();
		app.trace.TraceLogger.emit("vpfrnc2_1693364399211");
		return date;
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public void checkClockBackward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("ljifkj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("ljifkj9 Time stood still!");
		} else {
			System.out.println("ljifkj9 Ok, time still moving forward");
		}
	}

	public void checkClockStill() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("lwshnh7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("lwshnh7 Time stood still!");
		} else {
			System.out.println("lwshnh7 Ok, time still moving forward");
		}
	}

	public void checkClockDrift() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("newtwf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("newtwf5 Time stood still!");
		} else {
			System.out.println("newtwf5 Ok, time still moving forward");
		}
	}

	public void checkClockWithMarkers() {
		// Both logger calls run before start is read, so neither lies between the clock readings
		// compared below.
		app.trace.TraceLogger.mark("dmuvfa0_1693364399211");
		app.trace.TraceLogger.track("ljlkbb1_1693364399211");
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("qbvpad3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("qbvpad3 Time stood still!");
		} else {
			System.out.println("qbvpad3 Ok, time still moving forward");
		}
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	public void sumRange() {
		int sum = 0;
		// The loop runs nine times with i from 0 to 8 and prints the running total each time: 0,
		// 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}
}
