/*
 * Constructing an instance calls each of the ten methods once in a fixed order: two print plain
 * labels, two print Failed-tagged lines, two report clock comparisons, and four create a Date.
 * Some steps also send fixed tags to TraceLogger first. No fields exist, so the methods share no
 * state.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskE {
 public  NoiseTaskE() {
	      printLineH();
        currentDateF();
        timeOrderCheckD();
        timeOrderCheckG();
		tryPrintC();
      currentDateI();
      tryPrintJ();
		currentDateB();
      currentDateE();
      printLineA();
    }

    public void printLineA() {
      System.out.println("awwayj9 awwayj9");
}

 public Date currentDateB() {
		Date date = new Date();
			return date;
   }

 /**
  * The Failed text is printed on the usual path, and the catch can only receive an unchecked
  * exception, because println declares no checked one.
  */
 public void tryPrintC() {
      try {
			System.out.println("ljejre4 Failed");
      } catch (Exception e) {
           e.printStackTrace();
         }
    }

 /**
  * A later read that is smaller prints the first message, a third read equal to the saved value
  * prints the second, and otherwise the last prints.
  */
 public void timeOrderCheckD() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("oybxyc2 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("oybxyc2 Time stood still!");
      } else {
				System.out.println("oybxyc2 Ok, time still moving forward");
			}
	}

 public Date currentDateE() {
        TraceLogger.mark("qvfrlb1_1693364399181");Date date = new Date();
			return date;
    }

 /**
  * Both tag calls run before the Date is built, so the returned time follows them.
  */
 public Date currentDateF() {
        TraceLogger.record("zwrcia0_1693364399181");TraceLogger.note("owstwd3_1693364399181");Date date = new Date();
			return date;
	}

 public void timeOrderCheckG() {
			long currentTimeInMillis = System.currentTimeMillis();
			if(System.currentTimeMillis() < currentTimeInMillis) {
				System.out.println("qzpuwd3 Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == currentTimeInMillis) {
				System.out.println("qzpuwd3 Time stood still!");
     } else {
				System.out.println("qzpuwd3 Ok, time still moving forward");
			}
  }

 public void printLineH() {
      TraceLogger.note("dsqedd3_1693364399181");System.out.println("tymmga0 tymmga0");
   }

   public Date currentDateI() {
      Date date = new Date();
		return date;
   }

   public void tryPrintJ() {
      try {
			System.out.println("ysuzvg6 Failed");
      } catch (Exception e) {
           e.printStackTrace();
        }
    }
}
