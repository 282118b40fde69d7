/*
 * Prints four fixed echo labels, three wall-clock order results, one failure line and two
 * running-sum loops from its constructor. Fixed labels are passed to TraceLogger note, mark and
 * tag in three methods. No state is shared, so the constructor's order sets the output order,
 * ending with the totals 0 through 36.
 */
package app.diagnostics;

import app.trace.TraceLogger;

public class MixedTimingProbe {
	public MixedTimingProbe() {
		printEchoLabelSix();
		printEchoLabelSeven();
		checkClockAndNotifyDelayed();
		checkClockRepeat();
		logFailureAndNotify();
		checkClockDrift();
		printCumulativeTotals();
		echoAndNotifyLabel();
		printEchoLabelEight();
		printRunningSum();
	}
	
	public void printEchoLabelSix() {
		System.out.println("chwxea0 chwxea0");
	}
	
	public void printEchoLabelSeven() {
		System.out.println("shzelb1 shzelb1");
	}
	
	/**
	 * Nothing here pauses between the readings; the note call follows whichever line was printed.
	 */
	public void checkClockAndNotifyDelayed() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("knnxzc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("knnxzc2 Time stood still!");
		} else {
			System.out.println("knnxzc2 Ok, time still moving forward");
		}
		
		TraceLogger.note("otspgb1_1693364399208");
	}
	
	/**
	 * The mark and note both run before the try, so they are issued even if the print throws and
	 * the catch handles it.
	 */
	public void logFailureAndNotify() {
		TraceLogger.mark("tjzysa0_1693364399208");

		TraceLogger.note("dshltb1_1693364399208");

		try {
			System.out.println("coowae4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void printEchoLabelEight() {
		System.out.println("vsihki8 vsihki8");
	}
	
	/**
	 * Last step of the constructor, so its final total, 36, is the last output line.
	 */
	public void printRunningSum() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
	/**
	 * Prints the echo line first, then tags.
	 */
	public void echoAndNotifyLabel() {
		System.out.println("bqidbh7 bqidbh7");
		TraceLogger.tag("pbevmd3_1693364399208");
	}
	
	/**
	 * With t1 = 2000, a second read of 2001 and a third of 2001, neither test holds and the
	 * forward line prints.
	 */
	public void checkClockDrift() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("vgdhff5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("vgdhff5 Time stood still!");
		} else {
			System.out.println("vgdhff5 Ok, time still moving forward");
		}
	}
	
	public void checkClockRepeat() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("gzwmqd3 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("gzwmqd3 Time stood still!");
		} else {
			System.out.println("gzwmqd3 Ok, time still moving forward");
		}
	}
	
	public void printCumulativeTotals() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println("" + sum);
		}
	}
	
}
