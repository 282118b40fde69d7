/*
 * Builds five Dates and prints a nine-line running sum, two tagged 'Failed' lines and two greeting
 * markers, all from the constructor in a fixed call order with no fields. TraceLogger gets two
 * record tags before printFlushedGreeting prints, one trace tag in flushTimestamp and two note
 * tags in registerStamps, each before the Date is built.
 */
package app.diagnostics6;

import app.trace.TraceLogger;

import java.util.Date;

public class StartupProbe {

    public StartupProbe() {
        currentDate();
        printRunningSum();
        currentDateAlt();
        reportFailure();
        reportFailureAgain();
        printFlushedGreeting();
        flushTimestamp();
        issueDate();
        registerStamps();
        printGreeting();
    }

    public void printGreeting() {
        System.out.println("gvjgyj9 gvjgyj9");
    }

    public Date currentDate() {
        Date result = new Date();
        return result;
    }

    public void printRunningSum() {
        int sum = 0;
        // Prints the nine partial sums 0, 1, 3, 6, 10, 15, 21, 28, 36.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void reportFailure() {
        try {
            System.out.println("mccord3 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date issueDate() {
        Date result = new Date();
        return result;
    }

    public Date currentDateAlt() {
        Date result = new Date();
        return result;
    }

    public void printFlushedGreeting() {
        TraceLogger.record("tkkrwb1_1693364399534");
        TraceLogger.record("lsuaab1_1693364399534");
        System.out.println("qtdmjf5 qtdmjf5");
    }

    public Date flushTimestamp() {
        // The tag is passed before the Date is created, so the returned time is taken after this
        // call returns.
        TraceLogger.trace("pnexwc2_1693364399534");
        Date result = new Date();
        return result;
    }

    public void reportFailureAgain() {
        try {
            System.out.println("tjkiee4 Failed");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Date registerStamps() {
        TraceLogger.note("fjplqd3_1693364399534");
        TraceLogger.note("zcczgd3_1693364399534");
        Date result = new Date();
        return result;
    }
}
