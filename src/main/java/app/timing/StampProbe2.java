/*
 * Construction runs ten steps in a fixed order with no shared state. Four steps print the running
 * sums 0 through 36, two print tagged "Failed" notices, and one prints a banner. Three steps
 * create a java.util.Date that the constructor ignores. Some steps pass fixed strings to
 * TraceLogger.
 */
package app.timing;

import app.trace.TraceLogger;

public class StampProbe2 {

	public StampProbe2() {
		printFailureNotice();
		signalAndRunningSum();
		currentDate();
		printRunningTotal();
		signalAroundFailure();
		printBannerLine();
		currentTimestamp();
		printRunningSumSteps();
		printRunningSumPass();
		signalAndStamp();
	}

	public java.util.Date signalAndStamp() {
		TraceLogger.note("dzhoab1_1693364399324");
		TraceLogger.record("uhbudd3_1693364399324");
		// The Date is built after the two trace calls, so its time is no earlier than theirs.
		java.util.Date timecheck = new java.util.Date();
		return timecheck;
	}

	public java.util.Date currentDate() {
		java.util.Date myDate = new java.util.Date();
		return myDate;
	}

	public java.util.Date currentTimestamp() {
		java.util.Date timecheck = new java.util.Date();
		return timecheck;
	}

	public void printBannerLine() {
		System.out.println("oebwuf5 oebwuf5");
	}

	public void printRunningSumSteps() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printRunningSumPass() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printFailureNotice() {
		try {
			System.out.println("duspma0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void signalAroundFailure() {
		TraceLogger.trace("coxfaa0_1693364399324");
		try {
			System.out.println("tnrwde4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The same string is traced again after the try/catch, and this runs even when the catch
		// handled an exception.
		TraceLogger.trace("coxfaa0_1693364399324");
	}

	public void signalAndRunningSum() {
		TraceLogger.trace("dzrafa0_1693364399324");
		int i;
		int sum = 0;
		// The trace call comes before the loop, which prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

	public void printRunningTotal() {
		int i;
		int sum = 0;
		for (i = 0; i < 9; i++)
		{
			sum += i;
			System.out.println(sum + "");
		}
	}

}
