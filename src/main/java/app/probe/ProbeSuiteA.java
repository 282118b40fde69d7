/*
 * Constructing the class runs ten methods in a fixed order; no fields are kept. Each method writes
 * lines to standard output, builds a Date that the constructor discards, or emits marker strings
 * through app.trace.TraceLogger. Every clock check saves System.currentTimeMillis once and then
 * reads it again inside each comparison. The printed branch therefore depends on how many
 * milliseconds pass between those reads.
 */
package app.probe;

import java.util.Date;

/**
 * Runs every check once from the constructor.
 */
public class ProbeSuiteA {

    /**
     * The call order fixes the order of lines on standard output, and the Dates returned by
     * getTimestamp and getStartDate are dropped here.
     */
    public ProbeSuiteA() {
        checkClockMonotonic();
        getTimestamp();
        printMarkerE();
        checkClockStill();
        getStartDate();
        runSumLoop();
        checkClockForward();
        checkClockDrift();
        reportFailure();
        printFooter();
    }

    public void checkClockMonotonic() {
        app.trace.TraceLogger.note("hjeapd3_1693364399558");
    long savedBeforeMono = System.currentTimeMillis();
	// Each comparison reads the clock anew. If saved is 1000, the first read is 1000 and the
	// second is 1001, neither of the first two branches matches, so "moving forward" prints.
	if (System.currentTimeMillis() < savedBeforeMono) {
        System.out.println("abzuza0 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == savedBeforeMono) {
        System.out.println("abzuza0 Time stood still!");
	}
    else{
        System.out.println("abzuza0 Ok, time still moving forward");
    }
// The same marker is emitted before and after the check, so it brackets the check's printed line.
app.trace.TraceLogger.note("hjeapd3_1693364399558");
}

    public void checkClockDrift() {
long savedBeforeDrift = System.currentTimeMillis();
	if (System.currentTimeMillis() < savedBeforeDrift) {
        System.out.println("baubwh7 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == savedBeforeDrift) {
        System.out.println("baubwh7 Time stood still!");
	}
    else{
        System.out.println("baubwh7 Ok, time still moving forward");
    }
}

    public void checkClockStill() {
long savedBeforeStill = System.currentTimeMillis();
	if (System.currentTimeMillis() < savedBeforeStill) {
        System.out.println("bstqzd3 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == savedBeforeStill) {
        System.out.println("bstqzd3 Time stood still!");
	}
    else{
        System.out.println("bstqzd3 Ok, time still moving forward");
    }
}

    public void reportFailure() {
try{
    // Prints "Failed" on every call; nothing earlier in the constructor decides whether it runs.
    System.out.println("duutvi8 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}

    public void printMarkerE() {
System.out.println("hcjamc2 hcjamc2");
}

    public void runSumLoop() {
        app.trace.TraceLogger.mark("akmnwc2_1693364399558");
        app.trace.TraceLogger.mark("extdic2_1693364399558");
int acc = 0;
    // Prints the running sum of 0 through 8, one value per line: 0, 1, 3, 6, 10, 15, 21, 28, 36.
    for(int cid=0;cid<9;cid++){
        acc = acc + cid;
        System.out.println("" + acc);
    }
}

    public Date getTimestamp() {
Date now = new Date();
return now;
}

    public Date getStartDate() {
Date now = new Date();
return now;
}

    public void checkClockForward() {
        app.trace.TraceLogger.trace("bapfgb1_1693364399558");
        app.trace.TraceLogger.note("fdodpd3_1693364399558");
long savedBeforeForward = System.currentTimeMillis();
	if (System.currentTimeMillis() < savedBeforeForward) {
        System.out.println("whczeg6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == savedBeforeForward) {
        System.out.println("whczeg6 Time stood still!");
	}
    else{
        System.out.println("whczeg6 Ok, time still moving forward");
}
}

    public void printFooter() {
System.out.println("zwpepj9 zwpepj9");
}


}
