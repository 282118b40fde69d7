/*
 * Prints running sums, banners, a failure line and three clock-order messages, and passes tags to
 * TraceLogger in three of its methods. The constructor calls each of its ten methods once in a
 * fixed order. No fields are held and no method returns a value.
 */
package app.diagnostics2;

import app.trace.TraceLogger;

public class TimeCheckProbe {

    public void printRunningSumTwo() {
        int sum = 0;
        // Adds i for each i from 0 to 8 and prints after each addition, so nine lines run from 0
        // up to 36.
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void reportTimeOrderTwo() {
        long start = System.currentTimeMillis();
        // The clock is read once into start and again for each comparison, so equality is tested
        // against a third reading, not the one the first test used.
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("skibxj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("skibxj9 Time stood still!");
        } else {
            System.out.println("skibxj9 Ok, time still moving forward");
        }
    }

    public void printBannerTwo() {
        System.out.println("cyqboh7 cyqboh7");
    }

    public void reportTimeOrderAndMark() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("garsoi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("garsoi8 Time stood still!");
        } else {
            System.out.println("garsoi8 Ok, time still moving forward");
        }
        // The trace call follows the if chain, so it runs after one of the three messages has been
        // printed.
        TraceLogger.trace("wuwxya0_1693364399451");
    }

    public void printRunningSum() {
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public void printBannerOne() {
        System.out.println("ciqpnd3 ciqpnd3");
    }

    public void printFailureOne() {
        try {
            System.out.println("uonhwe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportTimeOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start) {
            // yikes time is suddenly before where we started
            System.out.println("dxnmsg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis()==start) {
            // yikes time is suddenly equal to when we started
            System.out.println("dxnmsg6 Time stood still!");
        } else {
            System.out.println("dxnmsg6 Ok, time still moving forward");
        }
    }

    public void printBannerWithMarkers() {
        // Record is called with one tag before and after the banner, bracketing that print.
        TraceLogger.record("fyjtgd3_1693364399451");
        System.out.println("qkofaf5 qkofaf5");
        TraceLogger.record("fyjtgd3_1693364399451");
    }

    public void logCheckpoint() {
        // The note call comes before the loop, so it runs before any of the nine partial sums, 0
        // through 36, is printed.
        TraceLogger.note("owyeec2_1693364399451");
        int sum = 0;
        for(int i=0; i<9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    public TimeCheckProbe() {
        // logCheckpoint runs first, so its note call happens before any other output of this
        // class.
        logCheckpoint();
        printRunningSumTwo();
        printRunningSum();
        printBannerOne();
        printFailureOne();
        printBannerWithMarkers();
        reportTimeOrder();
        printBannerTwo();
        reportTimeOrderAndMark();
        reportTimeOrderTwo();
    }
}
