/*
 * Activity screen that, when created, runs a fixed series of console checks: five clock-ordering
 * checks, two Date builders that also send trace tags, two printed markers and a running-sum
 * printout. On each resume it builds a long batch of objects from the diagnostics package between
 * two identical trace records. The class has no fields, so methods are linked only by the call
 * order in onCreate, the console and TraceLogger. getClassName rebuilds its result from character
 * codes on every call.
 */
package com.solbeno.favread.lgmdwc2;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.diagnostics7.StartupDiagnostics;
import app.diagnostics7.ProgressDiagnostics;
import app.diagnostics7.ClockDiagnostics;
import app.diagnostics7.SummaryDiagnostics;
import app.diagnostics7.MessageDiagnostics;
import app.diagnostics7.ReportDiagnostics;
import app.diagnostics7.SequenceDiagnostics;
import app.diagnostics7.TimingDiagnostics;
import app.diagnostics7.ErrorDiagnostics;
import app.diagnostics7.FailureDiagnostics;
import app.diagnostics7.ShutdownDiagnostics;
import app.diagnostics7.ReportRunner;
import app.diagnostics7.StatusRunner;
import app.diagnostics7.TimingRunner;
import app.diagnostics7.ChecksRunner;
import app.diagnostics7.ClockRunner;
import app.diagnostics7.BannerRunner;
import app.diagnostics7.HeadlineRunner;
import app.diagnostics7.DiagnosticRunner;
import app.diagnostics7.SummaryRunner;
import app.diagnostics7.NoticeRunner;
import app.diagnostics7.Startup;
import app.diagnostics7.Loader;
import app.diagnostics7.Sampler;
import app.diagnostics7.Checker;
import app.diagnostics7.Monitor;
import app.diagnostics7.Reporter;
import app.diagnostics7.Collector;
import app.diagnostics7.Tracker;
import app.diagnostics7.Scheduler;
import app.diagnostics7.Timer2;
import app.diagnostics7.Counter;
import app.diagnostics7.Logger;
import app.diagnostics7.StartupProbe;
import app.diagnostics7.SumProbe;
import app.diagnostics7.DateProbe;
import app.diagnostics7.ClockProbe;
import app.diagnostics7.ChecksumProbe;
import app.diagnostics7.MessageProbe;
import app.diagnostics7.TraceProbe;
import app.diagnostics7.FailureProbe;
import app.diagnostics7.TimingProbe;
import app.diagnostics7.TimeProbeA;
import app.diagnostics7.TimeProbeB;
import app.diagnostics7.TimeProbeC;
import app.diagnostics7.TimeProbeD;
import app.diagnostics7.TimeProbeE;
import app.diagnostics7.TimeProbeF;
import app.diagnostics7.TimeProbeG;
import app.diagnostics7.LogProbe;

import app.trace.TraceLogger;

import java.util.Date;

/**
 * With no fields, every method works only on locals, the system clock and TraceLogger, so calling
 * one never changes what another returns.
 */
public class Oesimc2Activity extends AppCompatActivity implements ClassNameProvider {

    // Instantiates every diagnostic probe of this screen.
    @Override
    public void onResume() {
        // The same tag is recorded here and again after the last constructor, so the two records
        // bracket the whole batch.
        TraceLogger.record("lxetmc2_1693364399146");
        // super.onResume runs after the entry record but before any object is built, so the
        // framework's resume work is finished before the batch starts.
        super.onResume();
        // Each object is built and dropped at once, so any effect comes only from its constructor.
        // Removing or reordering a line changes which constructor effects happen, and in what
        // order.
        new TimingProbe();
        new SummaryRunner();
        new ClockDiagnostics();
        new ChecksumProbe();
        new ProgressDiagnostics();
        new TimeProbeA();
        new DateProbe();
        new TimingDiagnostics();
        new TimeProbeE();
        new Logger();
        new ErrorDiagnostics();
        new ChecksRunner();
        new ClockRunner();
        new MessageProbe();
        new DiagnosticRunner();
        new FailureDiagnostics();
        new Loader();
        new ReportRunner();
        new Tracker();
        new LogProbe();
        new StartupProbe();
        new MessageDiagnostics();
        new StatusRunner();
        new Sampler();
        new BannerRunner();
        new Checker();
        new Startup();
        new Timer2();
        new TimeProbeB();
        new ReportDiagnostics();
        new SumProbe();
        new ShutdownDiagnostics();
        new Counter();
        new StartupDiagnostics();
        new Collector();
        new TimeProbeG();
        new TimeProbeD();
        new Monitor();
        new TimingRunner();
        new SequenceDiagnostics();
        new TraceProbe();
        new TimeProbeC();
        new TimeProbeF();
        new Scheduler();
        new FailureProbe();
        new HeadlineRunner();
        new ClockProbe();
        new NoticeRunner();
        new SummaryDiagnostics();
        new Reporter();
        TraceLogger.record("lxetmc2_1693364399146");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first because Android requires Activity subclasses to call it, and
        // everything after it only prints or logs.
        super.onCreate(savedInstanceState);
        // Calls run in this order, not the order the methods are declared. Console output is
        // therefore four clock lines, the banner, two more clock lines, nine running sums and the
        // signature last.
        checkTimeFirst();
        checkTimeSecond();
        currentDateStamped();
        currentTime();
        checkTimeMonotonic();
        printBanner();
        checkTimeFourth();
        checkTimeThird();
        sumNumbers();
        printSignature();
    }

