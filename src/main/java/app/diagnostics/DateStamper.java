/*
 * Building the class runs ten steps: one clock-order check, a running-sum listing, five
 * Failed-tagged lines, a line printed after two TraceLogger tags, and two methods that create a
 * Date next to a trace call. Only the constructor ties the steps together, and it drops both
 * returned Dates.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class DateStamper {

	public DateStamper() {
		checkTimeOrder();
		printSettled();
		sumPass();
		printRetry();
		printSkipNote();
		logAndPrint();
		printFinal();
		recordAndStamp();
		printPending();
		stampAndLog();
	}

	public void printSkipNote() {
		try {
			System.out.println("bkzrke4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printRetry() {
		try {
			System.out.println("cicodd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumPass() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void checkTimeOrder() {
		// The clock is read three times. Only a reading earlier than t1 gives the first message,
		// and the second message needs the third reading to equal t1.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("hypsna0 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("hypsna0 Time stood still!");
		} else {
			System.out.println("hypsna0 Ok, time still moving forward");
		}
	}

	public void printFinal() {
		try {
			System.out.println("iuihog6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date recordAndStamp() {
		// The tag is sent before the Date is created, so the returned time is no earlier than the
		// trace call; stampAndLog does the reverse.
		TraceLogger.traceTag("vztabd3_1693364399182");
		return new Date();
	}

	public void printPending() {
		try {
			System.out.println("nywxci8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printSettled() {
		try {
			System.out.println("rqwplb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date stampAndLog() {
		Date date = new Date();
		TraceLogger.markTag("ufrkob1_1693364399182");
		return date;
	}

	public void logAndPrint() {
		TraceLogger.recordTag("qhvyea0_1693364399182");
		TraceLogger.noteTag("lxcnbc2_1693364399182");
		// The line prints only after both tags have been passed to TraceLogger.
		System.out.println("zdhoaf5 zdhoaf5");
	}

}
