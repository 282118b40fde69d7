/*
 * Prints a fixed sequence of console lines when constructed and passes fixed labels to TraceLogger
 * from two methods. The class holds no state, so each call stands alone. Output follows the
 * constructor's order: getTimestamp's mark comes first, and printRunningSum's record comes last,
 * just before its nine sums.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class ErrorDiagnostics {

    public ErrorDiagnostics() {
        // All three Date results are thrown away; of the three methods, only getTimestamp has a
        // side effect, its TraceLogger.mark call.
        getTimestamp();
        printFailedEnd();
        printFailedMessage();
        printMarkedBanner();
        printFailedStart();
        printBannerOne();
        getTimestampLate();
        getTimestampAlt();
        printClockStatus();
        printRunningSum();
    }

    public void printFailedMessage() {
        try {
            System.out.println("bdpzhc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailedStart() {
        try {
            System.out.println("lletde4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getTimestamp() {
        TraceLogger.mark("xtsipb1_1693364399125");
        Date done = new Date();
        return done;
    }

    public void printRunningSum() {
        TraceLogger.record("uqzkda0_1693364399125");
        int sum = 0;
        // Nine lines, ending at 0+1+...+8 = 36.
        for(int idx = 0; idx < 9; idx++){
            sum += idx;
            System.out.println("" + sum);
        }
    }

    public void printMarkedBanner() {
        // The same label is recorded before and after the banner, bracketing the print.
        TraceLogger.record("mznema0_1693364399125");
        System.out.println("ovdxgd3 ovdxgd3");
        TraceLogger.record("mznema0_1693364399125");
    }

    public void printBannerOne() {
        System.out.println("saabmf5 saabmf5");
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public Date getTimestampLate() {

        Date done = new Date();
        return done;
    }

    public void printClockStatus() {
        final long before = System.currentTimeMillis();

        // The else-if takes its own clock reading, which is later than the one tested above.
        if (System.currentTimeMillis() < before){
            System.out.println("wiumvi8 Time travelling, woo hoo!");
        }else if (System.currentTimeMillis() == before){
            System.out.println("wiumvi8 Time stood still!");
        }else{
            System.out.println("wiumvi8 Ok, time still moving forward");
        }
    }

    public void printFailedEnd() {
        try {
            System.out.println("wvdslb1 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
