/*
 * Activity that, on creation, runs ten local helpers in a fixed order. Most of them print marker
 * lines, running sums, clock comparisons or a "Failed" line, and two of them also send trace
 * calls. On resume it constructs a long list of app.diagnostics4 objects, keeps none of them, and
 * ends with one trace mark. The helpers share no fields, so only their call order matters, and it
 * sets the order of console output. getClassName answers ClassNameProvider from a fixed character
 * array and sends no trace calls.
 */
package com.solbeno.favread.klqbeh7;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;
import app.diagnostics4.ProbeOne;
import app.diagnostics4.ProbeTwo;
import app.diagnostics4.ProbeThree;
import app.diagnostics4.ProbeFour;
import app.diagnostics4.ProbeFive;
import app.diagnostics4.ProbeSix;
import app.diagnostics4.ProbeSeven;
import app.diagnostics4.ProbeEight;
import app.diagnostics4.ProbeNine;
import app.diagnostics4.TimeAndPrintProbe;
import app.diagnostics4.SumAndDateProbe;
import app.diagnostics4.ExceptionAndClockProbe;
import app.diagnostics4.LoopSumProbe;
import app.diagnostics4.ClockLoopProbe;
import app.diagnostics4.DateLogProbe;
import app.diagnostics4.RetryFailureProbe;
import app.diagnostics4.DateCaptureProbe;
import app.diagnostics4.DateSumProbe;
import app.diagnostics4.DateTimeAuditProbe;
import app.diagnostics4.StartupReport;
import app.diagnostics4.ClockSnapshot;
import app.diagnostics4.ErrorProbe;
import app.diagnostics4.FailureChecker;
import app.diagnostics4.TimingAuditor;
import app.diagnostics4.GreetingPrinter;
import app.diagnostics4.ScheduleTracer;
import app.diagnostics4.StatusLogger;
import app.diagnostics4.RetryMonitor;
import app.diagnostics4.ErrorReporter;
import app.diagnostics4.EchoTimer;
import app.diagnostics4.StartupProbe;
import app.diagnostics4.ShutdownProbe;
import app.diagnostics4.LoopProbe;
import app.diagnostics4.ClockProbe;
import app.diagnostics4.DateProbe;
import app.diagnostics4.BannerProbe;
import app.diagnostics4.SequenceProbe;
import app.diagnostics4.StampProbe;
import app.diagnostics4.TraceProbe;
import app.diagnostics4.SummaryProbe;
import app.diagnostics4.ReportProbe;
import app.diagnostics4.CheckProbe;
import app.diagnostics4.ClockProbe2;
import app.diagnostics4.BannerProbe2;
import app.diagnostics4.SumProbe;
import app.diagnostics4.DateProbe2;
import app.diagnostics4.FailureProbe;
import app.diagnostics4.CounterProbe;
import app.diagnostics4.StampProbe2;
import app.diagnostics4.MixedProbe;

import java.util.Date;

