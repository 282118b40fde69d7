/*
 * Prints console lines, a running total and four clock comparisons, and hands tagged strings to
 * TraceLogger, with the constructor calling each method once in a fixed order. There are no
 * fields, so the methods share nothing but that order. Three methods return a current Date that
 * the constructor drops, and stampRecord also records and logs after building its Date.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerI {
	  public ProbeRunnerI() {
	    checkClockRecord();
	    guardedDump();
	    guardedPrint();
	    endTime();
	    recordClock();
	    checkClock();
	    sumLoop();
	    stampRecord();
	    startTime();
	    checkClockAlt();
	  }
	  
	  public Date stampRecord()
	  {
	    // Built before the record and log calls, so the returned time precedes both.
	    Date result = new Date();
	    TraceLogger.record("djodld3_1693364399226");
	    TraceLogger.log("pjrkla0_1693364399226");
	    return result;
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("bddwrb1 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void checkClock()
	  {
	    // Each test reads the clock again: the first branch needs the clock to read below
	    // startTime, and the second needs a reading within the same millisecond.
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("dopxbf5 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("dopxbf5 Time stood still!");
	    } else {
	      System.out.println("dopxbf5 Ok, time still moving forward");
	    }
	  }
	  
	  public void checkClockAlt()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("keempj9 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("keempj9 Time stood still!");
	    } else {
	      System.out.println("keempj9 Ok, time still moving forward");
	    }
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void checkClockRecord()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("nageha0 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("nageha0 Time stood still!");
	    } else {
	      System.out.println("nageha0 Ok, time still moving forward");
	    }
	    // Marked after the comparison, so it follows whichever branch printed.
	    TraceLogger.mark("hrbzeb1_1693364399226");
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void recordClock()
	  {
	    // Logged before startTime is read, so the log call's duration falls outside the compared
	    // interval.
	    TraceLogger.log("vvfiqa0_1693364399226");
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("pamswe4 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("pamswe4 Time stood still!");
	    } else {
	      System.out.println("pamswe4 Ok, time still moving forward");
	    }
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    // Prints 0, 1, 3, 6, 10, 15, 21, 28 and 36.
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
	      System.out.println("sbjhhc2 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
}
