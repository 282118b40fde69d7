/*
 * Constructing the class runs ten methods in a fixed order with no shared state. They print marker
 * lines, print running sums, build Dates that are discarded, or compare two clock reads. Several
 * of them also emit marker strings through app.trace.TraceLogger before their own work.
 */
package app.probe;

import java.util.Date;

/**
 * Runs every check once from the constructor.
 */
public class ProbeSuiteB {

    public ProbeSuiteB() {
        stampStart();
        printMarkerB();
        checkClockOrder();
        captureDate();
        runSumLoopLogged();
        getNowDate();
        printMarkerJ();
        printMarkerD();
        runSumLoop();
        checkClockTick();
    }

    public void checkClockOrder() {
long stamp = System.currentTimeMillis();
    // The clock is read again here and in the next comparison. A tick between those two reads can
    // skip both branches and print "moving forward".
    if (System.currentTimeMillis() < stamp) {
        System.out.println("arlljc2 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == stamp) {
        System.out.println("arlljc2 Time stood still!");
	}
    else{
        System.out.println("arlljc2 Ok, time still moving forward");
    }
}

    public void printMarkerB() {
System.out.println("bxnnsb1 bxnnsb1");
}

    public Date getNowDate() {
Date now = new Date();
return now;
}

    public void printMarkerD() {
System.out.println("kdjvyh7 kdjvyh7");
}

    public void runSumLoop() {
// Prints nine lines ending at 36, the same output as runSumLoopLogged, which only adds two trace
// calls first.
int acc = 0;
    for(int cid=0;cid<9;cid++){
        acc = acc + cid;
        System.out.println("" + acc);
    }
}

    public Date stampStart() {
        app.trace.TraceLogger.mark("glyayc2_1693364399571");
        app.trace.TraceLogger.mark("gdejuc2_1693364399571");
Date now = new Date();
return now;
}

    public void checkClockTick() {
long checkpointNow = System.currentTimeMillis();

    if (System.currentTimeMillis() < checkpointNow) {
        System.out.println("ncmfdj9 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == checkpointNow) {
        System.out.println("ncmfdj9 Time stood still!");
	}
    else{
        System.out.println("ncmfdj9 Ok, time still moving forward");
    }
}

    public void runSumLoopLogged() {
        app.trace.TraceLogger.note("ffzqhd3_1693364399571");
        app.trace.TraceLogger.mark("aonomc2_1693364399571");
int acc = 0;
    for(int cid=0;cid<9;cid++){
        acc = acc + cid;
        System.out.println("" + acc);
}
}

    public Date captureDate() {
// The Date is created before the marker is emitted, so it holds the moment before the trace call.
Date date = new Date();
        app.trace.TraceLogger.mark("keqfcc2_1693364399571");
return date;
}

    public void printMarkerJ() {
System.out.println("vrjjeg6 vrjjeg6");
}

}
