/*
 * Instantiating the class runs each of its ten methods once, in the order the constructor gives,
 * so that order fixes the sequence of printed lines and app.trace.TraceLogger calls. There are no
 * fields, so the methods share no state. They compare clock readings, print sums and fixed text,
 * and create Date objects, some of them with logger calls.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeSix {

	public ProbeSix() {
		checkClockForward();
		currentStamp();
		sumAndMark();
		printGreeting();
		currentDate();
		stampWithMarkers();
		printAfterMarker();
		checkClockStill();
		printBanner();
		sumRange();
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	public void printBanner() {
		System.out.println("islpqi8 islpqi8");
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("jljdja0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("jljdja0 Time stood still!");
		} else {
			System.out.println("jljdja0 Ok, time still moving forward");
		}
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
			System.out.println("mwohth7 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("mwohth7 Time stood still!");
		} else {
			System.out.println("mwohth7 Ok, time still moving forward");
		}
	}

	public void sumAndMark() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		app.trace.TraceLogger.emit("bvqpgc2_1693364399244");
	}

	public Date stampWithMarkers() {
		Date date = new Date();
		// The Date is built first, and then flag and mark run in that order, so the returned time
		// comes before both calls.
		app.trace.TraceLogger.flag("yppcod3_1693364399245");
		app.trace.TraceLogger.mark("euacfa0_1693364399245");
		return date;
	}

	public void printAfterMarker() {
		// mark runs before the print, so its call comes before the printed line.
		app.trace.TraceLogger.mark("fykhha0_1693364399245");
		System.out.println("qyjvyg6 qyjvyg6");
	}

	public void printGreeting() {
		System.out.println("salzld3 salzld3");
	}
}
