/*
 * Activity whose onCreate calls ten local helpers that print clock comparisons, "Failed" lines,
 * running sums and a marker, with two of the helpers also sending trace calls. Its onResume sends
 * a trace note before super.onResume and then constructs a long list of app.diagnostics6 objects
 * without keeping any of them. Five helpers repeat the same clock comparison, each tagged with its
 * own prefix, so the console shows which copy printed. The helpers share no fields, so only their
 * call order matters. getClassName answers ClassNameProvider from a fixed character array.
 */
package com.solbeno.favread.krhkkj9;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;
import app.diagnostics6.ClockProbe;
import app.diagnostics6.CounterProbe;
import app.diagnostics6.StartupProbe;
import app.diagnostics6.LoopProbe;
import app.diagnostics6.DriftProbe;
import app.diagnostics6.TickProbe;
import app.diagnostics6.PulseProbe;
import app.diagnostics6.EchoProbe;
import app.diagnostics6.SyncProbe;
import app.diagnostics6.RelayProbe;
import app.diagnostics6.HeartbeatProbe;
import app.diagnostics6.ReportBatchOne;
import app.diagnostics6.ReportBatchTwo;
import app.diagnostics6.ReportBatchThree;
import app.diagnostics6.ReportBatchFour;
import app.diagnostics6.ReportBatchFive;
import app.diagnostics6.ReportBatchSix;
import app.diagnostics6.ReportBatchSeven;
import app.diagnostics6.ReportBatchEight;
import app.diagnostics6.ReportBatchNine;
import app.diagnostics6.ReportBatchTen;
import app.diagnostics6.ReportBatchEleven;
import app.diagnostics6.TimingProbe;
import app.diagnostics6.ProbeSuite;
import app.diagnostics6.ClockProbe2;
import app.diagnostics6.SumProbe;
import app.diagnostics6.RoutineProbe;
import app.diagnostics6.FailureProbe;
import app.diagnostics6.TraceProbe;
import app.diagnostics6.StartupProbe2;
import app.diagnostics6.ReportProbe;
import app.diagnostics6.TracePlanA;
import app.diagnostics6.TracePlanB;
import app.diagnostics6.TracePlanC;
import app.diagnostics6.TracePlanD;
import app.diagnostics6.TracePlanE;
import app.diagnostics6.TracePlanF;
import app.diagnostics6.TracePlanG;
import app.diagnostics6.TracePlanH;
import app.diagnostics6.TracePlanI;
import app.diagnostics6.TracePlanJ;
import app.diagnostics6.TracePlanK;
import app.diagnostics6.TracePlanL;
import app.diagnostics6.TracePlanM;
import app.diagnostics6.StartupProbe3;
import app.diagnostics6.ShutdownProbe;
import app.diagnostics6.LoggingProbe;
import app.diagnostics6.TimingProbe2;
import app.diagnostics6.ReportProbe2;
import app.diagnostics6.MetricsProbe;

import java.util.Date;

