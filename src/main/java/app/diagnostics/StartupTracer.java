/*
 * Each new instance runs a clock-order check that records tags afterwards, creates two Dates one
 * after the other and discards both, and runs two plain clock checks. It then prints Failed-tagged
 * lines, one followed by two record tags, and a clock check preceded by tags, then finishes with a
 * running-sum listing. There are no fields, so the steps are independent apart from the order of
 * the output.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class StartupTracer {

	public StartupTracer() {
		checkAndLog();
		nowStamp();
		currentStamp();
		checkLatency();
		checkTicks();
		printOverflow();
		printQueued();
		printAndAudit();
		logAndCheck();
		sumChunk();
	}

	public void printOverflow() {
		try {
			System.out.println("axjmmf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date currentStamp() { return new Date(); }

	public void logAndCheck() {
		// Both tags are sent before t1 is read, so any time spent in those calls falls outside the
		// comparison.
		TraceLogger.noteTag("jgwgpc2_1693364399241");
		TraceLogger.recordTag("crzmta0_1693364399241");
		long t1 = System.currentTimeMillis();
		// The clock is read again for each test. With t1 = 3000, reading 2999 (for example after a
		// clock adjustment) prints the first message, and reading 3000 and then 3000 prints the
		// second.
		if(System.currentTimeMillis() < t1) {
			System.out.println("ckcyri8 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("ckcyri8 Time stood still!");
		} else {
			System.out.println("ckcyri8 Ok, time still moving forward");
		}
	}

	public void checkTicks() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("heuboe4 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("heuboe4 Time stood still!");
		} else {
			System.out.println("heuboe4 Ok, time still moving forward");
		}
	}

	public void printAndAudit() {
		try {
			System.out.println("krdzzh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Both record tags follow the Failed-tagged line.
		TraceLogger.recordTag("xrwnva0_1693364399241");
		TraceLogger.recordTag("lanzma0_1693364399241");
	}

	public void checkLatency() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("oqovbd3 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("oqovbd3 Time stood still!");
		} else {
			System.out.println("oqovbd3 Ok, time still moving forward");
		}
	}

	public void printQueued() {
		try {
			System.out.println("spyvqg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkAndLog() {
		long t1 = System.currentTimeMillis();
		if(System.currentTimeMillis() < t1) {
			System.out.println("ulgwra0 Time travelling, woo hoo!");
		} else if(System.currentTimeMillis() == t1) {
			System.out.println("ulgwra0 Time stood still!");
		} else {
			System.out.println("ulgwra0 Ok, time still moving forward");
		}
		// The tags come after whichever clock message printed.
		TraceLogger.markTag("lreezb1_1693364399241");
		TraceLogger.recordTag("jfpsaa0_1693364399241");
	}

	public void sumChunk() {
		// Nine lines: 0, 1, 3, 6, 10, 15, 21, 28, 36.
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println( sum + "" );
		}
	}

	public Date nowStamp() { return new Date(); }

}
