/*
 * Constructing the class runs ten methods in a fixed order and keeps no fields. Six of them print
 * "Failed" with different prefixes on every call, whatever happened before. Two of them compare
 * two clock reads against a saved value, and two build Dates that the constructor discards. Some
 * methods also emit markers through app.trace.TraceLogger after their printing.
 */
package app.probe;

import java.util.Date;

/**
 * Runs every check once from the constructor.
 */
public class ProbeSuiteC {

    /**
     * The order here sets the order of printed lines, so the six "Failed" lines come out
     * interleaved with the clock checks.
     */
    public ProbeSuiteC() {
        checkClockOrder();
        reportFailureJ();
        reportFailureA();
        reportFailureB();
        getNowDate();
        getStartDate();
        reportFailureD();
        checkClockAndLog();
        reportFailureI();
        reportFailureC();
    }

    public void reportFailureA() {
try{
    System.out.println("clbpkc2 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}

    public void reportFailureB() {
try{
    System.out.println("cvyrvd3 Failed");
} catch(Exception e){
    e.printStackTrace();
}
        // The record call sits after the try block, so it runs after the line is printed, on
        // either path through the try.
        app.trace.TraceLogger.record("jgrlya0_1693364399555");
}

    public void reportFailureC() {
try{
    System.out.println("dtlbij9 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}

    public void reportFailureD() {
try{
    System.out.println("kitceg6 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}

    public void checkClockAndLog() {
long start = System.currentTimeMillis();
        // If start is 500 and the clock reads 500 here but 501 in the next test, control falls to
        // the else branch.
        if (System.currentTimeMillis() < start) {
            System.out.println("kodtrh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("kodtrh7 Time stood still!");
	}
        else{
            System.out.println("kodtrh7 Ok, time still moving forward");
    }
        // Both calls come after the if chain, so they are emitted on every call, whichever branch
        // printed.
        app.trace.TraceLogger.mark("qvopyc2_1693364399556");
        app.trace.TraceLogger.record("smboda0_1693364399556");
    }

    public void checkClockOrder() {
long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
        System.out.println("naqiba0 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
        System.out.println("naqiba0 Time stood still!");
	}
    else{
        System.out.println("naqiba0 Ok, time still moving forward");
    }
}

    public Date getNowDate() {
Date date = new Date();
return date;
}

    public Date getStartDate() {
Date scheduledAt = new Date();
return scheduledAt;
}

    public void reportFailureI() {
try{
    System.out.println("tllqti8 Failed");
} catch(Exception e){
    e.printStackTrace();
}
        app.trace.TraceLogger.record("ciqkha0_1693364399556");
}

    public void reportFailureJ() {
try{
    System.out.println("zntpib1 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}


}