public class Bhdiej9Activity extends AppCompatActivity implements
		ClassNameProvider {

    /**
     * Compares one stored clock reading with a fresh reading in each test. Example: previous =
     * 2000; fresh reads of 2000 and then 2000 print "stood still", while 2000 and then 2001 skip
     * both tests and print "moving forward".
     */
    public void logTimeCheckOne() {
        long previous = System.currentTimeMillis();
        // Only a backward change of the system clock between reads reaches this branch, because
        // currentTimeMillis is wall-clock time.
        if (System.currentTimeMillis() < previous) {
            System.out.println("pkoygg6 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("pkoygg6 Time stood still!");
        } else {
            System.out.println("pkoygg6 Ok, time still moving forward");
        }
    }

    /**
     * Same comparison as logTimeCheckOne; only the printed prefix differs.
     */
    public void logTimeCheckTwo() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("qetcpf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("qetcpf5 Time stood still!");
        } else {
            System.out.println("qetcpf5 Ok, time still moving forward");
        }
    }

    /**
     * Same comparison again, with its own prefix so its lines can be told apart.
     */
    public void logTimeCheckThree() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("ukvhje4 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("ukvhje4 Time stood still!");
        } else {
            System.out.println("ukvhje4 Ok, time still moving forward");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs before any helper, so all of their output follows the superclass
		// setup.
		super.onCreate(savedInstanceState);
        this.logFailureOne();
        // The time checks run in the order Four, Three, Two, One, with Five last, so the printed
        // prefixes do not follow the method numbering.
        this.logTimeCheckFour();
        this.getCurrentDateLogged();
        this.logFailureTwo();
        this.logTimeCheckThree();
        this.logTimeCheckTwo();
        this.logTimeCheckOne();
        this.printSumTotals();
        this.printMarker();
        this.logTimeCheckFive();

    }

	@Override
    public void onResume(){
        // The note is sent before super.onResume, so it comes ahead of any superclass resume work.
        TraceLogger.note("hpeexd3_1693364399539");
        super.onResume();
        // Objects are built one at a time in this order and dropped at once; an exception from any
        // constructor stops all of the constructions that follow.
        new ReportBatchTwo();
        new ReportBatchEleven();
        new ReportBatchSix();
        new ReportBatchFive();
        new ReportBatchThree();
        // LoopProbe, SumProbe, ClockProbe2, CounterProbe, ShutdownProbe, ClockProbe, FailureProbe,
        // TraceProbe, ReportProbe, StartupProbe, StartupProbe2 and StartupProbe3 come from
        // app.diagnostics6.
        new LoopProbe();
        new TracePlanK();
        new TracePlanD();
        new SumProbe();
        new ReportBatchFour();
        new TracePlanA();
        new StartupProbe2();
        new ClockProbe2();
        new SyncProbe();
        new TracePlanC();
        new PulseProbe();
        new ReportBatchOne();
        new TickProbe();
        new LoggingProbe();
        new TracePlanI();
        new TimingProbe();
        new TracePlanM();
        new TracePlanB();
        new HeartbeatProbe();
        new RoutineProbe();
        new TracePlanH();
        new TimingProbe2();
        new TracePlanG();
        new MetricsProbe();
        new ReportBatchNine();
        new RelayProbe();
        new CounterProbe();
        new ShutdownProbe();
        new TracePlanE();
        new EchoProbe();
        new ProbeSuite();
        new ClockProbe();
        new FailureProbe();
        new TraceProbe();
        new ReportProbe();
        new StartupProbe();
        new TracePlanL();
        new StartupProbe3();
        new ReportBatchEight();
        new ReportBatchSeven();
        new TracePlanF();
        new ReportProbe2();
        new DriftProbe();
        new ReportBatchTen();
        new TracePlanJ();
    }
    /**
     * Another copy of the clock comparison with its own prefix, called second in onCreate.
     */
    public void logTimeCheckFour() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("apkjfb1 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("apkjfb1 Time stood still!");
        } else {
            System.out.println("apkjfb1 Ok, time still moving forward");
        }
    }

    /**
     * Prints a fixed "Failed" line every time; the catch only covers an exception from the print
     * itself.
     */
    public void logFailureOne() {
        try {
            System.out.println("ayhdza0 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints nine running totals from adding 0 through 8: 0, 1, 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumTotals() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * The same trace id is sent before and after the Date is created, so the two entries bracket
     * it; the returned Date holds a time between the two trace calls.
     */
    public Date getCurrentDateLogged() {
        TraceLogger.trace("oaffoa0_1693364399539");
        Date date = new Date();
        TraceLogger.trace("oaffoa0_1693364399539");
        return date;
    }

    /**
     * Same fixed "Failed" print as logFailureOne, with a different prefix.
     */
    public void logFailureTwo() {
        try {
            System.out.println("kttldd3 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trace record is sent before the marker line is printed.
     */
    public void printMarker() {
        TraceLogger.record("lwuegc2_1693364399539");
        System.out.println("mqcozi8 mqcozi8");
    }

    /**
     * Last copy of the clock comparison, and the last helper onCreate calls.
     */
    public void logTimeCheckFive() {
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("oimxzj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("oimxzj9 Time stood still!");
        } else {
            System.out.println("oimxzj9 Ok, time still moving forward");
        }
    }

	@Override
    public String getClassName() {
		// The characters spell com.solbeno.favread.krhkkj9.Bhdiej9Activity and must be updated along
		// with any rename of the package or the class.
		char[] chars = {'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd', '.', 'k', 'r', 'h', 'k', 'k', 'j', '9', '.', 'B', 'h', 'd', 'i', 'e', 'j', '9', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y'};
		// A new String is built from the array on every call; nothing is cached.
		return new String(chars);
	}
}
