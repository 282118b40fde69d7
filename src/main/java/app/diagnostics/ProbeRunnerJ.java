/*
 * Prints console lines, a running total and two clock comparisons, and passes tagged strings to
 * TraceLogger, all from the constructor in a fixed order. No fields exist, so the methods share
 * only that order. Four methods return a current Date, stampRecord records a tag after building
 * its Date, and the constructor ignores every result.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerJ {
	  public ProbeRunnerJ() {
	    printBanner();
	    endTime();
	    sumLoop();
	    checkClock();
	    checkClockRecord();
	    sampleTime();
	    guardedRecord();
	    startTime();
	    guardedPrint();
	    stampRecord();
	  }
	  
	  public void checkClock()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("cwpwmd3 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("cwpwmd3 Time stood still!");
	    } else {
	      System.out.println("cwpwmd3 Ok, time still moving forward");
	    }
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void checkClockRecord()
	  {
	    // The same tag is noted before and after the comparison, bracketing the clock reads and
	    // whichever line prints.
	    TraceLogger.note("qsjgac2_1693364399180");
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("gswqfe4 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("gswqfe4 Time stood still!");
	    } else {
	      System.out.println("gswqfe4 Ok, time still moving forward");
	    }
	    TraceLogger.note("qsjgac2_1693364399180");
	  }
	  
	  public void guardedRecord()
	  {
	    // Noted on both sides of the try block. The second note runs even if the print throws,
	    // since the catch lets control fall through.
	    TraceLogger.note("rfkzhc2_1693364399180");
	    try
	    {
	      System.out.println("hdsvtg6 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    TraceLogger.note("rfkzhc2_1693364399180");
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public Date stampRecord()
	  {
	    Date result = new Date();
	    TraceLogger.record("zjuwed3_1693364399180");
	    return result;
	  }
	  
	  public Date sampleTime()
	  {
	    return new Date();
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("misiua0 misiua0");
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    // The totals printed are 0, 1, 3, 6, 10, 15, 21, 28 and 36.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public void guardedPrint()
	  {
	    try
	    {
	      System.out.println("yczepi8 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
}
