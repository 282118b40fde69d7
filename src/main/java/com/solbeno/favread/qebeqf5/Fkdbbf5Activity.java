/*
 * Activity screen whose onCreate builds an unused Date and prints running sums twice, once between
 * two identical trace calls. It also prints three "Failed" lines, three markers and one
 * clock-ordering result. onResume sends two trace tags, runs the framework's resume and then
 * builds a batch of timing-package objects. With no fields, methods are linked only by onCreate's
 * call order, the console and TraceLogger. getClassName sends two tags and rebuilds its result
 * from an int table on every call.
 */
package com.solbeno.favread.qebeqf5;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.timing.ClockProbe;
import app.timing.LoopProbe;
import app.timing.MarkerProbe;
import app.timing.SumProbe;
import app.timing.StampProbe;
import app.timing.EchoProbe;
import app.timing.StartupProbe;
import app.timing.DateProbe2;
import app.timing.LoopProbe2;
import app.timing.ClockProbe2;
import app.timing.SilentProbe;
import app.timing.SumProbe2;
import app.timing.TimeTravelProbe;
import app.timing.GreetingProbe;
import app.timing.DateReporter;
import app.timing.ChecksumProbe;
import app.timing.ProbeRunner;
import app.timing.ProbeRunnerTwo;
import app.timing.ProbeWalker;
import app.timing.ProbeBatch;
import app.timing.ProbeSampler;
import app.timing.ProbeSamplerTwo;
import app.timing.ProbeMonitor;
import app.timing.ProbeMonitorTwo;
import app.timing.ProbeLogger;
import app.timing.ProbeLoggerTwo;
import app.timing.ProbeReporter;
import app.timing.StartupProbe2;
import app.timing.ShutdownProbe;
import app.timing.SetupProbe;
import app.timing.LoopProbe3;
import app.timing.ClockProbe3;
import app.timing.SignalProbe;
import app.timing.FailureProbe2;
import app.timing.TraceProbe;
import app.timing.ReportProbe;
import app.timing.StampProbe2;
import app.timing.DiagnosticsRunner;
import app.timing.ClockDiagnostics;
import app.timing.LoopDiagnostics;
import app.timing.DateProvider;
import app.timing.ErrorHandlingRunner;
import app.timing.TimeTracer;
import app.timing.StatusPrinter;
import app.timing.ExceptionProbe;
import app.timing.CounterReport;
import app.timing.FailureProbe;
import app.timing.DateProbe;
import app.timing.TallyProbe;
import app.timing.ChainProbe;

import app.trace.TraceLogger;

import java.util.Date;

public class Fkdbbf5Activity extends AppCompatActivity implements ClassNameProvider {

    // Instantiates every diagnostic probe of this screen.
    @Override
    public void onResume() {
        // Both trace calls run before super.onResume, so they are logged ahead of the framework's
        // resume work and the batch.
        TraceLogger.note("vbrgld3_1693364399279");
        TraceLogger.record("gqmwpc2_1693364399279");
        super.onResume();
        // Each object is built and dropped; any effect comes only from its constructor, in the
        // order listed.
        new LoopProbe2();
        new DateReporter();
        new StartupProbe();
        new StampProbe2();
        new ChecksumProbe();
        new EchoProbe();
        new FailureProbe();
        new ExceptionProbe();
        new DateProbe2();
        new StatusPrinter();
        new LoopProbe3();
        new LoopProbe();
        new TraceProbe();
        new ProbeRunner();
        new ProbeMonitorTwo();
        new ProbeRunnerTwo();
        new DateProbe();
        new ClockProbe();
        new TallyProbe();
        new ClockProbe2();
        new ShutdownProbe();
        new ProbeSamplerTwo();
        new SumProbe2();
        new MarkerProbe();
        new ClockDiagnostics();
        new SumProbe();
        new SignalProbe();
        new SetupProbe();
        new ReportProbe();
        new ClockProbe3();
        new ProbeReporter();
        new SilentProbe();
        new ErrorHandlingRunner();
        new DateProvider();
        new ProbeLoggerTwo();
        new StampProbe();
        new TimeTracer();
        new LoopDiagnostics();
        new StartupProbe2();
        new GreetingProbe();
        new CounterReport();
        new ProbeMonitor();
        new ProbeLogger();
        new ProbeWalker();
        new ProbeSampler();
        new ProbeBatch();
        new ChainProbe();
        new FailureProbe2();
        new TimeTravelProbe();
        new DiagnosticsRunner();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Android requires. Output then follows this call order,
        // not the names: sums, the A and C Failed lines, traced sums, then tags three, two, the
        // clock line, tag one, and Failed B last.
        super.onCreate(savedInstanceState);
        currentDate();
        sumNumbers();
        tryPrintFailureA();
        tryPrintFailureC();
        sumNumbersWithLogs();
        printTagThree();
        printTagTwo();
        checkTimeOrder();
        printTagOne();
        tryPrintFailureB();
    }

