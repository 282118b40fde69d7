/*
 * Prints console lines, running totals and clock comparisons, and passes tagged strings to
 * TraceLogger, all from the constructor in one fixed order. The class has no fields, so the
 * methods share nothing. Four methods repeat the same clock comparison with a different prefix,
 * and the two Date methods return the current time, which the constructor ignores.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerB {
	  public ProbeRunnerB() {
	    checkClockA();
	    currentTime();
	    checkClockB();
	    stampStart();
	    sumLoop();
	    guardedRecord();
	    checkClockRecord();
	    guardedDump();
	    printBanner();
	    checkClockC();
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    // Loops i = 0..8, printing each running total: 0, 1, 3, 6 and so on up to 36.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public Date stampStart()
	  {
	    // The note is passed before the Date is created, so the returned time is taken after the
	    // trace call.
	    TraceLogger.note("xjajnc2_1693364399178");
	    return new Date();
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("hsggoh7 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void guardedRecord()
	  {
	    try
	    {
	      System.out.println("jaeznf5 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    // Placed after the try block, so it still runs when the print throws, because the catch
	    // handles any Exception and lets control fall through.
	    TraceLogger.log("xscpsa0_1693364399178");
	  }
	  
	  public void checkClockA()
	  {
	    // Each branch test reads the clock again. The first branch runs only if a later reading is
	    // below this one, as when the wall clock is set back. The second runs when a reading lands
	    // in the same millisecond, and the else branch runs when neither test holds.
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("kcchsa0 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("kcchsa0 Time stood still!");
	    } else {
	      System.out.println("kcchsa0 Ok, time still moving forward");
	    }
	  }
	  
	  public void checkClockRecord()
	  {
	    TraceLogger.note("ltxsdc2_1693364399178");
	    TraceLogger.record("qajeyd3_1693364399178");
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("kvnllg6 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("kvnllg6 Time stood still!");
	    } else {
	      System.out.println("kvnllg6 Ok, time still moving forward");
	    }
	  }
	  
	  public void checkClockB()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("loaufc2 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("loaufc2 Time stood still!");
	    } else {
	      System.out.println("loaufc2 Ok, time still moving forward");
	    }
	  }
	  
	  public void checkClockC()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("pleajj9 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("pleajj9 Time stood still!");
	    } else {
	      System.out.println("pleajj9 Ok, time still moving forward");
	    }
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("wcbgbi8 wcbgbi8");
	  }
	  
	  public Date currentTime()
	  {
	    return new Date();
	  }
}
