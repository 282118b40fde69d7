/*
 * Prints console lines, two identical running-total loops and two clock comparisons, and passes
 * tagged strings to TraceLogger, all from the constructor in a fixed order. There are no fields.
 * sumLoop and sumTotal print the same nine totals, so that sequence appears twice, separated by
 * other output. Two methods return a current Date that the constructor ignores.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerD {
	  public ProbeRunnerD() {
	    sumLoop();
	    checkClock();
	    guardedRecord();
	    printSignature();
	    sumTotal();
	    stampRecord();
	    printWithSink();
	    checkClockAlt();
	    printBanner();
	    currentTime();
	  }
	  
	  public void printWithSink()
	  {
	    // The same tag is logged before and after the print, bracketing the console line.
	    TraceLogger.log("aoppia0_1693364399186");
	    System.out.println("bbybrg6 bbybrg6");
	    TraceLogger.log("aoppia0_1693364399186");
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
	  
	  public void printBanner()
	  {
	    System.out.println("kdinwi8 kdinwi8");
	  }
	  
	  public Date stampRecord()
	  {
	    // Logs before creating the Date, so the returned time is no earlier than the log call.
	    TraceLogger.log("ctbxia0_1693364399186");
	    return new Date();
	  }
	  
	  public void checkClock()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("orgddb1 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("orgddb1 Time stood still!");
	    } else {
	      System.out.println("orgddb1 Ok, time still moving forward");
	    }
	  }
	  
	  public void checkClockAlt()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("picqvh7 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("picqvh7 Time stood still!");
	    } else {
	      System.out.println("picqvh7 Ok, time still moving forward");
	    }
	  }
	  
	  public void sumTotal()
	  {
	    int sum = 0;
	    // Same loop as sumLoop: for i = 0..8 it prints the totals 0, 1, 3 and so on up to 36.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public Date currentTime()
	  {
	    return new Date();
	  }
	  
	  public void guardedRecord()
	  {
	    TraceLogger.log("dmgkea0_1693364399186");
	    try
	    {
	      System.out.println("vamtwc2 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("vczicd3 vczicd3");
	  }
}
