/*
 * An instance prints, in constructor order, a Date creation, five clock-order checks, two
 * Failed-tagged lines, and several TraceLogger tag calls placed before, after or around printed
 * lines. The Date creations come first and ninth, so they bracket most of the sequence, but
 * nothing compares them. There are no fields, so methods can be reordered or called alone without
 * shared effects.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class FrameMonitor {

	public FrameMonitor() {
		startStamp();
		checkSlot();
		printSentinel();
		logAroundCheck();
		printAndFlush();
		logAndNotify();
		checkFrame();
		checkInterval();
		endStamp();
		checkWindow();
	}

	public void checkFrame() {
		// t1 is compared with two later clock reads. With t1 = 500, reads of 500 and then 500
		// print the "stood still" message, while 500 and then 501 print the forward message.
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("bareeg6 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("bareeg6 Time stood still!");
		} else {
			System.out.println("bareeg6 Ok, time still moving forward");
		}
	}

	public void checkSlot() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("bnoksb1 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("bnoksb1 Time stood still!");
		} else {
			System.out.println("bnoksb1 Ok, time still moving forward");
		}
	}

	public void logAndNotify() {
		// Both tags are sent before the Failed-tagged line is printed.
		TraceLogger.recordTag("avirha0_1693364399252");
		TraceLogger.markTag("pqkpeb1_1693364399252");
		try {
			System.out.println("btcipf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkWindow() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("cgnwfj9 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("cgnwfj9 Time stood still!");
		} else {
			System.out.println("cgnwfj9 Ok, time still moving forward");
		}
	}

	public void logAroundCheck() {
		// The same tag is marked before and after the clock check, so the check's message sits
		// between two identical marks.
		TraceLogger.markTag("bvydnb1_1693364399252");
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("cocuhd3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("cocuhd3 Time stood still!");
		} else {
			System.out.println("cocuhd3 Ok, time still moving forward");
		}
		TraceLogger.markTag("bvydnb1_1693364399252");
	}

	public void checkInterval() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("iwjjmh7 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("iwjjmh7 Time stood still!");
		} else {
			System.out.println("iwjjmh7 Ok, time still moving forward");
		}
	}

	/**
	 * startStamp is the first constructor step and endStamp the ninth; each returns a fresh Date,
	 * and the constructor keeps neither, so no elapsed time is computed.
	 */
	public Date startStamp() { return new Date(); }

	public Date endStamp() { return new Date(); }

	public void printSentinel() {
		try {
			System.out.println("oqlvec2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printAndFlush() {
		try {
			System.out.println("tkbcde4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both tags follow the printed line whether or not the catch ran.
		TraceLogger.traceTag("hvgsod3_1693364399252");
		TraceLogger.markTag("wnqpbb1_1693364399252");
	}

}
