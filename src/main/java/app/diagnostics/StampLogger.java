/*
 * Constructing the class prints four running-sum listings, two with tags sent before the totals
 * and two with tags sent after them, two Failed-tagged lines and two plain tag lines. It also
 * creates two Dates and keeps neither. No state is shared, so the order of the steps only affects
 * the output order.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class StampLogger {

	public StampLogger() {
		sumWithLogs();
		printCaution();
		sumAndFlag();
		printCheckpoint();
		lastStamp();
		printSignal();
		sumAndTrack();
		printBeacon();
		currentDate();
		sumQuietly();
	}

	public Date currentDate() { return new Date(); }

	public void sumWithLogs() {
		// Both tags go out before the first total is printed.
		TraceLogger.noteTag("azrkkc2_1693364399194");
		TraceLogger.markTag("jofryb1_1693364399194");
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public void sumAndFlag() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		// The trace tag follows the last total, 36.
		TraceLogger.traceTag("qurhwd3_1693364399194");
	}

	public void printCaution() {
		try {
			System.out.println("hiaueb1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void printCheckpoint() {
		try {
			System.out.println("lcrmkd3 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumAndTrack() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
		// Two marks follow the full nine-line listing.
		TraceLogger.markTag("acayeb1_1693364399194");
		TraceLogger.markTag("cyhxrb1_1693364399194");
	}

	public void sumQuietly() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public Date lastStamp() { return new Date(); }

	public void printBeacon() {
		System.out.println("udqtbh7 udqtbh7");
	}

	public void printSignal() {
		System.out.println("upvytf5 upvytf5");
	}

}
