/*
 * Constructing the object runs ten methods in the constructor's order, which fixes the order of
 * lines on standard output. Two clock checks print one of three messages by comparing later
 * System.currentTimeMillis readings with a saved one. Four methods print banners and two print
 * "Failed" lines. Two methods create Date objects that the constructor does not keep, and some
 * steps pass fixed keys to TraceMarks.
 */
package app.diagnostics8;

import app.tracing.TraceMarks;

import java.util.Date;

public class DateStampProbe {

	public DateStampProbe() {
checkClockTick();
checkClockStart();
printFailureFirst();
printBannerThird();
printBannerSecond();
printBannerFourth();
captureDate();
printFailureSecond();
printBanner();
captureDateLogged();
	}

	public void checkClockStart() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("abtumb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("abtumb1 Time stood still!");
		} else {
			System.out.println("abtumb1 Ok, time still moving forward");
		}
	}

	public void checkClockTick() {
		long t0 = System.currentTimeMillis();

		if (System.currentTimeMillis() < t0) {
			System.out.println("azoyfa0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t0) {
			System.out.println("azoyfa0 Time stood still!");
		} else {
			System.out.println("azoyfa0 Ok, time still moving forward");
		}
	}

	public void printBanner() {
		System.out.println("emsfri8 emsfri8");
	}

	public Date captureDateLogged() {
		// The same key is passed to note both before and after the Date is created, bracketing
		// that step.
		TraceMarks.note("tokgjb1_1693364399423");
		Date d = new Date();
		TraceMarks.note("tokgjb1_1693364399423");
		return d;
	}

	public void printBannerSecond() {
		System.out.println("hlrvqe4 hlrvqe4");
	}

	public void printBannerThird() {
		System.out.println("kypgsd3 kypgsd3");
		TraceMarks.mark("yalaba0_1693364399423");
	}

	public void printBannerFourth() {
		System.out.println("mjceuf5 mjceuf5");
	}

	public void printFailureFirst() {
		// The same note key is sent before the print and again after the try block, so the second
		// call still runs when the print throws and is caught.
		TraceMarks.note("jbhhtb1_1693364399423");
		try {
			System.out.println("mmeblc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		TraceMarks.note("jbhhtb1_1693364399423");
	}

	public void printFailureSecond() {
		try {
			System.out.println("nvjhxh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date captureDate() {
		Date d = new Date();
		return d;
	}
}
