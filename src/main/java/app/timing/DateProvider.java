/*
 * Mixes Date creation, banner printing, a running-sum table and a clock-direction check, all
 * triggered from the constructor in one fixed order. Three methods return a new Date that the
 * constructor drops. createLoggedDate emits its two TraceLogger calls only after building its
 * Date, so the Date's time is taken before either call.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class DateProvider {

	public DateProvider(){
		printLoopTotals();
		currentDate();
		printMarkedHeader();
		createLoggedDate();
		reportClockDirection();
		currentDateAlt();
		printBasicBanner();
		printPlainBanner();
		printMarkedBanner();
		printSimpleBanner();
	}

	public void printMarkedBanner() {
		TraceLogger.trace("lfywha0_1693364399319");
		System.out.println("dveehi8 dveehi8");
		// The same label is passed twice, before and after the print.
		TraceLogger.trace("lfywha0_1693364399319");
	}

	public void printSimpleBanner() {
		System.out.println("eretvj9 eretvj9");
	}

	public Date createLoggedDate() {
		Date date = new Date();
		TraceLogger.trace("jsavha0_1693364399319");
		TraceLogger.mark("frlicb1_1693364399319");
		return date;
	}

	public void printPlainBanner() {
		System.out.println("furujh7 furujh7");
	}

	public void printMarkedHeader() {
		TraceLogger.trace("pknaja0_1693364399319");
		TraceLogger.record("cacwyc2_1693364399319");
		System.out.println("hholgc2 hholgc2");
	}

	public void printBasicBanner() {
		System.out.println("palvmg6 palvmg6");
	}

	public void reportClockDirection() {
		long start = System.currentTimeMillis();
		// Both reads often fall in the same millisecond on a fast machine, so the "Time stood
		// still!" branch is an ordinary outcome.
		if(System.currentTimeMillis() < start){
			System.out.println("ppcxae4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("ppcxae4 Time stood still!");
		} else {
			System.out.println("ppcxae4 Ok, time still moving forward");
		}
	}

	public void printLoopTotals() {
		int total =0;
		// Prints nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public Date currentDateAlt() {
		Date date = new Date();
		return date;
	}
}
