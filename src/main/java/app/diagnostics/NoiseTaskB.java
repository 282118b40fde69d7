/*
 * The constructor invokes all ten methods once in a set order, printing tagged text, partial sums
 * and the result of comparing clock readings, and a few methods also send fixed tags to
 * TraceLogger. There are no fields, so no call depends on an earlier one and any method can be
 * called by itself.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskB {
	public NoiseTaskB() {
		currentDateH();
        timeOrderCheckG();
        sumNumbersD();
        printLineF();
        tryPrintE();
		sumNumbersJ();
        sumNumbersC();
		currentDateB();
        sumNumbersA();
		timeOrderCheckI();
	}

    /**
     * Adds 0 through 8 in turn and prints each partial sum, so nine lines run from 0 up to 36.
     */
    public void sumNumbersA() {
		int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

	public Date currentDateB() {
		Date date = new Date();
        TraceLogger.trace("rezpnc2_1693364399241");TraceLogger.trace("hwbcqc2_1693364399241");return date;
	}

    public void sumNumbersC() {
		int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

    public void sumNumbersD() {
		TraceLogger.mark("ylufkb1_1693364399241");TraceLogger.note("lxordd3_1693364399241");int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

    /**
     * The text with Failed is printed on the normal path, and the catch can only see a runtime
     * exception because println declares no checked exceptions. The TraceLogger calls after the
     * try run whether or not the catch ran.
     */
    public void tryPrintE() {
		try {
			System.out.println("vxhske4 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
        TraceLogger.mark("bdkdhb1_1693364399241");TraceLogger.mark("rsxsfb1_1693364399241");}

	public void printLineF() {
        System.out.println("wskaed3 wskaed3");
	}

	/**
	 * The saved reading is compared with two later reads: the first message needs the next read to
	 * be smaller, and the second needs the third read to fall in the same millisecond.
	 */
	public void timeOrderCheckG() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("xfkisb1 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("xfkisb1 Time stood still!");
		} else {
			System.out.println("xfkisb1 Ok, time still moving forward");
		}
	}

	public Date currentDateH() {
		Date date = new Date();
        return date;
	}

	public void timeOrderCheckI() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("ywqsfj9 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("ywqsfj9 Time stood still!");
		} else {
			System.out.println("ywqsfj9 Ok, time still moving forward");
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
