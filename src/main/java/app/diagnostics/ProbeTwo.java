/*
 * Building an instance calls each of its ten methods once, in the constructor's order, which sets
 * the order of standard output lines and app.trace.TraceLogger calls. The class has no fields, so
 * nothing passes between the methods. Most methods compare two System.currentTimeMillis readings
 * and print one of three lines. The others print running sums or a fixed line, create Date
 * objects, and give id strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeTwo {

	public ProbeTwo() {
		loopAndLog();
		checkClockTravel();
		sumRange();
		checkClockWithMarkers();
		currentStamp();
		checkClockStill();
		printStartMarker();
		currentDate();
		checkClockBackward();
		checkClockForward();
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("aumrmj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("aumrmj9 Time stood still!");
		} else {
			System.out.println("aumrmj9 Ok, time still moving forward");
		}
	}

	public void checkClockBackward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("bttioi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("bttioi8 Time stood still!");
		} else {
			System.out.println("bttioi8 Ok, time still moving forward");
		}
	}

	public void printStartMarker() {
		app.trace.TraceLogger.mark("sjhfpa0_1693364399249");
		System.out.println("fuelmg6 fuelmg6");
	}

	public void loopAndLog() {
		int sum = 0;
		// The loop adds i = 0 through 8 and prints after each addition: 0, 1, 3, 6, 10, 15, 21,
		// 28, 36. The mark and emit calls run only after the final 36.
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		app.trace.TraceLogger.mark("tusqsa0_1693364399248");
		app.trace.TraceLogger.emit("bxkmec2_1693364399248");
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public void sumRange() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void checkClockStill() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("qymsvf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("qymsvf5 Time stood still!");
		} else {
			System.out.println("qymsvf5 Ok, time still moving forward");
		}
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	public void checkClockWithMarkers() {
		// The same id is passed to flag on both sides of the comparison, so the two calls bracket
		// the clock reads and the line they print.
		app.trace.TraceLogger.flag("dibeyd3_1693364399248");
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("vmhgtd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("vmhgtd3 Time stood still!");
		} else {
			System.out.println("vmhgtd3 Ok, time still moving forward");
		}
		app.trace.TraceLogger.flag("dibeyd3_1693364399248");
	}

	public void checkClockTravel() {
		long start = System.currentTimeMillis();
		// The equality test reads the clock again instead of reusing this reading. If the clock is
		// adjusted backwards between reads, the first branch is taken. Equal readings, which are
		// common at millisecond resolution, lead to "stood still".
		if (System.currentTimeMillis() < start) {
			System.out.println("zyefvb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("zyefvb1 Time stood still!");
		} else {
			System.out.println("zyefvb1 Ok, time still moving forward");
		}
	}
}
