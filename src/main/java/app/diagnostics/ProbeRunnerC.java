/*
 * Prints console lines, a running total and a clock comparison, and hands tagged strings to
 * TraceLogger, with the constructor calling each method once in a fixed order. No fields are kept,
 * so the only link between the methods is that order. startTime and endTime each return a new
 * current Date that the constructor drops.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerC {
	  public ProbeRunnerC() {
	    printHeader();
	    guardedPrint();
	    printSignature();
	    startTime();
	    recordFailureA();
	    guardedDump();
	    guardedRecord();
	    sumLoop();
	    checkClock();
	    endTime();
	  }
	  
	  public void recordFailureA()
	  {
	    // Both record calls run before the print, so they are passed regardless of how the print
	    // block ends.
	    TraceLogger.record("pbcbnd3_1693364399222");
	    TraceLogger.record("hgyyud3_1693364399222");
	    try
	    {
	      System.out.println("ahjnse4 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("cjfrof5 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void guardedRecord()
	  {
	    TraceLogger.note("jdfvpc2_1693364399222");
	    try
	    {
	      System.out.println("eoeevg6 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("ftotic2 ftotic2");
	  }
	  
	  public void guardedPrint()
	  {
	    try
	    {
	      System.out.println("jpuqlb1 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void printHeader()
	  {
	    System.out.println("marmja0 marmja0");
	    // Logged after the header line, so the console line comes first in time.
	    TraceLogger.log("qljbia0_1693364399221");
	  }
	  
	  public void checkClock()
	  {
	    long startTime = System.currentTimeMillis();
	    // Each test reads the clock afresh: the first branch needs a later reading below
	    // startTime, and the second needs a reading in the same millisecond.
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("mepidi8 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("mepidi8 Time stood still!");
	    } else {
	      System.out.println("mepidi8 Ok, time still moving forward");
	    }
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
