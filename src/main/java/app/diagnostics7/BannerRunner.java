/*
 * Constructing the object prints a fixed sequence of diagnostic lines to standard output and
 * passes labelled strings to TraceLogger, calling the class's methods in the order the constructor
 * lists. The class has no fields, so the methods share no state and their order only decides the
 * order of output and trace calls. The constructor discards both Date results.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class BannerRunner {

    public BannerRunner() {
        printStartNotice();
        sumValues();
        checkElapsed();
        archivedDate();
        sumWithMarkers();
        printSeparator();
        printErrorNotice();
        checkClock();
        printTagline();
        stampedDate();
    }

    public void printTagline() {
        System.out.println("angrii8 angrii8");
    }

    /**
     * Adds i for i from 0 to 8 and prints the total after each step: 0, 1, 3, 6, 10, 15, 21, 28,
     * 36.
     */
    public void sumValues() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * The equality test reads the clock a third time, so the middle message needs that reading to
     * still match the first. A tick in between falls through to the last message, and a clock set
     * backwards between reads gives the first message.
     */
    public void checkClock() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint) {
            System.out.println("bhbuqh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == checkpoint) {
            System.out.println("bhbuqh7 Time stood still!");
        } else {
            System.out.println("bhbuqh7 Ok, time still moving forward");
        }
    }

    public Date archivedDate() {
        Date date = new Date();
        TraceLogger.logTiming("aeaicb1_1693364399111");
        return date;
    }

    public void checkElapsed() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin) {
            System.out.println("evislc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == begin) {
            System.out.println("evislc2 Time stood still!");
        } else {
            System.out.println("evislc2 Ok, time still moving forward");
        }
    }

    public void printErrorNotice() {
        try {
            System.out.println("gqnvkg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sumWithMarkers() {
        TraceLogger.logSection("qcqkmc2_1693364399111");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void printStartNotice() {
        try {
            System.out.println("nzsola0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printSeparator() {
        System.out.println("oabuaf5 oabuaf5");
    }

    public Date stampedDate() {
        Date date = new Date();
        TraceLogger.logEvent("qnwqra0_1693364399111");
        return date;
    }
}
