/*
 * Constructing it runs a sequence of clock comparisons, fixed-label prints and
 * app.trace.TraceLogger calls, each once, in the constructor's call order. Five methods save
 * System.currentTimeMillis into startMillis and use fresh readings to print whether the clock went
 * back, stayed within the same millisecond or advanced. One of those five sits between two
 * traceTime calls that share a key. stampAndRecord and currentDate build Date objects that the
 * constructor does not use. No state is held between calls.
 */
package app.diagnostics4;

import java.util.Date;

public class ProbeOne {
    public ProbeOne() {
        printHeader();
        checkClockDrift();
        emitMarkerOne();
        checkClockOrder();
        printNotice();
        stampAndRecord();
        checkClockAroundRecords();
        checkClockStep();
        currentDate();
        checkClockJump();
    }

    public void emitMarkerOne() {
        // The label is printed before the marker call, so the console line precedes the trace.
        System.out.println("cxqfnc2 cxqfnc2");
        app.trace.TraceLogger.traceMarker("crdvvc2_1693364399406");
    }

    public void checkClockOrder() {
        long startMillis = System.currentTimeMillis();
        // The first test uses a second reading and the else-if uses a third, so the branch taken
        // can depend on a tick between them. Example: start 1000, second read 1000 and third read
        // 1001 print the moving-forward line.
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("hsvkrd3 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("hsvkrd3 Time stood still!");
        } else {
            System.out.println("hsvkrd3 Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("jberub1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("jberub1 Time stood still!");
        } else {
            System.out.println("jberub1 Ok, time still moving forward");
        }
    }

    public void checkClockStep() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("kitorh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("kitorh7 Time stood still!");
        } else {
            System.out.println("kitorh7 Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        // Returns the current time, which the constructor ignores.
        return new Date();
    }

    public void checkClockAroundRecords() {
        // The paired traceTime calls with one key bracket the comparison and its printed line.
        app.trace.TraceLogger.traceTime("pllgyb1_1693364399406");
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("noqkzg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("noqkzg6 Time stood still!");
        } else {
            System.out.println("noqkzg6 Ok, time still moving forward");
        }
        app.trace.TraceLogger.traceTime("pllgyb1_1693364399406");
    }

    public void printNotice() {
        System.out.println("snkhte4 snkhte4");
    }

    public void printHeader() {
        System.out.println("ujblva0 ujblva0");
    }

    public void checkClockJump() {
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis) {
            System.out.println("wlfoxj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("wlfoxj9 Time stood still!");
        } else {
            System.out.println("wlfoxj9 Ok, time still moving forward");
        }
    }

    public Date stampAndRecord() {
        // The Date is taken before both trace calls, so its time precedes them, and it is returned
        // unchanged.
        Date date = new Date();
        app.trace.TraceLogger.traceTime("nqfasb1_1693364399406");
        app.trace.TraceLogger.traceRecord("jaklid3_1693364399406");
        return date;
    }
}
