/*
 * Activity screen whose onCreate sends two trace tags before calling the framework. It then prints
 * running sums four times, builds two unused Dates, prints a "Failed" line and prints three
 * markers. onResume records one trace tag and then builds a batch of diagnostics-package objects.
 * The class keeps no fields, so methods are linked only by onCreate's call order, the console and
 * TraceLogger. getClassName turns an int table into characters to produce its result.
 */
package com.solbeno.favread.lskfnd3;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.diagnostics8.ClockProbeMain;
import app.diagnostics8.LoopSumTrace;
import app.diagnostics8.ClockLoopProbe;
import app.diagnostics8.SumLoopRunner;
import app.diagnostics8.SumLoopChecker;
import app.diagnostics8.DateProbeRunner;
import app.diagnostics8.DiagnosticsReportA;
import app.diagnostics8.DiagnosticsReportB;
import app.diagnostics8.DiagnosticsReportC;
import app.diagnostics8.DiagnosticsReportD;
import app.diagnostics8.DiagnosticsReportE;
import app.diagnostics8.DiagnosticsReportF;
import app.diagnostics8.DiagnosticsReportG;
import app.diagnostics8.DiagnosticsReportH;
import app.diagnostics8.DiagnosticsReportI;
import app.diagnostics8.DiagnosticsReportJ;
import app.diagnostics8.DiagnosticsReportK;
import app.diagnostics8.TimeProbeHarness;
import app.diagnostics8.FailureLogger;
import app.diagnostics8.SequenceTracer;
import app.diagnostics8.DateStampProbe2;
import app.diagnostics8.ClockOrderChecker;
import app.diagnostics8.TimeWarpReporter;
import app.diagnostics8.CounterTrace;
import app.diagnostics8.LoopSummaryTrace;
import app.diagnostics8.ElapsedTraceRunner;
import app.diagnostics8.LogRecorder;
import app.diagnostics8.BootChecks;
import app.diagnostics8.DateChecks;
import app.diagnostics8.LoopChecks;
import app.diagnostics8.MixedChecks;
import app.diagnostics8.TimeChecks;
import app.diagnostics8.LogChecks;
import app.diagnostics8.PrintChecks;
import app.diagnostics8.DataChecks;
import app.diagnostics8.ReportChecks;
import app.diagnostics8.SummaryChecks;
import app.diagnostics8.BootTrace;
import app.diagnostics8.ClockProbe2;
import app.diagnostics8.TotalsProbe;
import app.diagnostics8.DateStampProbe3;
import app.diagnostics8.LabelProbe;
import app.diagnostics8.CheckProbe;
import app.diagnostics8.MarkerProbe;
import app.diagnostics8.PhaseProbe;
import app.diagnostics8.SumProbe;
import app.diagnostics8.FailurePathProbe;
import app.diagnostics8.DateStampProbe;
import app.diagnostics8.TimeProbeSuite;
import app.diagnostics8.ClockProbe;

import app.trace.TraceLogger;

import java.util.Date;

public class Znfeyd3Activity extends AppCompatActivity implements ClassNameProvider {

