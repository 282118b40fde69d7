/*
 * Runs a fixed set of console probes when the class is built: two banners, two running sums, three
 * status lines, two clock-ordering checks and one timestamp. The constructor is the only driver
 * and calls each method once, so standard output follows the constructor's call order. The class
 * has no fields, so the methods share no state and each works only with its own locals.
 * TraceLogger calls sit at fixed points before or after some of the printing steps.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class ChecksumProbe {
    /**
     * The order of these calls fixes the order of lines on standard output; moving a call changes
     * only the printed sequence, never a computed value.
     */
    public ChecksumProbe() {
        this.printRunningSumAlt();
        this.printTracedStatusTwo();
        this.printStatusOne(); 


      this.printBannerTwo();
      this.printTracedStatus();
      this.createTimestamp();
      this.printRunningSum();
      
      this.checkClockStable();
      this.printBanner();
      this.checkClockDirection();
    }

    public void checkClockStable() {
        // The first reading is kept and each test takes a new reading, so the two tests compare
        // against different instants. For example, with start 1000, a read of 1000 skips the first
        // branch, and a following read of 1001 then prints the forward message.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
          System.out.println("yxdeah7 Time travelling, woo hoo!");
        } else {
          if (System.currentTimeMillis() == start) {
            System.out.println("yxdeah7 Time stood still!");
          } else {
            System.out.println("yxdeah7 Ok, time still moving forward");
          }
        }
    }

    
    public void checkClockDirection() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
          System.out.println("itdypj9 Time travelling, woo hoo!");
        } else {
          if (System.currentTimeMillis() == start) {
            System.out.println("itdypj9 Time stood still!");
          } else {
            System.out.println("itdypj9 Ok, time still moving forward");
          }
        }
    }


    public void printTracedStatus() {
        TraceLogger.tag("vohjid3_1693364399314");
        try {
            System.out.println("adrmze4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine passes with i from 0 to 8 print 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line; the
        // last value, 36, is far below the int limit.
        for (int i = 0; i < 9; i++) { 
            sum += i;
            System.out.println ("" + sum);
        }
    }

    public void printBannerTwo() {
        System.out.println("teoksd3 teoksd3");
    }    

    public void printBanner() {
        System.out.println("hjeioi8 hjeioi8");
    }

    public void printRunningSumAlt() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }


    public void printStatusOne() {
        TraceLogger.tag("vijjud3_1693364399314");
        try {
            System.out.println("twwltc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTracedStatusTwo() {
        try {
            System.out.println("rsnllb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Both trace calls run only after the status line has been printed, the reverse of
        // printTracedStatus, which tags before printing.
        TraceLogger.span("mhrwga0_1693364399314");
        TraceLogger.checkpoint("dcebcc2_1693364399314");
    }

    public Date createTimestamp() {
        Date now = new Date();
        return now;
    }
}
