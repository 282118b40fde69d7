/*
 * Creating an instance runs ten steps in order: three running-sum listings, one of them preceded
 * by a trace tag and one followed by two note tags, Failed-tagged lines, plain tag lines, one
 * clock-order check and a Date creation. No state is kept between the steps, so each method can
 * also be called on its own.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class EventReporter {

	public EventReporter() {
		sumValues();
		logStartup();
		printFooter();
		printMarker();
		sumAndRecord();
		printStatus();
		checkClock();
		currentDate();
		logAndSum();
		printNotice();
	}

	public void logAndSum() {
		// The tag is sent before any total is printed, so it comes ahead of the listing 0 through
		// 36.
		TraceLogger.traceTag("tekkwd3_1693364399222");
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void logStartup() {
		TraceLogger.recordTag("vcufja0_1693364399222");
		try {
			System.out.println("cmwnzb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumValues() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void printMarker() {
		System.out.println("jelmrd3 jelmrd3");
	}

	public void printNotice() {
		try {
			System.out.println("kcfraj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns a new Date for each call; the constructor discards it.
	 */
	public Date currentDate() { return new Date(); }

	public void checkClock() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("ripumg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("ripumg6 Time stood still!");
		} else {
			System.out.println("ripumg6 Ok, time still moving forward");
		}
	}

	public void sumAndRecord() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		// The two note tags follow the full nine-line listing that ends at 36.
		TraceLogger.noteTag("fizvuc2_1693364399222");
		TraceLogger.noteTag("lwkmdc2_1693364399222");
	}

	public void printStatus() {
		try {
			System.out.println("tpziyf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printFooter() {
		System.out.println("uhnxpc2 uhnxpc2");
	}

}
