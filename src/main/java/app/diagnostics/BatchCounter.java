/*
 * Constructing the class runs ten console and trace steps in a fixed order, so each new instance
 * writes its whole output once. There are no fields, so the methods share no state and can also be
 * called alone in any order. The output mixes running-sum listings, clock-order checks, tagged
 * lines and calls into TraceLogger.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class BatchCounter {

	public BatchCounter() {
		logAndWarn();
		printAlarm();
		sumBatch();
		checkDelay();
		sumAndAudit();
		sumRound();
		stampAndRecord();
		checkElapsed();
		sumLevel();
		sumFinal();
	}

	/**
	 * Prints the running total of 0 through 8, one value per line: 0, 1, 3, 6, 10, 15, 21, 28, 36,
	 * which is nine lines ending at 36.
	 */
	public void sumBatch() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void logAndWarn() {
		TraceLogger.markTag("bmimzb1_1693364399242");
		// The tagged line is printed on the normal path; the catch only reports an exception
		// thrown by the print itself.
		try {
			System.out.println("erggfa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printAlarm() {
		try {
			System.out.println("ftowob1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumRound() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void checkElapsed() {
		// Each branch test reads the clock again. With t1 = 1000, reading 1000 and then 1001 means
		// neither "earlier" nor "equal" holds, so the forward message prints.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("hkffoh7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("hkffoh7 Time stood still!");
		} else {
			System.out.println("hkffoh7 Ok, time still moving forward");
		}
	}

	public void checkDelay() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("hzhbvd3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("hzhbvd3 Time stood still!");
		} else {
			System.out.println("hzhbvd3 Ok, time still moving forward");
		}
	}

	public void sumLevel() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public Date stampAndRecord() {
		// The Date is taken before both trace calls, so it holds the time the method started; the
		// constructor does not keep it.
		Date date = new Date();
		TraceLogger.traceTag("pitaid3_1693364399242");
		TraceLogger.traceTag("gjxnrd3_1693364399242");
		return date;
	}

	public void sumAndAudit() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		TraceLogger.markTag("zrarbb1_1693364399242");
		TraceLogger.recordTag("mlzesa0_1693364399242");
	}

	public void sumFinal() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

}
