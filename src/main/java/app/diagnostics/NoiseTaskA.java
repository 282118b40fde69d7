/*
 * Running the constructor calls each of the ten methods once in a fixed order, writing labelled
 * lines, running sums and clock-comparison messages to standard output, while a few methods also
 * pass fixed tags to TraceLogger. With no fields, the methods share no state and can also be
 * called singly in any order.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskA {
	public NoiseTaskA() {
        tryPrintI();
		printLineB();
		tryPrintH();
        sumNumbersG();
        printLineA();
		printLineD();
		printLineE();
		sumNumbers();
        timeOrderCheckJ();
		currentDate();
	}

	public void printLineA() {
        TraceLogger.trace("rpgtac2_1693364399221");System.out.println("fnpete4 fnpete4");
	}

    public void printLineB() {
		System.out.println("gcsgkb1 gcsgkb1");
    }

	public Date currentDate() {
		Date date = new Date();
		return date;
	}

	public void printLineD() {
		System.out.println("mvpnmf5 mvpnmf5");
	}

 public void printLineE() {
		System.out.println("okswtg6 okswtg6");
	}

    /**
     * Prints the running total after adding each i from 0 to 8, giving 0, 1, 3, 6, 10, 15, 21, 28
     * and 36.
     */
    public void sumNumbers() {
		int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

	public void sumNumbersG() {
    TraceLogger.mark("ytfgwb1_1693364399221");int sum =0;
		for(int i=0; i<9; i++) {
			sum=sum+i;
			System.out.println(""+sum);
		}
	}

    public void tryPrintH() {
      TraceLogger.note("oyuaxd3_1693364399221");try {
			System.out.println("qvwlec2 Failed");
      } catch (Exception e) {
          e.printStackTrace();
         }
	}

    public void tryPrintI() {
        try {
			System.out.println("tezkda0 Failed");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Each test reads the clock again, so the message chosen depends on those later reads compared
     * with the saved value.
     */
    public void timeOrderCheckJ() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("ygemai8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("ygemai8 Time stood still!");
		} else {
			System.out.println("ygemai8 Ok, time still moving forward");
		}
	}
}
