/*
 * Creating an instance runs each of the ten methods once in a fixed order, writing Failed-tagged
 * lines, labels, running sums and two clock comparisons to standard output, and building one Date.
 * A few methods also pass fixed tags to TraceLogger before or after their work. No fields exist,
 * so the methods share nothing and can be called alone.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskG {
 public  NoiseTaskG() {
	tryPrintB();
	tryPrintA();
	tryPrintF();
	tryPrintC();
	printLineE();
	currentDateI();
	sumNumbersD();
	printLineJ();
	timeOrderCheckG();
  timeOrderCheckH();

}

 /**
  * A second read below the saved millisecond picks the first message, a third read equal to it
  * picks the second, and any other result prints the last.
  */
 public void timeOrderCheckH() {
   long currentTimeInMillis = System.currentTimeMillis();
   if(System.currentTimeMillis() < currentTimeInMillis) {
    System.out.println("nvubjj9 Time travelling, woo hoo!");
   } else if (System.currentTimeMillis() == currentTimeInMillis) {
    System.out.println("nvubjj9 Time stood still!");
   } else {
    System.out.println("nvubjj9 Ok, time still moving forward");
   }
 }
    /**
     * The tag calls run first, then the print, and the catch can only get an unchecked exception.
     */
    public void tryPrintA() {
      TraceLogger.record("qgzgha0_1693364399185");TraceLogger.note("dlurod3_1693364399185");try {
			System.out.println("gfiobb1 Failed");
      } catch (Exception e) {
					e.printStackTrace();
         }
}

    public void tryPrintB() {
			try {
			System.out.println("gkvofa0 Failed");
			} catch (Exception e) {
					e.printStackTrace();
       }
}

 public void tryPrintC() {
			try {
			System.out.println("gtemud3 Failed");
      } catch (Exception e) {
           e.printStackTrace();
     }
}

 /**
  * Prints the partial sums of 0 to 8, ending at 36, then sends two tags to TraceLogger after the
  * loop.
  */
 public void sumNumbersD() {
		int sum =0;
		for(int i=0; i<9; i++) {
	     sum=sum+i;
	     System.out.println(""+sum);
	    }
    TraceLogger.trace("upiqic2_1693364399185");TraceLogger.record("fnidia0_1693364399185");}

 public void printLineE() {
     System.out.println("kmxhoe4 kmxhoe4");
 }

    public void tryPrintF() {
			try {
			System.out.println("lzbfvc2 Failed");
      } catch (Exception e) {
					e.printStackTrace();
       }
   }

 /**
  * The TraceLogger calls follow the whole if chain, so they run whichever message was printed.
  */
 public void timeOrderCheckG() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("nrjzbi8 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("nrjzbi8 Time stood still!");
     } else {
			System.out.println("nrjzbi8 Ok, time still moving forward");
     }
     TraceLogger.mark("ufkxpb1_1693364399185");TraceLogger.mark("xtuyab1_1693364399185");}

    public Date currentDateI() {
          Date date = new Date();
          return date;
   }

    public void printLineJ() {
      System.out.println("sxaeeh7 sxaeeh7");
    }
}
