/*
 * Prints console lines, two running-total loops and four clock comparisons that differ only in
 * their prefix, and passes tagged strings to TraceLogger, all from the constructor in a fixed
 * order. No fields exist, so the methods share no state and the order of output follows the call
 * order alone. stampRecord is the only method returning a value, a current Date that the
 * constructor ignores.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerH {
	  public ProbeRunnerH() {
	    checkClockRecord();
	    sumLoop();
	    checkClockAlt();
	    sumRecord();
	    guardedDump();
	    printBanner();
	    checkClockTwo();
	    checkClock();
	    stampRecord();
	    printSignature();
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("dcuxtf5 dcuxtf5");
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("facbze4 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void checkClock()
	  {
	    // Each branch test takes a new reading. A reading below startTime selects the first
	    // branch, a reading in the same millisecond selects the second, and the else branch covers
	    // the rest.
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("mpzzlh7 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("mpzzlh7 Time stood still!");
	    } else {
	      System.out.println("mpzzlh7 Ok, time still moving forward");
	    }
	  }
	  
	  public void sumRecord()
	  {
	    // Logged before the loop, so the tag comes before the totals 0, 1, 3 and so on up to 36.
	    TraceLogger.log("tkhxka0_1693364399181");
	    int sum = 0;
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public void checkClockAlt()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("tbbkbc2 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("tbbkbc2 Time stood still!");
	    } else {
	      System.out.println("tbbkbc2 Ok, time still moving forward");
	    }
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("uucvpj9 uucvpj9");
	  }
	  
	  public void checkClockTwo()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("vsnayg6 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("vsnayg6 Time stood still!");
	    } else {
	      System.out.println("vsnayg6 Ok, time still moving forward");
	    }
	  }
	  
	  public Date stampRecord()
	  {
	    // The Date is created before the log and note calls, so it predates both.
	    Date result = new Date();
	    TraceLogger.log("gyhzia0_1693364399181");
	    TraceLogger.note("jesrlc2_1693364399181");
	    return result;
	  }
	  
	  public void checkClockRecord()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("xheefa0 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("xheefa0 Time stood still!");
	    } else {
	      System.out.println("xheefa0 Ok, time still moving forward");
	    }
	    // Logged after the comparison, whichever branch printed.
	    TraceLogger.log("ceppja0_1693364399181");
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
}