    public void printSignature() {
        // Prints the marker twice on one line; it is the last output of onCreate.
        System.out.println("dregvj9 dregvj9");
    }

    /**
     * The clock is read once into start, again for the first test and a third time for the second
     * test, so the two comparisons see different readings. The travelling branch can print only if
     * the wall clock is set back between reads, since currentTimeMillis is not monotonic.
     */
    public void checkTimeFourth() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("pnlnsg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("pnlnsg6 Time stood still!");
        } else {
            System.out.println("pnlnsg6 Ok, time still moving forward");
        }
    }

    public Date currentTime() {
        // Both trace calls run before the Date is built, so the returned time comes after the
        // logged tags; onCreate ignores the result.
        TraceLogger.mark("jrsxpa0_1693364399146");
        TraceLogger.record("bpqnoc2_1693364399146");
        return new Date();
    }

    public void checkTimeThird() {
        // Same three-read comparison as checkTimeFourth; only the printed prefix differs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("lxgbvh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("lxgbvh7 Time stood still!");
        } else {
            System.out.println("lxgbvh7 Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic() {
        // Same three-read comparison as checkTimeFourth; only the printed prefix differs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("yiovne4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("yiovne4 Time stood still!");
        } else {
            System.out.println("yiovne4 Ok, time still moving forward");
        }
    }

    public void checkTimeSecond() {
        // Same three-read comparison as checkTimeFourth; only the printed prefix differs.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("hxglfb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("hxglfb1 Time stood still!");
        } else {
            System.out.println("hxglfb1 Ok, time still moving forward");
        }
    }

    public void printBanner() {
        System.out.println("wajmwf5 wajmwf5");
    }

    public Date currentDateStamped() {
        // The Date is taken before the trace calls, the reverse of currentTime, so its time comes
        // before the logged tags.
        Date date = new Date();
        TraceLogger.note("wzlred3_1693364399146");
        TraceLogger.record("xdiwtc2_1693364399146");
        return date;
    }

    // Fully qualified name of this activity.
    @Override
    public String getClassName() {
        // A new String is built from the char array on every call; editing or removing an entry
        // changes the returned name and its length.
        final char[] nameChars = new char[]{99, 111, 109, 46, 114, 101, 97, 100, 46, 102, 97, 118, 114, 101, 97, 100, 46, 108, 103, 109, 100, 119, 99, 50, 46, 79, 101, 115, 105, 109, 99, 50, 65, 99, 116, 105, 118, 105, 116, 121};
        return new String(nameChars);
    }

    public void checkTimeFirst() {
        // Same three-read comparison as checkTimeFourth. It is the first method onCreate calls
        // after super.onCreate.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("fkmewa0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("fkmewa0 Time stood still!");
        } else {
            System.out.println("fkmewa0 Ok, time still moving forward");
        }
    }

    public void sumNumbers() {
        int sum = 0;
        // For i from 0 to 8 the running total is printed after each addition: 0, 1, 3, 6, 10, 15,
        // 21, 28, 36, nine lines in all. The total is neither returned nor stored.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }
}
