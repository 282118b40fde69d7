/*
 * Prints five fixed failure lines and three fixed echo labels, builds two Dates, and passes fixed
 * labels to TraceLogger mark and tag in three methods. Everything runs from the constructor in a
 * set order, with no shared state.
 */
package app.diagnostics;

import app.trace.TraceLogger;
import java.util.Date;

public class FailurePrintProbe {
	public FailurePrintProbe() {
		logStartupFailure();
		printEchoLabelOne();
		logRetryFailure();
		logTimeoutFailure();
		sampleTimestampNotified();
		notifyAndEchoLabel();
		logFailureQuietly();
		echoAndNotifyLabel();
		logShutdownFailure();
		currentTimestamp();
	}
	
	public void printEchoLabelOne() {
		System.out.println("geybzb1 geybzb1");
	}
	
	public void logFailureQuietly() {
		try {
			System.out.println("jmztsg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The text is printed on every call; no condition is tested first.
	 */
	public void logStartupFailure() {
		try {
			System.out.println("nmbtfa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void logShutdownFailure() {
		try {
			System.out.println("tqjfzi8 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The Date is taken before the mark call, so the returned time precedes it.
	 */
	public Date sampleTimestampNotified() {
		Date timestamp = new Date();
		TraceLogger.mark("htroia0_1693364399186");
		return timestamp;
	}
	
	public Date currentTimestamp() {
		return new Date();
	}
	
	public void logRetryFailure() {
		try {
			System.out.println("uvlkkc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void logTimeoutFailure() {
		try {
			System.out.println("vzijjd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Both TraceLogger calls precede the echo line, whereas echoAndNotifyLabel prints first and
	 * marks afterward.
	 */
	public void notifyAndEchoLabel() {
		TraceLogger.mark("eoufha0_1693364399186");

		TraceLogger.tag("ewcmcd3_1693364399186");

		System.out.println("jwuzbf5 jwuzbf5");
	}
	
	public void echoAndNotifyLabel() {
		System.out.println("xxziuh7 xxziuh7");
		TraceLogger.mark("pjtlua0_1693364399186");
	}
}
