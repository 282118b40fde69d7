/*
 * Prints a fixed series of console lines and hands tagged strings to TraceLogger, with the
 * constructor calling every method once in a set order. No fields exist, so the methods share no
 * state and only the call order decides the order of output. The Date methods just return the
 * current time, which the constructor discards.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerA {
	  public ProbeRunnerA() {
	    startBanner();
	    guardedPrint();
	    startTime();
	    sampleTime();
	    guardedDump();
	    endTime();
	    reportFailure();
	    printBanner();
	    // Runs the same nine-step total as sumLoop on the next line, so the totals 0 through 36
	    // are printed twice in a row, with the two trace calls between them.
	    sumAndRecord();
	    sumLoop();
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("bfzbkh7 bfzbkh7");
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void reportFailure()
	  {
	    // Both trace calls come before the print, so they are made however the try block ends.
	    TraceLogger.mark("hiumob1_1693364399223");
	    TraceLogger.note("rbdekc2_1693364399223");
	    try
	    {
	      System.out.println("jtalzg6 Failed");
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
	      System.out.println("lpecie4 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void guardedPrint()
	  {
	    try
	    {
	      System.out.println("mijcub1 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    // i runs from 0 to 8, so the printed running totals are 0, 1, 3, 6, 10, 15, 21, 28 and 36.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public void sumAndRecord()
	  {
	    int sum = 0;
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	    TraceLogger.record("armkpd3_1693364399223");
	    TraceLogger.mark("zmldab1_1693364399223");
	  }
	  
	  public Date sampleTime()
	  {
	    return new Date();
	  }
	  
	  public void startBanner()
	  {
	    System.out.println("zfatua0 zfatua0");
	    TraceLogger.note("xvwamc2_1693364399223");
	  }
}
