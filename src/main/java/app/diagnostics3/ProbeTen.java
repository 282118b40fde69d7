/*
 * The constructor runs four clock-ordering checks, three marker lines, one running-sum loop and
 * two Date captures it does not keep. The first and third clock checks pass fixed strings to
 * TraceLogger after printing, and getVerifiedDate does so after capturing its Date. The class has
 * no fields, so steps share no data. Output order follows the constructor's sequence.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeTen {

    public ProbeTen() {
        printMarkerTwo();
        checkClockOne();
        checkClockTwo();
        getDate();
        checkClockThree();
        printMarkerThree();
        printMarker();
        printSum();
        checkClockFour();
        getVerifiedDate();
    }

    public Date getVerifiedDate() {
        // The current time is captured first, so the returned Date predates the record and mark
        // calls.
        Date now = new Date();
        TraceLogger.record("rbvtna0_1693364399841");
        TraceLogger.mark("umlgtb1_1693364399841");
        return now;
    }

    public void printMarker() {
        System.out.println("exnirg6 exnirg6");
    }

    public void checkClockOne() {
        // Start is read once, and each condition compares a new reading to it. The mark call runs
        // after the chosen message regardless of branch.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("fzykdb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("fzykdb1 Time stood still!");
        } else {
            System.out.println("fzykdb1 Ok, time still moving forward");
        }
        TraceLogger.mark("lelpfb1_1693364399841");
    }

    public void printMarkerTwo() {
        System.out.println("hnlbra0 hnlbra0");
    }


    public void printSum() {
        int sum = 0;

        // Adding 0 to 8 prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int n = 0; n < 9; n++) {
            sum += n ;
            System.out.println(sum + "");
        }
    }

    public void checkClockTwo() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("ndkacc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("ndkacc2 Time stood still!");
        } else {
            System.out.println("ndkacc2 Ok, time still moving forward");
        }
    }

    public Date getDate() {
        return new Date();
    }

    public void printMarkerThree() {
        System.out.println("yxtzff5 yxtzff5");
    }

    public void checkClockThree() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zuesce4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zuesce4 Time stood still!");
        } else {
            System.out.println("zuesce4 Ok, time still moving forward");
        }
        // These two note calls follow the printed message, whichever branch chose it.
        TraceLogger.note("jllvtc2_1693364399841");
        TraceLogger.note("cohbjc2_1693364399841");
    }
    
    public void checkClockFour() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("zvfmfi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zvfmfi8 Time stood still!");
        } else {
            System.out.println("zvfmfi8 Ok, time still moving forward");
        }
    }

}
