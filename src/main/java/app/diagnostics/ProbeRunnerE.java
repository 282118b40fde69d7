/*
 * Prints console lines, a running total and a clock comparison, and passes tagged strings to
 * TraceLogger, all driven by the constructor in one fixed order. The class holds no fields, so the
 * methods share no state. startTime and endTime return the current Date, which the constructor
 * discards.
 */
package app.diagnostics;

import java.util.Date;
import app.trace.TraceLogger;

public class ProbeRunnerE {
	  public ProbeRunnerE() {
	    printHeader();
	    checkClockRecord();
	    sumRecord();
	    guardedPrint();
	    printBanner();
	    guardedDump();
	    startTime();
	    printAndRecord();
	    endTime();
	    printSignature();
	  }
	  
	  public void printBanner()
	  {
	    System.out.println("duxuue4 duxuue4");
	  }
	  
	  public void guardedDump()
	  {
	    try
	    {
	      System.out.println("fcgjyf5 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void checkClockRecord()
	  {
	    long startTime = System.currentTimeMillis();
	    if (System.currentTimeMillis() < startTime) {
	      System.out.println("fcovxb1 Time travelling, woo hoo!");
	    } else if (System.currentTimeMillis() == startTime) {
	      System.out.println("fcovxb1 Time stood still!");
	    } else {
	      System.out.println("fcovxb1 Ok, time still moving forward");
	    }
	    // Both trace calls follow the comparison, so they run after whichever branch printed.
	    TraceLogger.record("qdctbd3_1693364399249");
	    TraceLogger.log("wtoaja0_1693364399249");
	  }
	  
	  public Date startTime()
	  {
	    return new Date();
	  }
	  
	  public void printAndRecord()
	  {
	    System.out.println("jhxleh7 jhxleh7");
	    // The log and note calls run after the console line, in that order.
	    TraceLogger.log("ohlffa0_1693364399249");
	    TraceLogger.note("dwhkyc2_1693364399249");
	  }
	  
	  public void guardedPrint()
	  {
	    try
	    {
	      System.out.println("mlxhjd3 Failed");
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	  }
	  
	  public void printSignature()
	  {
	    System.out.println("nhdkhj9 nhdkhj9");
	  }
	  
	  public Date endTime()
	  {
	    return new Date();
	  }
	  
	  public void printHeader()
	  {
	    System.out.println("vkxbla0 vkxbla0");
	  }
	  
	  public void sumRecord()
	  {
	    int sum = 0;
	    // Prints 0, 1, 3, 6, 10, 15, 21, 28 and 36 for i = 0..8, then passes two trace tags after
	    // the loop ends.
	    for (int i = 0; i < 9; i++)
	    {
	      sum += i;
	      System.out.println(sum + "");
	    }
	    TraceLogger.log("mcruga0_1693364399249");
	    TraceLogger.record("ppxrcd3_1693364399249");
	  }
}
