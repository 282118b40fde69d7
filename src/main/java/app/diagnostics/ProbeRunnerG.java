/*
 * Prints console lines, two identical running-total loops and a clock comparison, and passes
 * tagged strings to TraceLogger, all called once from the constructor in a fixed order. Without
 * fields, the methods share no state. Four methods return a current Date, and the constructor
 * ignores each one.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerG {
	  public ProbeRunnerG() {
	    startTime();
	    checkClock();
	    guardedDump();
	    guardedRecord();
	    endTime();
	    sumLoop();
	    guardedPrint();
	    sumTotal();
	    stampRecord();
	    sampleTime();
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void checkClock()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("colsab1 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("colsab1 Time stood still!");
	    } else {
	      System.out.println("colsab1 Ok, time still moving forward");
	    }
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("evjgdc2 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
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
	  
	  public void guardedRecord()
	  {
	    // Logged before the try block, so the tag is passed even if the print then throws.
	    TraceLogger.log("lktuga0_1693364399254");
	    try
	    {
	      System.out.println("jncfnd3 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public Date stampRecord()
	  {
	    // The same tag is noted on both sides of creating the Date, so the returned time falls
	    // between the two calls.
	    TraceLogger.note("kqosxc2_1693364399254");
	    Date result = new Date();
	    TraceLogger.note("kqosxc2_1693364399254");
	    return result;
	  }
	  
	  public void sumTotal()
	  {
	    int sum = 0;
	    // Repeats sumLoop, printing the totals 0 through 36 again.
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
	      System.out.println("uaifvg6 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public Date sampleTime()
	  {
	    // The record call happens before the returned Date is created.
	    TraceLogger.record("tmuuad3_1693364399254");
	    return new Date();
	  }
}
