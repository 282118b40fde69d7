/*
 * Runs three wall-clock order checks, three fixed echo labels, one failure line and three Date
 * creations from its constructor, passing fixed labels to TraceLogger.note around some of them. No
 * fields exist, and the constructor's order sets the output order, so labels four and five print
 * before label three.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class EchoLabelProbe {
	public EchoLabelProbe() {
		checkClockAndNotify();
		checkClockOrder();
		sampleTimestamp();
		printEchoLabelFour();
		printEchoLabelFive();
		checkClockAndNotifyTwice();
		logErrorQuietly();
		currentTimestamp();
		notifyAroundTimestamp();
		printEchoLabelThree();
	}
	
	/**
	 * The note is issued only after one of the three lines has printed.
	 */
	public void checkClockAndNotify() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("bjzrea0 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("bjzrea0 Time stood still!");
		} else {
			System.out.println("bjzrea0 Ok, time still moving forward");
		}
		
		TraceLogger.note("aprdkb1_1693364399248");
	}
	
	public void printEchoLabelThree() {
		System.out.println("divinj9 divinj9");
	}
	
	/**
	 * Notes the same label before the first clock reading and again after the printed line, so the
	 * two notes bracket the whole check.
	 */
	public void checkClockAndNotifyTwice() {
		TraceLogger.note("qywhzb1_1693364399248");

		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("wkqbff5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("wkqbff5 Time stood still!");
		} else {
			System.out.println("wkqbff5 Ok, time still moving forward");
		}
		
		TraceLogger.note("qywhzb1_1693364399248");
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	/**
	 * With readings 500 then 499, the backward line prints at once and no third read is taken.
	 * With 500, 500, 500, the still line prints.
	 */
	public void checkClockOrder() {
		long t1 = System.currentTimeMillis();
		if (System.currentTimeMillis() < t1) {
			System.out.println("myconb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == t1){
			System.out.println("myconb1 Time stood still!");
		} else {
			System.out.println("myconb1 Ok, time still moving forward");
		}
	}
	
	public void logErrorQuietly() {
		try {
			System.out.println("vnhxrg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void printEchoLabelFour() {
		System.out.println("slnfbd3 slnfbd3");
	}
	
	public void printEchoLabelFive() {
		System.out.println("ykcxje4 ykcxje4");
	}
	
	/**
	 * The Date is built between the two identical note calls. It is returned, though the
	 * constructor ignores it.
	 */
	public Date notifyAroundTimestamp() {
		TraceLogger.note("musppb1_1693364399248");

		Date timestamp = new Date();
		TraceLogger.note("musppb1_1693364399248");

		return timestamp;
	}
	
	public Date sampleTimestamp() {
		return new Date();
	}

}
