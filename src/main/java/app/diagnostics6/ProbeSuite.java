/*
 * Constructing an instance runs clock comparisons, Date captures wrapped in trace calls, "Failed"
 * prints, a marker line and a running sum ending in trace calls. No fields are kept, so the steps
 * share only the clock and standard output. The constructor's sequence fixes the order of console
 * lines and TraceLogger calls.
 */
package app.diagnostics6;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeSuite {
    public ProbeSuite() {
        checkClockSecond();
        checkClockFirst();
        tracedDate();
        currentDate();
        traceAndDate();
        runFailureCheckSecond();
        runFailureCheck();
        checkClockThird();
        printMarker();
        sumAndTrace();
    }

    public void checkClockFirst() {
        long t = System.currentTimeMillis();
        // t is read once, and every condition reads the clock afresh. Example: t=500, reads 500
        // then 501 give "moving forward", not "stood still".
        if (System.currentTimeMillis() < t) {
            System.out.println("aixxpb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("aixxpb1 Time stood still!");
        } else {
            System.out.println("aixxpb1 Ok, time still moving forward");
        }
    }

    public void runFailureCheck() {
        try {
            System.out.println("oaznpg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumAndTrace() {
        int total = 0;
        // The nine totals 0 to 36 are all printed before either trace call is made.
        for (int i = 0; i < 9; i++) {
            total += i;
            System.out.println(total + "");
        }
        // record and enter run only after the loop has finished.
        TraceLogger.record("bwkskb1_1693364399544");
        TraceLogger.enter("hgpayc2_1693364399544");
    }

    public Date currentDate() {
        return new Date();
    }

    public void checkClockSecond() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("unrera0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("unrera0 Time stood still!");
        } else {
            System.out.println("unrera0 Ok, time still moving forward");
        }
    }

    public Date tracedDate() {
        // mark is called with one label on both sides of the Date creation, so the returned time
        // lies between the two calls.
        TraceLogger.mark("vlbowa0_1693364399544");
        Date date = new Date();
        TraceLogger.mark("vlbowa0_1693364399544");
        return date;
    }

    public void runFailureCheckSecond() {
        try {
            System.out.println("uzvzpf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockThird() {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("vatfih7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("vatfih7 Time stood still!");
        } else {
            System.out.println("vatfih7 Ok, time still moving forward");
        }
    }

    public Date traceAndDate() {
        // leave precedes mark here, and the Date is taken only after both.
        TraceLogger.leave("pgbzwd3_1693364399544");
        TraceLogger.mark("hxqoca0_1693364399544");
        return new Date();
    }

    public void printMarker() {
        System.out.println("ymlkgi8 ymlkgi8");
    }
}
