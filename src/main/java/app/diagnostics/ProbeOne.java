/*
 * Creating an instance runs each of its ten methods once, in the constructor's order, which sets
 * the order of printed lines and app.trace.TraceLogger calls. No fields are kept, so the methods
 * share nothing. They print running sums, a fixed banner and failure lines, compare two clock
 * readings, and build Date objects.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeOne {

	public ProbeOne() {
		sumAndLog();
		currentInstant();
		reportFailureQuiet();
		sumAndPrint();
		currentStamp();
		printBanner();
		currentDate();
		reportFailure();
		checkClockOrder();
		verifyClockThenFlush();
	}

	public void checkClockOrder() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("ayvtci8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("ayvtci8 Time stood still!");
		} else {
			System.out.println("ayvtci8 Ok, time still moving forward");
		}
	}

	public void printBanner() {
		System.out.println("eguqlf5 eguqlf5");
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public void reportFailure() {
		// emit runs before the try block, so it happens even if the print throws.
		app.trace.TraceLogger.emit("yndzkc2_1693364399208");
		try {
			System.out.println("iqirth7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	public void verifyClockThenFlush() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("jttgaj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("jttgaj9 Time stood still!");
		} else {
			System.out.println("jttgaj9 Ok, time still moving forward");
		}
		// The flag call follows whichever branch printed, so it always comes after the clock line.
		app.trace.TraceLogger.flag("qnxsqd3_1693364399208");
	}

	public void sumAndPrint() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void reportFailureQuiet() {
		try {
			System.out.println("nwcfjc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentInstant() {
		Date date = new Date();
		return date;
	}

	public void sumAndLog() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		// mark runs only after the ninth total, 36, has been printed.
		app.trace.TraceLogger.mark("cqbaya0_1693364399208");
	}
}
