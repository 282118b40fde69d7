/*
 * The constructor runs all ten methods once in a set order, printing labels, Failed-tagged lines,
 * running sums and a clock comparison, and creating one Date. Several steps also pass fixed tags
 * to TraceLogger. With no fields, the methods depend on no shared state or call order.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskF {
 public  NoiseTaskF() {
    tryPrintB();
	  sumNumbersG();
    printLineA();
	  printLineI();
	  tryPrintJ();
    printLineH();
    timeOrderCheckC();
	  tryPrintF();
    sumNumbersE();
	  currentDateD();
 }

    public void printLineA() {
        System.out.println("fziiwc2 fziiwc2");
  }

    public void tryPrintB() {
        try {
			System.out.println("lmfppa0 Failed");
      } catch (Exception e) {
            e.printStackTrace();
           }
  }

 /**
  * Each test takes a fresh clock reading, so the outcome depends on two separate later reads
  * against the saved one.
  */
 public void timeOrderCheckC() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("qvevlg6 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("qvevlg6 Time stood still!");
     } else {
			System.out.println("qvevlg6 Ok, time still moving forward");
		}
	}

 public Date currentDateD() {
			Date date = new Date();
			return date;
	}

 /**
  * Prints sums 0, 1, 3, 6, 10, 15, 21, 28, 36 for i from 0 to 8, then makes one TraceLogger call
  * after the loop.
  */
 public void sumNumbersE() {
			int sum =0;
			for(int i=0; i<9; i++) {
					sum=sum+i;
					System.out.println(""+sum);
				}
        TraceLogger.note("aqxrbd3_1693364399176");}

    /**
     * Two tags go to TraceLogger before the print, and the catch handles only unchecked
     * exceptions, since println declares none.
     */
    public void tryPrintF() {
        TraceLogger.note("tsfzcd3_1693364399176");TraceLogger.note("hwmqod3_1693364399176");try {
					System.out.println("ulbtbh7 Failed");
     } catch (Exception e) {
					e.printStackTrace();
      }
   }

 public void sumNumbersG() {
		TraceLogger.record("kjwmba0_1693364399176");TraceLogger.mark("mfmaab1_1693364399176");int sum =0;
		for(int i=0; i<9; i++) {
		   sum=sum+i;
		   System.out.println(""+sum);
		}
 }

 public void printLineH() {
    System.out.println("wtwkjf5 wtwkjf5");
 }

    public void printLineI() {
      System.out.println("xkbtfd3 xkbtfd3");
 }

    public void tryPrintJ() {
          try {
					System.out.println("xuside4 Failed");
      } catch (Exception e) {
            e.printStackTrace();
           }
    }
}
