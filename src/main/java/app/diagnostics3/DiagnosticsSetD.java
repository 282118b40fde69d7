/*
 * Prints failure messages, a tag, running sums and a clock comparison to standard output during
 * construction, and builds Date objects for the current time. The constructor calls every public
 * method once in a fixed order; the three Date methods print nothing, and two of them pass labels
 * to TraceLogger.announce after creating their Date.
 */
package app.diagnostics3;

import java.util.Date;

import app.trace.TraceLogger;

public class DiagnosticsSetD {

    public DiagnosticsSetD() {
        reportFailure();
        logFailure();
        printRunningSums();
        createDate();
        currentDate();
        printFailure();
        printTag();
        announceFailure();
        checkClock();
        timestamp();
    }

    public void printRunningSums() {
        int sum = 0;
        // Nine iterations give the totals 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDate() {
        // The Date is taken before the two announce calls, so its time does not include their
        // duration.
        Date date = new Date();
        TraceLogger.announce("ukbyid3_1693364399845");
        TraceLogger.announce("kmhvpd3_1693364399845");
        return date;
    }

    public void reportFailure() {
        try {
            System.out.println("pgmmua0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailure() {
        try {
            System.out.println("pqvgsf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTag() {
        System.out.println("sfrneg6 sfrneg6");
    }

    public void logFailure() {
        try {
            System.out.println("stckab1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void announceFailure() {
        try {
            System.out.println("sytbwh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date timestamp() {
        Date date = new Date();
        TraceLogger.announce("amdghd3_1693364399845");
        return date;
    }

    public void checkClock() {
        // The checkpoint precedes the first reading, keeping it outside the compared interval.
        TraceLogger.checkpoint("cqmtbb1_1693364399845");
        long now = System.currentTimeMillis();
        // Later tests read the clock again instead of reusing one value.
        if (System.currentTimeMillis() < now) {
            System.out.println("zrsuai8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("zrsuai8 Time stood still!");
        } else {
            System.out.println("zrsuai8 Ok, time still moving forward");
        }
    }
}
