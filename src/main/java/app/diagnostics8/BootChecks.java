/*
 * Constructing an instance runs ten console steps in the order the constructor lists them, and
 * every step writes to standard output. The class has no fields, so the steps share no state and
 * the order of calls is the only thing linking them. The Dates that the two date methods return
 * are thrown away, and three of the methods also pass fixed ids to TraceLogger.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class BootChecks {
	/**
	 * This call order sets the order of the printed lines and of the TraceLogger calls, so moving
	 * a call moves its output too.
	 */
	public BootChecks() {
		currentDate();
		printSums();
		checkClockFirst();
		runShutdownCheck();
		checkClockSecond();
		checkCacheState();
		checkStatusReport();
		printMarker();
		checkClockThird();
		currentTimestamp();
	}

	public Date currentDate() {
		return new Date();
	}

	/**
	 * The first reading is stored, and then each test reads the clock again. With readings 1000,
	 * 1000 and 1001, the less-than test fails and the equality test compares 1001 with 1000, so
	 * the forward line is printed.
	 */
	public void checkClockFirst() {
		long time = System.currentTimeMillis();
		// A later reading can be smaller than an earlier one, because currentTimeMillis follows
		// the wall clock and the wall clock can be set back.
		if (System.currentTimeMillis() < time) {
			System.out.println("krzvzc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("krzvzc2 Time stood still!");
		} else {
			System.out.println("krzvzc2 Ok, time still moving forward");
		}
	}

	/**
	 * The catch covers only the println. If printing throws, the stack trace is printed and the
	 * method still goes on to the TraceLogger call.
	 */
	public void runShutdownCheck() {
		try {
			System.out.println("bspamd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceLogger.log("cfieyc2_1693364399411");
	}

	public Date currentTimestamp() {
		return new Date();
	}

	public void checkClockSecond() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("snukve4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("snukve4 Time stood still!");
		} else {
			System.out.println("snukve4 Ok, time still moving forward");
		}
	}

	public void checkCacheState() {
		try {
			System.out.println("ceuzxf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printMarker() {
		System.out.println("ftzcqh7 ftzcqh7");
	}

	public void checkClockThird() {
		long time = System.currentTimeMillis();
		if (System.currentTimeMillis() < time) {
			System.out.println("wucqpi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == time) {
			System.out.println("wucqpi8 Time stood still!");
		} else {
			System.out.println("wucqpi8 Ok, time still moving forward");
		}
		TraceLogger.record("pygtrd3_1693364399411");
	}

	/**
	 * The loop prints the running total for i from 0 to 8, which gives nine lines: 0, 1, 3, 6, 10,
	 * 15, 21, 28, 36.
	 */
	public void printSums() {
		TraceLogger.mark("pflwwb1_1693364399411");
		int sum = 0;
		int i = 0;
		for (i = 0; i < 9; i++) {
			sum += i;
			System.out.println(sum + "");
		}
		// The same id is passed to mark before and after the loop, so the two calls bracket the
		// loop's output.
		TraceLogger.mark("pflwwb1_1693364399411");
	}

	public void checkStatusReport() {
		try {
			System.out.println("uzuzog6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
