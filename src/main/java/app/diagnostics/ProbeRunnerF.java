/*
 * Prints console lines, a running total and two clock comparisons, and hands tagged strings to
 * TraceLogger, all from the constructor in a fixed order. There are no fields, so the methods
 * share nothing but that order. Four methods return a current Date: sampleTime, startTime, endTime
 * and stampRecord, the last also passing two trace tags. The constructor drops every result.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerF {
	  public ProbeRunnerF() {
	    checkClockRecord();
	    sampleTime();
	    recordBanner();
	    startTime();
	    endTime();
	    stampRecord();
	    sumLoop();
	    printHeader();
	    printSignature();
	    checkClock();
	  }
	  
	  public void checkClock()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("ajsgrj9 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("ajsgrj9 Time stood still!");
	    } else {
	      System.out.println("ajsgrj9 Ok, time still moving forward");
	    }
	  }
	  
	  public void recordBanner()
	  {
	    // The same tag is marked before and after the print, bracketing it.
	    TraceLogger.mark("dlgrpb1_1693364399186");
	    System.out.println("cwubpc2 cwubpc2");
	    TraceLogger.mark("dlgrpb1_1693364399186");
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void checkClockRecord()
	  {
	    TraceLogger.note("lmzaac2_1693364399186");
	    TraceLogger.record("xlcsxd3_1693364399186");
	    // The trace calls run before startTime is read. Each following test reads the clock again,
	    // so the first branch runs only if the clock reads lower than startTime.
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("imlzxa0 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("imlzxa0 Time stood still!");
	    } else {
	      System.out.println("imlzxa0 Ok, time still moving forward");
	    }
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("mdzufi8 mdzufi8");
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public Date stampRecord()
	  {
	    // The Date is built first, so the returned time predates the two trace calls.
	    Date result = new Date();
	    TraceLogger.log("ualfna0_1693364399186");
	    TraceLogger.mark("esclvb1_1693364399186");
	    return result;
	  }
	  
	  public Date sampleTime()
	  {
	    return new Date();
	  }
	  
	  public void printHeader()
	  {
	    System.out.println("wclmrh7 wclmrh7");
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
