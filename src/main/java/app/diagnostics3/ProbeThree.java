/*
 * The constructor prints four marker lines, one failure line and one clock-ordering check. It
 * captures four current-time Dates that it discards. Fixed strings go to TraceLogger through note.
 * No state is held between the calls.
 */
package app.diagnostics3;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeThree {

    public ProbeThree() {
        printMarkerThree();
        getCurrentDate();
        reportFailureAndVerify();
        checkClock();
        printMarkerTwo();
        getPollTime();
        printMarkerFour();
        printMarker();
        getCheckDate();
        getLatestDate();
    }

    public Date getPollTime() {
        // The note call runs before the Date is built, so the returned time follows the trace.
        TraceLogger.note("kaiypc2_1693364399852");
        return new Date();
    }

    public void printMarker() {
        TraceLogger.note("egtdlc2_1693364399852");
        System.out.println("dodtgh7 dodtgh7");
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void printMarkerTwo() {
        System.out.println("fqrdoe4 fqrdoe4");
    }

    public Date getLatestDate() {
        return new Date();
    }

    public void printMarkerThree() {
        System.out.println("hhzkpa0 hhzkpa0");
    }

    public void printMarkerFour() {
        System.out.println("jtlhgg6 jtlhgg6");
    }

    public void reportFailureAndVerify() {
        // The identical string is noted before and after the print, bracketing the failure line.
        TraceLogger.note("rjxnrc2_1693364399852");
        try {
            System.out.println("naahwc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.note("rjxnrc2_1693364399852");
    }

    public void checkClock() {
        // Start is one reading, and each test reads again. 'Stood still' needs the same
        // millisecond, and the first line needs a clock moved back.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("sspeid3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("sspeid3 Time stood still!");
        } else {
            System.out.println("sspeid3 Ok, time still moving forward");
        }
    }

    public Date getCheckDate() {
        return new Date();
    }

}
