/*
 * Runs console probes from the constructor, which calls every public method once in a fixed order.
 * Three clock checks run a three-way comparison of clock reads, each under its own prefix, and one
 * of them tags a label afterwards. Two "Failed" printers pass a label to TraceLogger, one after
 * its line and one before. Three banners print fixed text, and one method prints the running
 * totals.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ReportPrinter {
    public ReportPrinter() {
        // The constructor runs the checks in this order, so the clock line under the first prefix
        // comes before any trace label.
        this.checkClockOrder();
        this.printFailureWithMark();
        this.checkClockStable();
        this.checkClockWithMark();
        this.printBannerThree();
        this.printBannerTwo();
        this.printFailureAfterMark();
        this.createDate();
        this.printRunningTotals();
        this.printSecondBanner();
    }

    public void printSecondBanner() {
        System.out.println("bkteuj9 " + "bkteuj9");
    }

    public void printFailureWithMark() {
        try {
            System.out.println("ckmpkb1 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The record call comes after the "Failed" line.
        TraceLogger.record("sufudc2_1693364399844");
    }

    public void printFailureAfterMark() {
        // Here the stamp call comes before the "Failed" line, the reverse of printFailureWithMark.
        TraceLogger.stamp("pscxyd3_1693364399844");
        try {
            System.out.println("dfjkug6 " + "Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void checkClockOrder() {
        long t = System.currentTimeMillis();
        // A fresh read below t shows the wall clock moved back; if not, a further read equal to t
        // shows that no millisecond has passed, and otherwise time moved forward.
        if (System.currentTimeMillis() < t) {
            System.out.println("jeenia0 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("jeenia0 " + "Time stood still!");
        } else {
            System.out.println("jeenia0 " + "Ok, time still moving forward");
        }
    }

    public void printBannerTwo() {
        System.out.println("lhwqlf5 " + "lhwqlf5");
    }

    public Date createDate() {
        Date d = new Date();
        return d;
    }

    public void printBannerThree() {
        System.out.println("sklgae4 " + "sklgae4");
    }

    public void printRunningTotals() {
        // sum grows by 0 through 8 in turn, so the last line printed is 36.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void checkClockWithMark() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("troljd3 " + "Time travelling, woo hoo!");

        } else if (System.currentTimeMillis() == t) {
            System.out.println("troljd3 " + "Time stood still!");

        } else {
            System.out.println("troljd3 " + "Ok, time still moving forward");
        }
        // The tag runs after all three branches, so it follows whichever clock line was printed.
        TraceLogger.tag("gdsqya0_1693364399844");
    }

    public void checkClockStable() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("vexqmc2 " + "Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("vexqmc2 " + "Time stood still!");
        } else {
            System.out.println("vexqmc2 " + "Ok, time still moving forward");
        }
    }
}
