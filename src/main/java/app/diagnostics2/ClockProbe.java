/*
 * Builds a console and trace diagnostic whose constructor calls each of its ten methods once in a
 * fixed order, so creating an instance does all the work. The methods print banners, running sums
 * and a clock-order report to standard output, and some pass string tags to TraceLogger. There are
 * no fields, so the calls share no state and their order only decides the order of output.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockProbe {

    public Date getStampedDate() {
        // The Date is taken before the trace call, so it holds the time the method started, not
        // the time logging finished.
        Date ts = new Date();
        TraceLogger.record("lrmand3_1693364399490");
        return ts;
    }

    public void printBannerAndLog() {
        TraceLogger.trace("hooxca0_1693364399490");
        TraceLogger.mark("hnrofb1_1693364399490");
        System.out.println("guuowi8 guuowi8");
    }

    public void printRunningSum() {
        int sum = 0;
        // Adds 0 through 8 and prints each partial total, giving nine lines: 0, 1, 3, 6, 10, 15,
        // 21, 28, 36.
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void reportTimeOrder() {
        long start = System.currentTimeMillis();
        // Each condition reads the clock again, so the equality test uses a third reading; with
        // start 1000 and later reads of 1000 and 1001, the else branch prints.
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("siotbf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("siotbf5 Time stood still!");
        } else {
            System.out.println("siotbf5 Ok, time still moving forward");
        }
    }

    public Date getTimestampOne() {
        return new Date();
    }

    public Date getTimestampTwo() {
        return new Date();
    }

    public void printBannerTwo() {
        System.out.println("yptvhd3 yptvhd3");
    }

    public void reportTimeOrderTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("xmrftb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("xmrftb1 Time stood still!");
        } else {
            System.out.println("xmrftb1 Ok, time still moving forward");
        }
    }

    public void printFailureOne() {
        try {
            System.out.println("wkzmuc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerWithMarkers() {
        System.out.println("jfnaha0 jfnaha0");
        TraceLogger.record("kuwyhd3_1693364399490");
        TraceLogger.mark("besmqb1_1693364399490");
    }

    public ClockProbe() {
        printBannerWithMarkers();
        reportTimeOrderTwo();
        printFailureOne();
        printBannerTwo();
        getTimestampTwo();
        reportTimeOrder();
        getTimestampOne();
        printRunningSum();
        printBannerAndLog();
        getStampedDate();
    }
}
