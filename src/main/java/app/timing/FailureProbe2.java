/*
 * Constructing the object runs ten steps in a fixed order, writing tagged lines to standard output
 * and passing fixed strings to TraceLogger. No state is kept between steps. Four methods print a
 * tagged "Failed" line inside a try/catch. Three methods compare successive
 * System.currentTimeMillis readings and print one of three messages, and one method prints running
 * sums.
 */
package app.timing;

import app.trace.TraceLogger;

public class FailureProbe2 {
    public FailureProbe2() {
        printErrorNotice();
        checkClockTicks();
        signalAndPrintFailure();
        printRunningSumSteps();
        printFaultNotice();
        printAckLine();
        printSignalBanner();
        printFailureNotice();
        checkClockOrder();
        checkClockAndSignal();
    }

    public void printAckLine() {
        System.out.println("bxkpkf5 bxkpkf5");
    }

    public void printRunningSumSteps() {
        int i;
        int sum = 0;
        // With i from 0 to 8, the sums printed are 0, 1, 3, 6, 10, 15, 21, 28 and 36.
        for (i = 0; i < 9; i++)
        {
            sum += i;
            System.out.println(sum + "");
        }
    }

	public void printFailureNotice() {
		// PrintStream records write errors internally instead of throwing, so this catch fires
		// only for an unchecked exception from println. It then prints that exception's stack
		// trace to standard error.
		try {
			System.out.println("jlvnjh7 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void printFaultNotice() {
		try {
			System.out.println("vzjcje4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void printSignalBanner() {
		TraceLogger.record("nqwpjd3_1693364399282");
		System.out.println("inztmg6 inztmg6");
	}

	public void printErrorNotice() {
		try {
			System.out.println("umjnga0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void signalAndPrintFailure() {
		TraceLogger.trace("vnbsna0_1693364399282");
		try {
			System.out.println("tlrebc2 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void checkClockAndSignal() {
		// The mark call runs before compareTime is taken, so its cost does not count toward the
		// gap between the readings compared below.
		TraceLogger.mark("kltqqc2_1693364399282");
		final long compareTime = System.currentTimeMillis();
		// The if and the else-if each read the clock again. "Stood still" means the third reading
		// fell in the same millisecond as the first, and the else branch means it came later.
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("bxkqgj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("bxkqgj9 Time stood still!");
		} else {
			System.out.println("bxkqgj9 Ok, time still moving forward");
		}
	}

	public void checkClockTicks() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("hjfulb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("hjfulb1 Time stood still!");
		} else {
			System.out.println("hjfulb1 Ok, time still moving forward");
		}
	}

	public void checkClockOrder() {
		final long compareTime = System.currentTimeMillis();
		if (System.currentTimeMillis() < compareTime) {
			System.out.println("xeoedi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == compareTime) {
			System.out.println("xeoedi8 Time stood still!");
		} else {
			System.out.println("xeoedi8 Ok, time still moving forward");
		}
	}

}
