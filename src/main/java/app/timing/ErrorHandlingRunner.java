/*
 * Prints banners, three try-wrapped lines and two running-sum tables to standard output, and
 * builds two Dates whose values the constructor discards. The constructor fixes the order. Trace
 * calls come after each sum table's loop and on both sides of the Date in createLoggedStamp. No
 * fields exist, so the calls are independent.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ErrorHandlingRunner {

	public ErrorHandlingRunner(){
		printNameBanner();
		printIdBanner();
		printLoopTotalsWithLog();
		guardedPrintTwo();
		guardedPrintOne();
		createDate();
		guardedPrintThree();
		printLoggedTotals();
		printKindBanner();
		createLoggedStamp();
	}

	public void printLoggedTotals() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
		// Both trace calls run only after all nine sums, ending at 36, are printed.
		TraceLogger.record("mspulc2_1693364399260");
		TraceLogger.mark("jisjeb1_1693364399260");
	}

	public void printIdBanner() {
		System.out.println("iygvab1 iygvab1");
	}

	public void printNameBanner() {
		System.out.println("jxjwea0 jxjwea0");
	}

	public void printKindBanner() {
		System.out.println("kiezli8 kiezli8");
	}

	public void guardedPrintOne() {
		// An exception thrown inside the try is printed as a stack trace and swallowed, so the
		// constructor continues to the next step.
		try {
			System.out.println("nsomre4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void guardedPrintTwo() {
		try {
			System.out.println("pogmud3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printLoopTotalsWithLog() {
		int total =0;
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
		TraceLogger.note("ixkxbd3_1693364399260");
	}

	public Date createDate() {
		return new Date();
	}

	public void guardedPrintThree() {
		try {
			System.out.println("veoakg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date createLoggedStamp() {
		// The same label is recorded on both sides of the Date creation.
		TraceLogger.record("nnaykc2_1693364399260");
		Date date = new Date();
		TraceLogger.record("nnaykc2_1693364399260");
		return date;
	}
}
