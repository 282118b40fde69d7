/*
 * Prints a run of tagged lines, three running-sum sequences and one clock comparison, each
 * triggered once by the constructor in the listed order. The methods share no state. Only
 * logFailureWithLib, logAndDate and printGuard call TraceLogger, and each does so before its own
 * output or Date creation.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class MessageProbe {
  public MessageProbe() {
    logFailureWithLib();
    logAndDate();
    sumIndices();
    printBanner();
    printLabel();
    printGuard();
    sumToNine();
    compareClock();
    sumIndexed();
    printFooter();
  }

  public void printFooter() {
    System.out.println("ephlpj9 ephlpj9");
  }

  public void sumIndexed() {
    // Three methods repeat this loop, so the constructor prints the nine sums from 0 to 36 three
    // times.
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void sumIndices() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void sumToNine() {
    int sum=0;
    for(int i=0;i<9;i++) {
      sum+=i;
      System.out.println(""+sum);
    }
  }

  public void printLabel() {
    System.out.println("enhyje4 enhyje4");
  }

  public void compareClock() {
    // Each condition re-reads the clock and compares the new reading with startTime.
    long startTime = System.currentTimeMillis();

    if(System.currentTimeMillis()<startTime) {
      System.out.println("whtbth7 Time travelling, woo hoo!");
    } else if(System.currentTimeMillis()==startTime){
      System.out.println("whtbth7 Time stood still!");
    } else {
      System.out.println("whtbth7 Ok, time still moving forward");
    }
  }

  public void printGuard() {
    TraceLogger.trace("mxcvnd3_1693364399144");
    System.out.println("pscltf5 pscltf5");
  }

  public java.util.Date logAndDate() {
    TraceLogger.record("jiyxub1_1693364399144");
    java.util.Date today = new java.util.Date();
    return today;
  }

  public void logFailureWithLib() {
    TraceLogger.trace("clpimd3_1693364399144");
    // Both trace calls run before the try block, so they are outside its catch.
    TraceLogger.mark("mggtma0_1693364399144");
    try{
    System.out.println("ifufja0 Failed");} catch(Exception e) {
      e.printStackTrace();
    };
  }

  public void printBanner() {
    System.out.println("kerzqd3 kerzqd3");
  }
}
