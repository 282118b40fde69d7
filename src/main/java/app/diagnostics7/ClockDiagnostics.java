/*
 * Runs a fixed series of console checks as soon as an instance is built, with the constructor
 * calling each method once in a set order. The methods print clock-comparison results, running
 * sums, banner lines and "Failed" lines to standard output, and three of them also pass fixed
 * labels to TraceLogger. The class has no fields, so nothing is kept between calls. The
 * constructor discards the Date from getTimestamp, so only the console and TraceLogger output
 * remain after construction.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ClockDiagnostics {

    public ClockDiagnostics() {
        // Runs first, so its TraceLogger.note and mark calls come before any console output from
        // this instance.
        runMarkedClockCheck();
        printClockOrder();
        printRunningSum();
        // The returned Date is ignored; the call only creates it.
        getTimestamp();
        printBannerOne();
        printFailedMarked();
        printClockStatus();
        printRunningTotal();
        printFailedMessage();
        printClockStatusEnd();
    }

    public void printBannerOne() {
        System.out.println("dvoyfe4 dvoyfe4");
    }

    public void printFailedMessage() {
        try {
            System.out.println("eekcgi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints the partial sum after each step: idx 0 to 8 gives 0, 1, 3, 6, 10, 15, 21, 28, 36,
        // which is nine lines in all.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printClockOrder() {
        final long before = System.currentTimeMillis();

        // Each test reads the clock again, so the else-if compares a later reading than the first
        // test does; the last branch prints when that later reading is past before.
        if (System.currentTimeMillis() < before){
            System.out.println("guoeab1 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("guoeab1 Time stood still!");
        }else{
            System.out.println("guoeab1 Ok, time still moving forward");
        }
        // Noted after the message is printed, whichever branch ran.
        TraceLogger.note("uzcnmd3_1693364399109");
    }

    public void runMarkedClockCheck() {
        TraceLogger.note("dzmqfd3_1693364399109");
        TraceLogger.mark("nfnpvb1_1693364399109");
        final long before = System.currentTimeMillis();

        // Both trace calls above run before before is read, so their time is not part of the
        // comparison.
        if (System.currentTimeMillis() < before){
            System.out.println("hrmcsa0 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("hrmcsa0 Time stood still!");
        }else{
            System.out.println("hrmcsa0 Ok, time still moving forward");
        }
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("tjzibg6 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("tjzibg6 Time stood still!");
        }else{
            System.out.println("tjzibg6 Ok, time still moving forward");
        }
    }

    public void printClockStatusEnd() {
        final long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before){
            System.out.println("uvujjj9 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("uvujjj9 Time stood still!");
        }else{
            System.out.println("uvujjj9 Ok, time still moving forward");
        }
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public void printFailedMarked() {
        try {
            System.out.println("wrcbkf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("gqbord3_1693364399109");
    }

    public void printRunningTotal() {
        int sum = 0;
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }
}
