/*
 * Prints four clock-comparison results, three "Failed" lines, two banners and nine running sums on
 * construction; it creates no Date. TraceLogger receives labels from three methods: printBannerTwo
 * tags twice after its print, printFailedMarked notes before its message, and
 * printClockCheckMarked notes two labels before its reading. No state is shared, so only the
 * constructor's call order ties the output together.
 */
package app.diagnostics7;

import app.trace.TraceLogger;

public class TimingDiagnostics {

    public TimingDiagnostics() {
        // Runs first, so a clock message is the first console line.
        printClockStatus();
        printBannerTwo();
        printFailedStart();
        printClockStatusEnd();
        printClockOrder();
        printFailedMessage();
        printBannerOne();
        printRunningSum();
        printClockCheckMarked();
        printFailedMarked();
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printFailedMessage() {
        try {
            System.out.println("bfbzmf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailedStart() {
        try {
            System.out.println("jlofsc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printClockOrder() {
        final long before = System.currentTimeMillis();

        // Each test takes its own reading; the final branch means the later reading has passed
        // before.
        if (System.currentTimeMillis() < before){
            System.out.println("ltzlle4 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("ltzlle4 Time stood still!");
        }else{
            System.out.println("ltzlle4 Ok, time still moving forward");
        }
    }

    public void printBannerOne() {
        System.out.println("pguxeg6 pguxeg6");
    }

    public void printFailedMarked() {
        // The note precedes the message, so it is issued before anything prints.
        TraceLogger.note("nibxdd3_1693364399126");
        try {
            System.out.println("qqzhmj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printBannerTwo() {
        System.out.println("rkwtjb1 rkwtjb1");
        // Two different labels are tagged, both after the banner.
        TraceLogger.tag("irgvbc2_1693364399126");
        TraceLogger.tag("xymxfc2_1693364399126");
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("ryqofa0 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("ryqofa0 Time stood still!");
        }else{
            System.out.println("ryqofa0 Ok, time still moving forward");
        }
    }

    public void printClockStatusEnd() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("svvyvd3 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("svvyvd3 Time stood still!");
        }else{
            System.out.println("svvyvd3 Ok, time still moving forward");
        }
    }

    public void printClockCheckMarked() {
        // Both notes come before before is read, so their time falls outside the comparison.
        TraceLogger.note("ezxyxd3_1693364399126");
        TraceLogger.note("djhafd3_1693364399126");
        final long before = System.currentTimeMillis();

        // The else-if reads the clock again before comparing, as in the other clock methods.
        if (System.currentTimeMillis() < before){
            System.out.println("wiwrpi8 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("wiwrpi8 Time stood still!");
        }else{
            System.out.println("wiwrpi8 Ok, time still moving forward");
        }
    }
}
