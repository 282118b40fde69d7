/*
 * The constructor runs each of the ten methods once, in the listed order, which fixes the order of
 * standard output lines and app.trace.TraceLogger calls. No fields exist, so the methods share
 * nothing. They print failure lines, sums and a banner, build Date objects, and send literal id
 * strings to the logger.
 */
package app.diagnostics;

import java.util.Date;

public class ProbeThree {

	public ProbeThree() {
		reportFailure();
		reportFailureWithMarkers();
		stampAndRecord();
		sumRunning();
		currentDate();
		printBanner();
		sumFinal();
		sumSequence();
		currentStamp();
		reportFailureLogged();
	}

	public void sumSequence() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void reportFailureLogged() {
		try {
			System.out.println("dmkepj9 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Two emit calls with different ids follow the try block, so they run whether or not the
		// print threw.
		app.trace.TraceLogger.emit("abihuc2_1693364399178");
		app.trace.TraceLogger.emit("lfmvfc2_1693364399178");
	}

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public Date stampAndRecord() {
		Date date = new Date();
		app.trace.TraceLogger.emit("qchcqc2_1693364399178");
		app.trace.TraceLogger.mark("vvcria0_1693364399178");
		return date;
	}

	public void printBanner() {
		System.out.println("emutbf5 emutbf5");
	}

	public Date currentStamp() {
		Date date = new Date();
		return date;
	}

	public void reportFailure() {
		try {
			System.out.println("rwfloa0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void sumRunning() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void sumFinal() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum = sum + i;
			System.out.println(sum + "");
		}
	}

	public void reportFailureWithMarkers() {
		// The same id goes to track before and after the try block. The second call still runs if
		// the print throws, because the catch block does not rethrow.
		app.trace.TraceLogger.track("inlqyb1_1693364399178");
		try {
			System.out.println("xibnib1 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		app.trace.TraceLogger.track("inlqyb1_1693364399178");
	}
}
