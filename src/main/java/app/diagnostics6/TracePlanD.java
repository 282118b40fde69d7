/*
 * Building a TracePlanD runs ten steps in a fixed order: four plain echo lines, a failure line,
 * three logger-plus-print steps, a Date and a clock check. Nothing is stored between calls, so the
 * visible result is the sequence of printed lines and TraceLogger calls. The constructor calls
 * echo methods out of their declared order, so printed order follows the constructor, not the
 * source layout.
 */
package app.diagnostics6;

import java.util.Date;
import app.trace.TraceLogger;

public class TracePlanD {

    public TracePlanD() {
        printEchoThird();
        printEchoFourth();
        printEchoSecond();
        printFailureOne();
        printEchoFirst();
        sendAndEchoThird();
        sendAndEchoSecond();
        sendAndReportFailure();
        currentDate();
        checkClock();
    }

    public void printEchoFirst() {
        System.out.println("czktze4 czktze4");
    }

    public void printEchoSecond() {
        System.out.println("fhfxkc2 fhfxkc2");
    }

    public void printEchoThird() {
        System.out.println("gopfqa0 gopfqa0");
    }

    /**
     * The event is recorded before the failure line prints, and an exception from printing is
     * shown as a stack trace.
     */
    public void sendAndReportFailure() {
        TraceLogger.recordEvent("anuzca0_1693364399524");
        try {
            System.out.println("hswwxh7 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Reads the clock into start and compares new readings with it; the same millisecond prints
     * the still message and a later time prints the forward one.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hwiuej9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hwiuej9 Time stood still!");
        } else {
            System.out.println("hwiuej9 Ok, time still moving forward");
        }
    }

    public void printFailureOne() {
        try {
            System.out.println("ibnkrd3 Failed");
        } catch(Exception exc) {
            exc.printStackTrace();
        }
    }

    public void printEchoFourth() {
        System.out.println("inwztb1 inwztb1");
    }

    public Date currentDate() {
        Date date = new Date();
        return date;
    }

    /**
     * recordStart runs before the echo line, so the logger call precedes the output.
     */
    public void sendAndEchoSecond() {
        TraceLogger.recordStart("pfgadb1_1693364399524");
        System.out.println("sqwbxg6 sqwbxg6");
    }

    /**
     * The event is sent first and the echo line prints after it.
     */
    public void sendAndEchoThird() {
        TraceLogger.recordEvent("xcylja0_1693364399524");
        System.out.println("vqpoqf5 vqpoqf5");
    }
}