public class Pvbgsh7Activity extends AppCompatActivity implements
		ClassNameProvider {

    /**
     * Returns a Date holding the time of the call.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Reads the clock once and then compares that reading with a new reading in each condition.
     * Example: previous = 500; a fresh read of 500 fails the "<" test; a second read of 501 then
     * misses "==" and prints "moving forward", even though the first test saw no change.
     */
    public void logTimeDirection() {
        long previous = System.currentTimeMillis();
        // This can be true only if the system clock is adjusted backwards between the two reads.
        if (System.currentTimeMillis() < previous) {
            System.out.println("sxgbac2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("sxgbac2 Time stood still!");
        } else {
            System.out.println("sxgbac2 Ok, time still moving forward");
        }
    }

    /**
     * Sends a trace mark and then a trace call before printing, so both trace entries come before
     * the console line.
     */
    public void logSetupMessage() {
        TraceLogger.mark("hghtjb1_1693364399394");
        TraceLogger.trace("fuqqea0_1693364399394");
        System.out.println("wnhefb1 wnhefb1");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		// super.onCreate runs first here, so all helper output follows the superclass setup.
		super.onCreate(savedInstanceState);
        // Helpers share no state, so reordering these calls only reorders console lines and trace
        // entries.
        this.printSecondMarker();
        this.logSetupMessage();
        this.logTimeDirection();
        this.printSumTwo();
        this.getCurrentDate();
        this.logTimeDirectionWithMarkers();
        this.printSumThree();
        this.printMarker();
        this.logFailure();
        this.printSumOne();

    }

	@Override
    public void onResume(){
		super.onResume();
		// Each object is constructed and dropped at once, in the order listed, after the
		// superclass resume work.
		new SumAndDateProbe();
        new SumProbe();
        new ProbeTwo();
        new TimingAuditor();
        new ProbeSix();
        new DateSumProbe();
        new LoopSumProbe();
        new StampProbe();
        new SequenceProbe();
        new FailureProbe();
        new ProbeOne();
        new CounterProbe();
        new LoopProbe();
        new ClockProbe2();
        new ReportProbe();
        new TimeAndPrintProbe();
        new TraceProbe();
        new StartupProbe();
        new ProbeSeven();
        new StartupReport();
        new ShutdownProbe();
        new DateProbe2();
        new DateProbe();
        new SummaryProbe();
        // ClockProbe, ClockProbe2, DateProbe and DateProbe2 all come from app.diagnostics4.
        new ClockProbe();
        new BannerProbe2();
        new MixedProbe();
        new DateTimeAuditProbe();
        new BannerProbe();
        new ClockSnapshot();
        new RetryFailureProbe();
        new ExceptionAndClockProbe();
        new StatusLogger();
        new ErrorProbe();
        new ErrorReporter();
        new StampProbe2();
        new EchoTimer();
        new ProbeFive();
        new ProbeFour();
        new DateCaptureProbe();
        new ProbeNine();
        new FailureChecker();
        new RetryMonitor();
        new ProbeThree();
        new GreetingPrinter();
        new ProbeEight();
        new CheckProbe();
        new ClockLoopProbe();
        new DateLogProbe();
        new ScheduleTracer();
        // This mark is sent only after every constructor above has returned, so an exception from
        // any of them skips it.
        TraceLogger.mark("axxqlb1_1693364399394");
        
    }
    /**
     * Prints the running totals 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line.
     */
    public void printSumOne() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * Same comparison as logTimeDirection, but both trace calls finish before the first clock
     * read, so their time does not fall between the two readings being compared.
     */
    public void logTimeDirectionWithMarkers() {
        TraceLogger.mark("lyoitb1_1693364399394");
        TraceLogger.trace("yoezda0_1693364399394");
        long previous = System.currentTimeMillis();
        if (System.currentTimeMillis() < previous) {
            System.out.println("bvfwzf5 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("bvfwzf5 Time stood still!");
        } else {
            System.out.println("bvfwzf5 Ok, time still moving forward");
        }
    }

    /**
     * Prints the same nine running totals as printSumOne.
     */
    public void printSumTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * Prints one fixed marker line.
     */
    public void printMarker() {
        System.out.println("ihznbh7 ihznbh7");
    }

    /**
     * Prints the same nine running totals, ending at 36.
     */
    public void printSumThree() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * Prints a second fixed marker line and is the first helper onCreate calls.
     */
    public void printSecondMarker() {
        System.out.println("nllsya0 nllsya0");
    }

    /**
     * Prints a fixed "Failed" line unconditionally; the catch only covers an exception from the
     * print itself.
     */
    public void logFailure() {
        try {
            System.out.println("smuhdi8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	@Override
    public String getClassName() {
		// The characters spell com.solbeno.favread.klqbeh7.Pvbgsh7Activity and must be kept in step
		// with the package and class name on any rename. A new String is built on each call.
		char[] chars = {'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd', '.', 'k', 'l', 'q', 'b', 'e', 'h', '7', '.', 'P', 'v', 'b', 'g', 's', 'h', '7', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y'};
		return new String(chars);
	}
}
