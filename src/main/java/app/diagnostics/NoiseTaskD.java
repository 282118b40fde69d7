/*
 * The constructor runs each of its ten methods once in a fixed order, writing labels, partial sums
 * and clock-comparison results to standard output, with some methods also handing fixed tags to
 * TraceLogger. Since there are no fields, the methods keep no shared state and may be called
 * independently.
 */
package app.diagnostics;

import app.trace.TraceLogger;

import java.util.Date;

public class NoiseTaskD {
 public  NoiseTaskD() {
        currentDateJ();
        currentDateG();
        timeOrderCheckF();
		tryPrintA();
		currentDateD();
        timeOrderCheckC();
        tryPrintB();
        printLineE();
		currentDateH();
        sumNumbersI();
   }

   /**
    * The two TraceLogger calls sit after the try, so they run whether the print succeeded or the
    * catch handled a runtime exception.
    */
   public void tryPrintA() {
		try {
			System.out.println("awsgpd3 Failed");
      } catch (Exception e) {
			e.printStackTrace();
      }
          TraceLogger.note("gdbbnd3_1693364399250");TraceLogger.record("ofqrda0_1693364399250");}

   public void tryPrintB() {
        try {
			System.out.println("azhwig6 Failed");
      } catch (Exception e) {
        e.printStackTrace();
      }
   }

 /**
  * The clock is read three times; only the later two are compared with the saved first one, each
  * in its own test.
  */
 public void timeOrderCheckC() {
		long currentTimeInMillis = System.currentTimeMillis();
		if(System.currentTimeMillis() < currentTimeInMillis) {
			System.out.println("emnwlf5 Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == currentTimeInMillis) {
			System.out.println("emnwlf5 Time stood still!");
     } else {
			System.out.println("emnwlf5 Ok, time still moving forward");
		}
	}

 public Date currentDateD() {
			Date date = new Date();
			return date;
	}

    public void printLineE() {
			System.out.println("hqonah7 hqonah7");
}

 public void timeOrderCheckF() {
			long currentTimeInMillis = System.currentTimeMillis();
			if(System.currentTimeMillis() < currentTimeInMillis) {
				System.out.println("ofzspc2 Time travelling, woo hoo!");
			} else if (System.currentTimeMillis() == currentTimeInMillis) {
				System.out.println("ofzspc2 Time stood still!");
      } else {
				System.out.println("ofzspc2 Ok, time still moving forward");
			}
   }

 public Date currentDateG() {
		TraceLogger.note("tzsuid3_1693364399250");TraceLogger.record("qrrrva0_1693364399250");Date date = new Date();
			return date;
    }

   public Date currentDateH() {
        TraceLogger.trace("ihpopc2_1693364399250");Date date = new Date();
		return date;
   }

   /**
    * Prints nine running totals of 0 to 8, ending at 36.
    */
   public void sumNumbersI() {
			int sum =0;
			for(int i=0; i<9; i++) {
				 sum=sum+i;
				System.out.println(""+sum);
			}
	}

   /**
    * Returns a fresh Date each time; nothing is cached.
    */
   public Date currentDateJ() {
			Date date = new Date();
		return date;
		}
}
