/*
 * Runs ten steps from its constructor: a running-sum table, a clock-direction report, a traced
 * notice, four try-wrapped prints and three Date creations whose results are dropped. Trace calls
 * bracket reportClock and printLoggedNotice, and one follows guardedPrintAndLog. No state links
 * the methods; only the constructor's call order ties them together.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ExceptionProbe {

	public ExceptionProbe(){
		printTotals();
		reportClock();
		printLoggedNotice();
		guardedPrint();
		guardedPrintThird();
		createDate();
		guardedPrintAndLog();
		currentDateAlt();
		currentDate();
		guardedPrintAlt();
	}

	public void printLoggedNotice() {
		TraceLogger.mark("kdmrcb1_1693364399273");
		System.out.println("ddqjlc2 ddqjlc2");
		TraceLogger.mark("kdmrcb1_1693364399273");
	}

	/**
	 * currentDate, createDate and currentDateAlt each return a new Date for the current time and
	 * have no other effect.
	 */
	public Date currentDate() {
		return new Date();
	}

	public void reportClock() {
		// The two trace calls enclose the whole comparison, so both run whichever branch prints.
		TraceLogger.trace("nyseia0_1693364399273");
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start){
			System.out.println("fjsrvb1 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == start){
			System.out.println("fjsrvb1 Time stood still!");
		} else {
			System.out.println("fjsrvb1 Ok, time still moving forward");
		}
		TraceLogger.trace("nyseia0_1693364399273");
	}

	public void printTotals() {
		int total =0;
		// The running sum prints nine lines, from 0 up to 36.
		for (int i=0;i<9;i++) {
		total += i;
		System.out.println(""+total);
		}
	}

	public void guardedPrint() {
		try {
			System.out.println("ioitld3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void guardedPrintAlt() {
		try {
			System.out.println("jdlptj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date createDate() {
		return new Date();
	}

	public void guardedPrintAndLog() {
		try {
			System.out.println("nvplwg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This call sits outside the try, so it runs after a caught exception as well as after a
		// normal print.
		TraceLogger.record("mgsvsc2_1693364399273");
	}

	public void guardedPrintThird() {
		try {
			System.out.println("udspae4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentDateAlt() {
		return new Date();
	}
}