    // Instantiates every diagnostic probe of this screen.
    @Override
    public void onResume() {
        // There is a single record at entry and none after the batch, so the trace shows only when
        // resuming began.
        TraceLogger.record("izxvoc2_1693364399410");
        // The framework's resume work runs before any object below is built.
        super.onResume();
        // Each object is built and dropped at once; any effect comes only from its constructor, so
        // the line order sets the order of those effects.
        new DiagnosticsReportI();
        new LoopSumTrace();
        new DateChecks();
        new DiagnosticsReportH();
        new SumLoopChecker();
        new LogRecorder();
        new DiagnosticsReportF();
        new ClockOrderChecker();
        new TimeProbeHarness();
        new FailurePathProbe();
        new LoopSummaryTrace();
        new ClockLoopProbe();
        new ReportChecks();
        new DiagnosticsReportG();
        new LabelProbe();
        new DateStampProbe();
        new MixedChecks();
        new LoopChecks();
        new SummaryChecks();
        new DiagnosticsReportK();
        new DataChecks();
        new SumLoopRunner();
        new TimeChecks();
        new DateStampProbe3();
        new TimeProbeSuite();
        new ClockProbe2();
        new MarkerProbe();
        new LogChecks();
        new TotalsProbe();
        new DiagnosticsReportB();
        new PhaseProbe();
        new CounterTrace();
        new PrintChecks();
        new BootChecks();
        new TimeWarpReporter();
        new DiagnosticsReportC();
        new CheckProbe();
        new DiagnosticsReportA();
        new DiagnosticsReportD();
        new FailureLogger();
        new DateProbeRunner();
        new SumProbe();
        new DateStampProbe2();
        new ElapsedTraceRunner();
        new BootTrace();
        new ClockProbeMain();
        new DiagnosticsReportE();
        new ClockProbe();
        new DiagnosticsReportJ();
        new SequenceTracer();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These trace calls run before super.onCreate, so they execute before the framework's
        // creation work. Anything needing a created activity must stay below that call.
        TraceLogger.note("hzwlid3_1693364399410");
        TraceLogger.record("gzzgrc2_1693364399410");
        super.onCreate(savedInstanceState);
        // Output order is nine sums, the Failed line, the tag, the footer, three more runs of nine
        // sums, then the header last. The two Date calls print nothing.
        sumNumbersPlain();
        currentDate();
        currentDateStamp();
        tryPrintFailure();
        printTag();
        printFooter();
        sumNumbersWithLog();
        sumNumbersQuiet();
        sumNumbersTotal();
        printHeader();
    }

    public void sumNumbersPlain() {
        int sum = 0;
        // For i from 0 to 8 the total after each addition is printed: 0, 1, 3, 6, 10, 15, 21, 28,
        // 36. The final 36 is discarded.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    // Fully qualified name of this activity.
    @Override
    public String getClassName() {
        // Each int is narrowed to a char by the cast below. That keeps the low 16 bits, and every
        // entry here fits in that range, so no value changes.
        int[] values = new int[]{99, 111, 109, 46, 114, 101, 97, 100, 46, 102, 97, 118, 114, 101, 97, 100, 46, 108, 115, 107, 102, 110, 100, 51, 46, 90, 110, 102, 101, 121, 100, 51, 65, 99, 116, 105, 118, 105, 116, 121};
        char[] chars = new char[values.length];
        for (int idx = 0; idx < values.length; idx++) {
            chars[idx] = (char) values[idx];
        }
        return new String(chars);
    }

    public void sumNumbersWithLog() {
        // The tag is sent once before the loop. The loop and its nine printed totals match
        // sumNumbersPlain.
        TraceLogger.trace("iksclb1_1693364399410");
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    /**
     * Called last in onCreate, so this marker is printed after the footer.
     */
    public void printHeader() {
        System.out.println("bxwyij9 bxwyij9");
    }

    public void sumNumbersQuiet() {
        // Prints the same nine running totals as the other summing methods; nothing is returned.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public void sumNumbersTotal() {
        // Also prints nine running totals ending at 36; the total is not kept.
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }

    public Date currentDateStamp() {
        // Returns a new Date for the current time; onCreate discards it.
        return new Date();
    }

    public Date currentDate() {
        // Same as currentDateStamp: a new Date that the caller ignores.
        return new Date();
    }

    public void tryPrintFailure() {
        try {
            // The Failed line prints on the normal path. PrintStream reports I/O errors through
            // checkError instead of throwing, so the catch runs only on an unchecked exception.
            System.out.println("lzjeed3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printTag() {
        System.out.println("kprgje4 kprgje4");
    }

    public void printFooter() {
        System.out.println("ockbbf5 ockbbf5");
    }
}
