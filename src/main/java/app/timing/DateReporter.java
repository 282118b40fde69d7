/*
 * Prints two running sums, two banners, a bracketed status line and one plain status line on
 * construction, runs one clock-ordering check and builds three Date objects. The constructor calls
 * every method once, and output appears in its call order. The class has no fields, so the methods
 * share no data. Trace calls use the same tag label on both sides of one status print, and span
 * calls before one banner and after the other.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class DateReporter {
    public DateReporter(){
        this.printRunningSumAlt();
        this.createTimestamp();
        this.printTracedStatus();
        this.createTimestampThird();

        this.printStatusOne();
        this.printBannerTraced();
        this.printRunningSum();

        this.checkClockDirection();
        this.createTimestampCopy();
        this.printBanner();
    }

    public void printBannerTraced() {
        // Span and checkpoint both come before the banner is printed.
        TraceLogger.span("ohbdra0_1693364399278");
        TraceLogger.checkpoint("cwxbic2_1693364399278");
        System.out.println("daajff5 daajff5");
    }

    public void printRunningSum() {
        int sum = 0;
        // Nine iterations, i from 0 to 8, print the cumulative totals ending at 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }

    public void printRunningSumAlt() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println ("" + sum);
        }
    }

    public void printStatusOne() {
        try {
            System.out.println("bjnoee4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public Date createTimestampCopy() {
        Date date = new Date();
        return date;
    }

    public Date createTimestampThird() {
        Date date = new Date();
        return date;
    }

    public void checkClockDirection() {
        long now = System.currentTimeMillis();
        // Each test takes a new clock reading to compare with now, so the branches compare against
        // different moments.
        if (System.currentTimeMillis() < now) {
            System.out.println("pwfzeh7 Time travelling, woo hoo!");
        } else {

            if (System.currentTimeMillis() == now) {
                System.out.println("pwfzeh7 Time stood still!");
            } else {
                System.out.println("pwfzeh7 Ok, time still moving forward");
            }
        }
    }

    public void printBanner() {
        System.out.println("lxpaaj9 lxpaaj9");
        // Here the span follows the banner, the reverse of printBannerTraced.
        TraceLogger.span("gwofma0_1693364399278");
    }

    public Date createTimestamp() {
        Date now = new Date();
        return now;
      }

    public void printTracedStatus() {
        // The same tag label is issued before and after the print, bracketing the status line.
        TraceLogger.tag("benzhd3_1693364399278");
        try {
            System.out.println("gozybc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.tag("benzhd3_1693364399278");
    }
    

}
