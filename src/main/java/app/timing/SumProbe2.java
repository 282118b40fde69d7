/*
 * Prints two banners, two status lines and four identical running sums on construction, and builds
 * two Date objects. The constructor calls every method once, and output follows its order, so the
 * sums alone produce 36 numeric lines in four runs of 0 to 36. No fields exist, so the methods
 * share no state. Trace calls come before one status print and one Date creation, and the same
 * span label is used on both sides of a banner.
 */
package app.timing;

import app.trace.TraceLogger;
import java.util.Date;

public class SumProbe2 {
        public SumProbe2() {
            this.printTracedBanner();
            this.printTracedStatus();
            this.printRunningSum();
            this.printStatusOne();
            this.currentDate();
            this.createTimestamp();
            // The fourth, third and alternate running sums run back to back, giving three
            // consecutive runs of nine totals.
            this.printRunningSumFourth();
            this.printRunningSumThird();
            this.printRunningSumAlt();
            this.printBanner();
        }
        
        public void printRunningSum() {
            int sum = 0;
            // For i = 0 through 8 the printed totals are 0, 1, 3, 6, 10, 15, 21, 28, 36.
            for (int i = 0; i < 9; i++) {
                sum += i;
                System.out.println ("" + sum);
            }
        }
    
        public void printRunningSumThird() {
            int sum = 0;
            for (int i = 0; i < 9; i++) {
                sum += i;
                System.out.println ("" + sum);
            }
        }

        public void printRunningSumFourth() {
            int sum = 0;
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
                System.out.println("adqqrd3 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void printTracedStatus() {
            // Checkpoint then span, both before the status line.
            TraceLogger.checkpoint("chxplc2_1693364399279");
            TraceLogger.span("gmdoga0_1693364399279");
            try {
                System.out.println("atkftb1 Failed");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    
        public void printTracedBanner() {
            // The same span label before and after the print encloses the banner line.
            TraceLogger.span("moylsa0_1693364399279");
            System.out.println("qznhda0 qznhda0");
            TraceLogger.span("moylsa0_1693364399279");
        }
    
        public Date createTimestamp() {
            Date timestamp = new Date();
            return timestamp;
        }
    
        public Date currentDate() {
            // Both trace calls finish before the Date is built, so its time comes after them.
            TraceLogger.event("ntgbab1_1693364399279");
            TraceLogger.checkpoint("hyuydc2_1693364399279");
            Date aDate = new Date();
            return aDate;
        }
    
        public void printBanner() {
            System.out.println("plyioj9 plyioj9");
        }
}
