/*
 * Constructing the class runs ten methods in a fixed order and keeps no state. The methods print
 * running sums, markers and a "Failed" line, compare two clock reads, or build Dates that are
 * thrown away. Some of them also emit markers through app.trace.TraceLogger before their work.
 */
package app.probe;

import java.util.Date;

/**
 * Runs every check once from the constructor.
 */
public class ProbeSuiteD {


    /**
     * The two sum loops are called at separate points, so their identical outputs appear apart in
     * the output.
     */
    public ProbeSuiteD() {
stampEnd();
        runSumLoop();
        getStartDate();
        printMarkerI();
        checkClockLogged();
        getNowDate();
        stampStartLogged();
        runSumLoopAlt();
        checkClockTick();
        reportFailure();
}

    public Date getNowDate() {
Date stamp = new Date();
return stamp;
}

    public Date stampEnd() {
        app.trace.TraceLogger.mark("ajiirc2_1693364399555");
Date now = new Date();
return now;
}

    public void reportFailure() {
try{
    System.out.println("ekcepj9 Failed");
} catch(Exception e){
    e.printStackTrace();
}
}

    public void runSumLoop() {
int acc = 0;
    // runSumLoop and runSumLoopAlt have identical bodies; each prints 0, 1, 3, 6, 10, 15, 21, 28,
    // 36.
    for(int cid=0;cid<9;cid++){
        acc = acc + cid;
        System.out.println("" + acc);
}
}

    public void runSumLoopAlt() {
int acc = 0;
    for(int cid=0;cid<9;cid++){
        acc = acc + cid;
        System.out.println("" + acc);
}
}

    public void checkClockLogged() {
        // The marker goes out before the saved clock reading, so its cost falls outside the
        // interval compared below.
        app.trace.TraceLogger.mark("ydhzkc2_1693364399555");
long knownBefore = System.currentTimeMillis();

    if (System.currentTimeMillis() < knownBefore) {
        System.out.println("oyohme4 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == knownBefore) {
        System.out.println("oyohme4 Time stood still!");
	}
    else{
        System.out.println("oyohme4 Ok, time still moving forward");
    }
}

    public Date getStartDate() {
Date now = new Date();
return now;
}

    public Date stampStartLogged() {
        app.trace.TraceLogger.note("jptgad3_1693364399555");
        app.trace.TraceLogger.trace("bynkfb1_1693364399555");
Date now = new Date();
return now;
}

    public void printMarkerI() {
System.out.println("xjeuqd3 xjeuqd3");
}

    public void checkClockTick() {
long start = System.currentTimeMillis();
        // Each test rereads the clock, so a millisecond boundary between the two reads can land on
        // "moving forward" instead of "stood still".
        if (System.currentTimeMillis() < start) {
            System.out.println("zvnbai8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("zvnbai8 Time stood still!");
	}
        else{
            System.out.println("zvnbai8 Ok, time still moving forward");
    }
}


}
