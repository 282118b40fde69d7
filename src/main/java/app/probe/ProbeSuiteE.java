/*
 * Constructing the class runs ten methods in a fixed order. The methods print marker lines, print
 * "Failed" on every call, compare two clock reads, or build Dates that the constructor drops.
 * Several of them also emit markers through app.trace.TraceLogger. No fields are shared.
 */
package app.probe;

import java.util.Date;

/**
 * Runs every check once from the constructor.
 */
public class ProbeSuiteE {

    public ProbeSuiteE() {
        checkClockAndLog();
        checkClockOrder();
        getStartDate();
        printMarkerA();
        printMarkerC();
        captureDate();
        reportFailure();
        printMarkerF();
        stampEndMarked();
        printMarkerD();
    }

    public void printMarkerA() {
System.out.println("bncped3 bncped3");
}

    public Date stampEndMarked() {
        app.trace.TraceLogger.trace("mzeewb1_1693364399596");
Date date = new Date();
return date;
}

    public void printMarkerC() {
System.out.println("btwupe4 btwupe4");
}

    public void printMarkerD() {
System.out.println("iwknej9 iwknej9");
}

    public Date getStartDate() {
Date date = new Date();
return date;
}

    public void printMarkerF() {
System.out.println("mioulh7 mioulh7");
}

    public void checkClockAndLog() {
        long lastCheck = System.currentTimeMillis();

        // The saved value is compared against two separate reads. For example, saved 2000 with
        // reads of 2000 and then 2001 falls through to the else branch.
        if (System.currentTimeMillis() < lastCheck) {
            System.out.println("qryaua0 Time travelling, woo hoo!");
	}
            else if (System.currentTimeMillis() == lastCheck) {
                System.out.println("qryaua0 Time stood still!");
}
        else{
            System.out.println("qryaua0 Ok, time still moving forward");
    }
        // This marker comes after the if chain, so it is emitted whichever message printed.
        app.trace.TraceLogger.note("fcoyrd3_1693364399596");
}

    public void checkClockOrder() {
long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
        System.out.println("reeqab1 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
        System.out.println("reeqab1 Time stood still!");
	}
    else{
        System.out.println("reeqab1 Ok, time still moving forward");
    }
}

    public void reportFailure() {
try{
    System.out.println("snipqg6 Failed");
} catch(Exception e){
    e.printStackTrace();
}
 }

    public Date captureDate() {
// The Date is taken before both marks, so its time precedes the trace calls.
Date rightAfter = new Date();
app.trace.TraceLogger.mark("ddmeuc2_1693364399596");
        app.trace.TraceLogger.mark("tlwbxc2_1693364399596");
return rightAfter;
}


}
