/*
 * Constructing the object runs ten console checks in a fixed order: a failure line, two banners, a
 * clock comparison, a timestamp creation, and five summing loops, two of which also pass markers
 * to TraceLogger. No fields exist; all work is on locals, so the only dependency between calls is
 * the order of the output they produce.
 */
package app.diagnostics2;

import java.util.Date;
import app.trace.TraceLogger;

public class SelfCheckH2 {

    /**
     * The sequence here fixes the order of printed lines and marker calls.
     */
    public SelfCheckH2() {
        printFailure();
        sumLoop();
        currentDate();
        bannerWithMarker();
        printBanner();
        checkClock();
        printLoopWithMarkers();
        sumLoopTwo();
        loopWithMarker();
        sumLoopThree();
    }

    public void printLoopWithMarkers() {
        // The same marker is sent again after the loop, so the nine totals are bracketed by
        // identical marker calls.
        TraceLogger.recordMarker("qvxrxc2_1693364399496");

        int sum = 0;
        // Totals printed for i from 0 to 8 are 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

        TraceLogger.recordMarker("qvxrxc2_1693364399496");

    }

    public Date currentDate() {

        return new Date();
    }

    public void sumLoop() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void bannerWithMarker() {

        System.out.println("ogxdod3 ogxdod3");

        // The marker follows the banner rather than preceding it.
        TraceLogger.traceMarker("dxtixb1_1693364399496");

    }

    public void loopWithMarker() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

        // Only one marker here, sent after all nine totals are printed.
        TraceLogger.recordMarker("akjcac2_1693364399496");

    }

    public void sumLoopTwo() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void printBanner() {

        System.out.println("tnkqke4 tnkqke4");
    }

    public void printFailure() {
        try {
            System.out.println("wlrbpa0 Failed");
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    public void sumLoopThree() {

        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum = sum + i;
            System.out.println(sum + "");
        }

    }

    public void checkClock() {
        long wallLong = System.currentTimeMillis();
        // Each test takes a fresh clock reading, so the equality check compares a third reading
        // with wallLong; the middle message appears only when that reading is still in the same
        // millisecond.
        if (System.currentTimeMillis() < wallLong) {
            System.out.println("zoonuf5 Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == wallLong) {

                System.out.println("zoonuf5 Time stood still!");
            } else {
                System.out.println("zoonuf5 Ok, time still moving forward");
            }
        }
    }

}
