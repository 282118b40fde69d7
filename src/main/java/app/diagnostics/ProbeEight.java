/*
 * Constructing the class runs each of its ten methods once, in the order the constructor lists
 * them, so that list fixes the order of lines on standard output and of calls into
 * app.trace.TraceLogger. The class keeps no fields, so the methods share no state and none depends
 * on another having run. They print running sums, fixed text and a clock comparison, create Date
 * objects, and pass literal id strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeEight {

	public ProbeEight() {
		reportFailure();
		stampWithSyncs();
		printBanner();
		sumFinal();
		stampWithMarkers();
		sumAndMark();
		printGreeting();
		printFarewell();
		sumRange();
		checkClockForward();
	}

	public void sumRange() {
		int sum = 0;
		// Adds i = 0 through 8 and prints after every step, so the lines are 0, 1, 3, 6, 10, 15,
		// 21, 28 and 36.
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void printBanner() {
		System.out.println("cfujac2 cfujac2");
	}

	public Date stampWithSyncs() {
		app.trace.TraceLogger.flag("kduexd3_1693364399183");
		Date date = new Date();
		app.trace.TraceLogger.flag("kduexd3_1693364399183");
		return date;
	}

	public Date stampWithMarkers() {
		app.trace.TraceLogger.mark("drtaja0_1693364399183");
		Date date = new Date();
		app.trace.TraceLogger.mark("drtaja0_1693364399183");
		return date;
	}

	public void printGreeting() {
		System.out.println("elimqg6 elimqg6");
	}

	public void printFarewell() {
		System.out.println("engegh7 engegh7");
	}

	public void sumAndMark() {
		app.trace.TraceLogger.track("xzvovb1_1693364399183");
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
		app.trace.TraceLogger.track("xzvovb1_1693364399183");
	}

	public void sumFinal() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void checkClockForward() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("tlhexj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("tlhexj9 Time stood still!");
		} else {
			System.out.println("tlhexj9 Ok, time still moving forward");
		}
	}

	public void reportFailure() {
		try {
			System.out.println("zggvqa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
