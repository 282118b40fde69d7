/*
 * Prints console lines and a running total and passes tagged strings to TraceLogger, with the
 * constructor calling each method once in a fixed order. No fields are kept, so the methods share
 * only that order. Three methods return a current Date that the constructor ignores.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerK {
	  public ProbeRunnerK() {
	    printAndRecord();
	    printSignature();
	    sumLoop();
	    recordBanner();
	    recordPrint();
	    printBanner();
	    startTime();
	    sampleTime();
	    guardedPrint();
	    endTime();
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("hfyfcf5 hfyfcf5");
	  }
	  
	  public void sumLoop()
	  {
	    int sum = 0;
	    // i = 0..8 gives the printed totals 0 up to 36.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	  }
	  
	  public void recordBanner()
	  {
	    TraceLogger.note("qhmcwc2_1693364399222");
	    TraceLogger.note("xixdjc2_1693364399222");
	    System.out.println("kgrved3 kgrved3");
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("lmvzzb1 lmvzzb1");
	  }
	  
	  public void guardedPrint()
	  {
	    try
	    {
	      System.out.println("lrgpgi8 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void printAndRecord()
	  {
	    // The same tag is marked before and after the print, bracketing it.
	    TraceLogger.mark("brbftb1_1693364399222");
	    System.out.println("qokmia0 qokmia0");
	    TraceLogger.mark("brbftb1_1693364399222");
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void recordPrint()
	  {
	    // Both trace calls come before the print line.
	    TraceLogger.record("mjttbd3_1693364399222");
	    TraceLogger.mark("wqmonb1_1693364399222");
	    System.out.println("vypnle4 vypnle4");
	  }
	  
	  public Date sampleTime()
	  {
	    return new Date();
	  }
}