    public void tryPrintFailureB() {
        try {
            // The Failed text is printed on the normal path; the catch handles only an exception
            // thrown by println itself.
            System.out.println("aoiivj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTagOne() {
        // Prints its marker twice on one line; it is printed after the clock-ordering line.
        System.out.println("bsyxki8 bsyxki8");
    }

    public void checkTimeOrder() {
        // The clock is read once into start, then read again separately for each test. With
        // start=500, re-reads of 500 then 501 skip "==" and print "moving forward".
        long start = System.currentTimeMillis();
        // The travelling branch prints only if the wall clock is set back between reads, because
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < start) {
            System.out.println("tsxyrh7 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("tsxyrh7 Time stood still!");
        } else {
            System.out.println("tsxyrh7 Ok, time still moving forward");
        }
    }

    public void tryPrintFailureC() {
        try {
            // Same normal-path print as the other Failed methods; it runs second among the three.
            System.out.println("nzxbrd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fully qualified name of this activity.
    @Override
    public String getClassName() {
        // These two trace calls run on every lookup, so each call to getClassName adds two trace
        // entries.
        TraceLogger.mark("nsmsra0_1693364399279");
        TraceLogger.record("bpaqzc2_1693364399279");
        final int[] codes = new int[]{99, 111, 109, 46, 114, 101, 97, 100, 46, 102, 97, 118, 114, 101, 97, 100, 46, 113, 101, 98, 101, 113, 102, 53, 46, 70, 107, 100, 98, 98, 102, 53, 65, 99, 116, 105, 118, 105, 116, 121};
        char[] chars = new char[codes.length];
        // Each int is cast to a char, keeping its low 16 bits; all entries fit, so the characters
        // match the table one to one.
        for (int idx = 0; idx < codes.length; idx++) {
            chars[idx] = (char) codes[idx];
        }
        return new String(chars);
    }

    public void printTagThree() {
        System.out.println("rjgmzf5 rjgmzf5");
    }

    public void sumNumbersWithLogs() {
        // The same tag is sent before and after the loop, so the two traces bracket its nine
        // printed lines.
        TraceLogger.trace("npxfbb1_1693364399279");
        int sum = 0;
        // Prints running totals 0, 1, 3, 6, 10, 15, 21, 28, 36 as i goes from 0 to 8.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
        TraceLogger.trace("npxfbb1_1693364399279");
    }

    public void tryPrintFailureA() {
        try {
            System.out.println("xwcbtc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTagTwo() {
        System.out.println("emzscg6 emzscg6");
    }

    public void sumNumbers() {
        int sum = 0;
        // Same nine running totals as sumNumbersWithLogs, without the trace calls; the final 36 is
        // not returned.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(sum + "");
        }
    }

    public Date currentDate() {
        // Returns a new Date for the current time; onCreate ignores the value.
        return new Date();
    }
}
