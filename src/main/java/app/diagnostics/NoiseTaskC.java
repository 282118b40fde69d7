/*
 * On construction, every one of the ten methods runs once in a fixed sequence, printing message
 * lines, running sums and outcomes of clock comparisons to standard output. Some methods first
 * pass fixed tags to TraceLogger. No fields exist, so the methods share no state and need no call
 * order.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskC {
	public NoiseTaskC() {
        tryPrintC();
        currentDateA();
        timeOrderCheckG();
        tryPrintI();
		timeOrderCheckH();
		timeOrderCheckD();
		currentDateF();
		sumNumbersE();
		sumNumbersJ();
		sumNumbersB();
    }

	/**
	 * Builds a new Date for the moment of construction, after both TraceLogger calls, so repeated
	 * calls yield distinct objects.
	 */
	public Date currentDateA() {
		TraceLogger.mark("wzswmb1_1693364399182");TraceLogger.mark("mhxqdb1_1693364399182");Date date = new Date();
        return date;
	}

    public void sumNumbersB() {
		int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

	/**
	 * The Failed text prints on the ordinary path, and the catch can only receive an unchecked
	 * exception, since println declares none.
	 */
	public void tryPrintC() {
		try {
			System.out.println("flqpma0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void timeOrderCheckD() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("gnspff5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("gnspff5 Time stood still!");
		} else {
			System.out.println("gnspff5 Ok, time still moving forward");
		}
	}

	/**
	 * The two TraceLogger calls come first, then partial sums of 0 to 8 print as 0, 1, 3, 6, 10,
	 * 15, 21, 28, 36.
	 */
	public void sumNumbersE() {
		TraceLogger.record("lczhpa0_1693364399182");TraceLogger.record("zqtbea0_1693364399182");int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

	public Date currentDateF() {
		Date date = new Date();
        return date;
	}

	public void timeOrderCheckG() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("puwlhc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("puwlhc2 Time stood still!");
		} else {
			System.out.println("puwlhc2 Ok, time still moving forward");
		}
	}

	/**
	 * After the tag call, the saved time is checked against fresh reads: a smaller second read
	 * picks the first message, a third read equal to it picks the second, and anything else falls
	 * to the last.
	 */
	public void timeOrderCheckH() {
        TraceLogger.note("bomfhd3_1693364399182");long currentTimeInMillis = System.currentTimeMillis();
        if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("rtxtbe4 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("rtxtbe4 Time stood still!");
		} else {
			System.out.println("rtxtbe4 Ok, time still moving forward");
		}
	}

	public void tryPrintI() {
		try {
			System.out.println("sdsudd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	public void sumNumbersJ() {
		int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}
}
