/*
 * Prints two traced banners, three running sums and two clock-ordering checks on construction, and
 * builds three Date objects. The constructor is the only driver, calling each method once, and the
 * console output follows that order. With no fields, no method depends on another's result. The
 * trace calls mostly follow the banner prints, but they precede the traced running sum.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class LoopProbe2 {
        /**
         * The calls fall into three groups; the running sums run twice before either clock check
         * and once between them.
         */
        public LoopProbe2() {
            this.printBannerTraced();
            this.createTimestamp();
            this.printRunningSumAlt();
        
            this.printBannerTwo();
            this.printRunningSum();
            this.checkClockStable();
            this.printRunningSumTraced();
        
            this.checkClockDirection();
            this.createTimestampCopy();
            this.createTimestampThird();
        }
        
        public void printRunningSum() {
            int sum = 0;
            // Nine passes, i from 0 to 8; each pass adds i and prints the total, ending at 36.
            for (int i = 0; i < 9; i++) {
                sum += i;
                System.out.println ("" + sum);
            }
        }

        public Date createTimestamp() {
            Date timestamp = new Date();
            return timestamp;
        }
    
        public Date createTimestampCopy() {
            Date date = new Date();
            return date;
        }

        public Date createTimestampThird() {
            Date date = new Date();
            return date;
        }

        public void printRunningSumAlt() {
            int sum = 0;
            for (int i = 0; i < 9; i++) {
                sum += i;
                System.out.println ("" + sum);
            }
        }
    
        public void printBannerTraced() {
            // The banner prints before either tag, so both tags run after it.
            System.out.println("jdlzwa0 jdlzwa0");
            TraceLogger.tag("ztuafd3_1693364399255");
            TraceLogger.tag("oiepsd3_1693364399255");
        }
    
        public void printRunningSumTraced() {
            // Both trace calls finish before the first running total is printed.
            TraceLogger.checkpoint("fmhbhc2_1693364399255");
            TraceLogger.tag("recvkd3_1693364399255");
            int sum = 0;
            for (int i = 0; i < 9; i++) {
                sum += i;
                System.out.println ("" + sum);
            }
        }
    
        public void printBannerTwo() {
            System.out.println("rpmvwd3 rpmvwd3");
            // The span and tag follow the banner, in that order.
            TraceLogger.span("bltnsa0_1693364399255");
            TraceLogger.tag("cxsyzd3_1693364399255");
        }
    
        public void checkClockStable() {
            // Each branch test reads the clock again; with now = 2000, reads of 2000 then 2001
            // skip the first branch and print the forward line.
            long now = System.currentTimeMillis();
            if (System.currentTimeMillis() < now) {
                System.out.println("mhqphf5 Time travelling, woo hoo!");
            } else {
    
                if (System.currentTimeMillis() == now) {
                    System.out.println("mhqphf5 Time stood still!");
                } else {
                    System.out.println("mhqphf5 Ok, time still moving forward");
                }
            }
        }
    
        public void checkClockDirection() {
            long now = System.currentTimeMillis();
            // Same three-way comparison as checkClockStable, with its own message prefix.
            if (System.currentTimeMillis() < now) {
                System.out.println("iguwfh7 Time travelling, woo hoo!");
            } else {
    
                if (System.currentTimeMillis() == now) {
                    System.out.println("iguwfh7 Time stood still!");
                } else {
                    System.out.println("iguwfh7 Ok, time still moving forward");
                }
            }
        }
}
