/*
 * Construction runs ten steps: a Date creation wrapped by two tag calls, two running-sum listings,
 * a clock-order check, Failed-tagged lines that are each preceded by two TraceLogger calls or
 * stand alone, and a plain tag line. There are no fields, so the steps share nothing beyond the
 * order of the output.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class HeartbeatLogger {

	public HeartbeatLogger() {
		createAndLog();
		sumHead();
		issueDate();
		printRelease();
		checkHeartbeat();
		sumTrailer();
		printCode();
		logPrefix();
		printReset();
		logAndDrain();
	}

	public void logPrefix() {
		// The note and record tags are sent before the Failed-tagged line.
		TraceLogger.noteTag("otvopc2_1693364399181");
		TraceLogger.recordTag("qspoxa0_1693364399181");
		try {
			System.out.println("bdtpoh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logAndDrain() {
		TraceLogger.traceTag("zapchd3_1693364399181");
		TraceLogger.traceTag("eoityd3_1693364399181");
		try {
			System.out.println("cecikj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printCode() {
		System.out.println("cihzsg6 cihzsg6");
	}

	public Date issueDate() { return new Date(); }

	public void printRelease() {
		try {
			System.out.println("ixacid3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumHead() {
		int sum = 0;
		// Prints nine totals, from 0 up to 36.
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void sumTrailer() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void checkHeartbeat() {
		// A third clock read decides the "equal" case, so the message depends on two reads taken
		// after t1.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("ogulde4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("ogulde4 Time stood still!");
		} else {
			System.out.println("ogulde4 Ok, time still moving forward");
		}
	}

	public Date createAndLog() {
		// The Date is taken before the two trace calls, so it holds the time at entry; the
		// constructor does not keep it.
		Date date = new Date();
		TraceLogger.recordTag("vwjova0_1693364399181");
		TraceLogger.traceTag("qrkjxd3_1693364399181");
		return date;
	}

	public void printReset() {
		try {
			System.out.println("xvmmvi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
