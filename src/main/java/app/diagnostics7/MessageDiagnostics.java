/*
 * Prints two banners, one bracketed banner and four "Failed" lines when constructed, and builds
 * three Dates that the constructor drops. TraceLogger receives fixed labels through note, tag and
 * record. getTimestampMarked's note calls come first because the constructor calls that method
 * first. The class keeps no state between calls.
 */
package app.diagnostics7;

import app.trace.TraceLogger;
import java.util.Date;

public class MessageDiagnostics {

    public MessageDiagnostics() {
        getTimestampMarked();
        getTimestamp();
        printBannerTwo();
        printFailedMarked();
        printFailedStart();
        printBannerOne();
        printMarkedBanner();
        getTimestampAlt();
        printFailedEnd();
        printFailedMessage();
    }

    public void printMarkedBanner() {
        // Tagged with the same label before and after the print, so the banner sits between the
        // two.
        TraceLogger.tag("jocjoc2_1693364399149");
        System.out.println("gbcmeg6 gbcmeg6");
        TraceLogger.tag("jocjoc2_1693364399149");
    }

    public Date getTimestamp() {

        Date done = new Date();
        return done;
    }

    public Date getTimestampAlt() {

        Date done = new Date();
        return done;
    }

    public void printBannerOne() {
        System.out.println("lanejf5 lanejf5");
    }

    public void printBannerTwo() {
        System.out.println("llzozc2 llzozc2");
    }

    public void printFailedMarked() {
        try {
            System.out.println("ltoehd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Record, then tag, both after the message.
        TraceLogger.record("seqhqa0_1693364399149");
        TraceLogger.tag("dkmzrc2_1693364399149");
    }

    public void printFailedMessage() {
        try {
            System.out.println("ngcykj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailedStart() {
        try {
            System.out.println("ocjvre4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printFailedEnd() {
        try {
            System.out.println("vnnsoi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Date getTimestampMarked() {
        TraceLogger.note("lgjjad3_1693364399149");
        // The Date is taken between the two identical notes, so its time falls between them.
        Date done = new Date();
        TraceLogger.note("lgjjad3_1693364399149");
        return done;
    }
}
