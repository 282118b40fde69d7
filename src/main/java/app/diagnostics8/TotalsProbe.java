/*
 * Prints two running-total tables followed by trace entries, a clock comparison, a third table,
 * three failure lines, and creates timestamps, all from the constructor in a fixed order. Nothing
 * is shared between methods. The Date results are discarded by the constructor.
 */
package app.diagnostics8;

import app.trace.TraceLogger;
import java.util.Date;

public class TotalsProbe {
	/**
	 * The call order determines where the trace markers land relative to each table's nine printed
	 * lines.
	 */
	public TotalsProbe() {

		printTotalsWithMark();
		printTotalsThenMark();
		checkClockOrder();
		printRunningSums();

		reportFailureNotice();
		reportFailure();
		logFailure();
		newTimestamp();

		currentDate();
		timestampBetweenMarkers();

	}

	public void printTotalsThenMark() {
		int runningTotal = 0;
		// Prints cumulative totals 0, 1, 3 up to 36, then logs one trace entry after the last
		// line.
		for (int counter = 0; counter < 9; counter++) {
			runningTotal += counter;
			System.out.println(""+runningTotal);
		}
		TraceLogger.trace("vwdica0_1693364399415");
	}

	public void reportFailure() {
		try {
			System.out.println("cbdltf5 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkClockOrder() {
		// A third read is used for the equality test. Start 100 with reads of 100 and 101 prints
		// moving forward, not stood still.
		long timestamp = System.currentTimeMillis();
		if (System.currentTimeMillis() < timestamp) {
			System.out.println("egfttc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == timestamp) {
			System.out.println("egfttc2 Time stood still!");
		} else {
			System.out.println("egfttc2 Ok, time still moving forward");
		}
	}

	public void reportFailureNotice() {
		// A caught exception only prints its stack trace, and the method returns normally.
		try {
			System.out.println("lnhcee4 Failed");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public Date currentDate() {
		return new Date();
	}

	public void printTotalsWithMark() {
		int running = 0;
		for (int idx = 0; idx < 9; idx++) {
			running += idx;
			System.out.println(""+running);
		}
		TraceLogger.trace("qlgwaa0_1693364399415");
	}

	public Date newTimestamp() {
		return new Date();
	}

	public void printRunningSums() {
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += i;
			System.out.println(""+sum);
		}
	}

	public void logFailure() {
		try {
			System.out.println("wscqgg6 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public Date timestampBetweenMarkers() {
		// The same trace marker is logged before and after the Date is created, so its time falls
		// between the two entries.
		TraceLogger.trace("xjamba0_1693364399415");
		Date current = new Date();
		TraceLogger.trace("xjamba0_1693364399415");
		return current;
	}
}
