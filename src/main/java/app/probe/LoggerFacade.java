/*
 * Construction prints a fixed sequence to standard output: three marker pairs, three "Failed"
 * lines and a clock-direction verdict. It also creates three Date objects that the constructor
 * drops. Tracer.record or Tracer.mark runs beside some prints and Date creations, and the class
 * has no fields, so no state is shared.
 */
package app.probe;

import app.support.tracing.Tracer;

import java.util.Date;

public class LoggerFacade {
    public LoggerFacade() {
        reportFailureOnce();
        emitMarkerWithProbe();
        probeAndCaptureDate();
        currentDate();
        emitHeartbeatMarker();
        captureDate();
        reportFailureLoudly();
        reportFailureSilently();
        checkClockOrder();
        emitFinalMarker();
    }

    public void emitFinalMarker() {
        System.out.println("erummj9 erummj9");
    }

    public Date captureDate() {
        // Recorded before the Date is built, so the returned time follows the Tracer call.
        Tracer.record("ehvofc2_1693364399554");
        return new Date();
    }

    public void reportFailureOnce() {
        try {
            System.out.println("pjaoqa0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void reportFailureSilently() {
        try {
            System.out.println("scmcth7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkClockOrder() {
        // The two comparisons below each read the clock afresh instead of reusing one later value.
        long nowms = System.currentTimeMillis();

        // here, currentTimeMillis may move backward
        if (System.currentTimeMillis() < nowms) {
            System.out.println("smhgli8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowms) {
            System.out.println("smhgli8 Time stood still!");
        } else {
            System.out.println("smhgli8 Ok, time still moving forward");
        }
    }

    public Date probeAndCaptureDate() {
        Tracer.mark("hgvzba0_1693364399554");
        return new Date();
    }

    public void emitHeartbeatMarker() {
        System.out.println("vcnqwe4 vcnqwe4");
    }

    public void emitMarkerWithProbe() {
        System.out.println("xbtwwb1 xbtwwb1");
        // Runs after the marker line, unlike captureDate, where the Tracer call comes first.
        Tracer.record("ojwdhc2_1693364399554");
    }

    public void reportFailureLoudly() {
        try {
            System.out.println("yrcykg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
