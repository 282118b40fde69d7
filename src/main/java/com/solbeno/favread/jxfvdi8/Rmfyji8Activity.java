/*
 * Activity whose lifecycle callbacks run a fixed series of console-printing routines. onCreate
 * sends two trace records, lets the superclass do its setup, and then calls ten local helpers that
 * print running sums, fixed marker lines, "Failed" lines and clock comparisons. onResume
 * constructs a long list of app.diagnostics2 objects and keeps none of them. The helpers share no
 * fields, so their call order only decides the order of printed lines and trace calls.
 * getClassName serves ClassNameProvider by building a string from a character array, and it sends
 * two trace calls every time it runs.
 */
package com.solbeno.favread.jxfvdi8;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;
import app.diagnostics2.ClockDriftProbe;
import app.diagnostics2.TimestampLogger;
import app.diagnostics2.LoopRunner;
import app.diagnostics2.DriftChecker;
import app.diagnostics2.TimestampProbe;
import app.diagnostics2.ClockWatcher;
import app.diagnostics2.FlowSampler;
import app.diagnostics2.SelfCheckF;
import app.diagnostics2.SelfCheckG;
import app.diagnostics2.SelfCheckG2;
import app.diagnostics2.SelfCheckH;
import app.diagnostics2.SelfCheckH2;
import app.diagnostics2.SelfCheckI;
import app.diagnostics2.SelfCheckI2;
import app.diagnostics2.SelfCheckJ;
import app.diagnostics2.SelfCheckJ2;
import app.diagnostics2.SelfCheckK;
import app.diagnostics2.SelfCheckK2;
import app.diagnostics2.ProbeAlpha;
import app.diagnostics2.ProbeBeta;
import app.diagnostics2.ProbeGamma;
import app.diagnostics2.ProbeDelta;
import app.diagnostics2.ProbeEpsilon;
import app.diagnostics2.ProbeZeta;
import app.diagnostics2.ProbeEta;
import app.diagnostics2.ProbeTheta;
import app.diagnostics2.ProbeIota;
import app.diagnostics2.ProbeKappa;
import app.diagnostics2.ProbeLambda;
import app.diagnostics2.TimeProbeAlpha;
import app.diagnostics2.TimeProbeBravo;
import app.diagnostics2.TimeProbeCharlie;
import app.diagnostics2.TimeProbeDelta;
import app.diagnostics2.TimeProbeEcho;
import app.diagnostics2.TimeProbeFoxtrot;
import app.diagnostics2.TimeProbeGolf;
import app.diagnostics2.TimeProbeHotel;
import app.diagnostics2.TimeProbeIndia;
import app.diagnostics2.TimeProbeJuliet;
import app.diagnostics2.DiagnosticRunner;
import app.diagnostics2.DateProbe;
import app.diagnostics2.TimeCheckProbe;
import app.diagnostics2.ConsoleProbe;
import app.diagnostics2.ClockProbe;
import app.diagnostics2.MessageProbe;
import app.diagnostics2.FailureProbe;
import app.diagnostics2.BannerReporter;
import app.diagnostics2.StatusPrinter;
import app.diagnostics2.FailureGuard;
import app.diagnostics2.SequenceTester;

import java.util.Date;

public class Rmfyji8Activity extends AppCompatActivity implements ClassNameProvider {

	
	/**
	 * Prints one fixed marker line; it reads no state and has no branches.
	 */
	public void printMarker() {
        System.out.println("owtcyg6 owtcyg6");
	}

    /**
     * Prints the running total after adding each i from 0 through 8, which gives nine lines: 0, 1,
     * 3, 6, 10, 15, 21, 28, 36.
     */
    public void printSumFour() {
        int sum = 0;
        // The bound 9 sets both the number of lines and the last total, since n terms give
        // n(n-1)/2, which is 36 for n = 9.
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * Prints a fixed line containing "Failed" every time; the catch only covers an exception
     * thrown by the print itself.
     */
    public void logFailureOne() {
        try {
            System.out.println("xxxndh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes one clock reading and then compares it with a fresh reading in each condition, so the
     * two tests may see different times. Example: previous = 1000; if the first fresh read is
     * 1000, the first test fails; if the second read is still 1000 it prints "stood still", but if
     * it has ticked to 1001 it falls through to the forward branch.
     */
    public void logTimeDirection() {
        long previous = System.currentTimeMillis();
        // This branch fires only if the wall clock is set back between reads, because
        // currentTimeMillis follows the system clock and is not monotonic.
        if (System.currentTimeMillis() < previous) {
            System.out.println("krtxgi8 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previous) {
            System.out.println("krtxgi8 Time stood still!");
        } else {
            System.out.println("krtxgi8 Ok, time still moving forward");
        }
    }

    /**
     * Same fixed "Failed" print as logFailureOne, with its own prefix.
     */
    public void logFailureTwo() {
        try {
            System.out.println("mcwqhe4 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the same nine running totals as printSumFour.
     */
    public void printSumTwo() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    /**
     * Returns a Date holding the current time to millisecond precision.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void logFailureThree() {
        // The note is sent before the print, so it always comes ahead of the "Failed" line.
        TraceLogger.note("nmdxdd3_1693364399449");
        try {
            System.out.println("mwjmrc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prints the same nine running totals, 0 up to 36.
     */
    public void printSumThree() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both records are sent before super.onCreate, so they come ahead of the superclass setup
        // and the restore of saved state.
        TraceLogger.record("dpmkcc2_1693364399449");
        TraceLogger.record("juendc2_1693364399449");
		super.onCreate(savedInstanceState);
        // Each helper runs to completion on the calling thread before the next one starts, so
        // console output follows this exact call order.
        this.printSumFour();
        this.getCurrentDate();
        this.logFailureThree();
        this.printSumThree();
        this.logFailureTwo();
        this.printSumTwo();
        this.printMarker();
        this.logFailureOne();
        this.logTimeDirection();
        this.printSumOne();

    }

	@Override
    public void onResume(){
		super.onResume();
		// These objects are built after super.onResume, one at a time in the order listed, and
		// none is stored; an exception from any constructor stops the rest of the list.
		new TimestampLogger();
		new SelfCheckK2();
		new TimeProbeFoxtrot();
        new TimeProbeEcho();
        new TimeProbeCharlie();
        new SelfCheckG();
        new SelfCheckH();
        new ProbeZeta();
        new TimeProbeJuliet();
        new SelfCheckK();
        new ProbeGamma();
        new MessageProbe();
        new ClockDriftProbe();
        new FailureGuard();
        new SelfCheckH2();
        new SelfCheckF();
        new TimeProbeGolf();
        new TimeProbeAlpha();
        new FlowSampler();
        new StatusPrinter();
        new TimeCheckProbe();
        new BannerReporter();
        new TimeProbeHotel();
        new SelfCheckJ2();
        new SequenceTester();
        new SelfCheckI2();
        new SelfCheckG2();
        new TimestampProbe();
        new ProbeEpsilon();
        new ConsoleProbe();
        new SelfCheckJ();
        new ClockWatcher();
        new ProbeLambda();
        new ProbeBeta();
        // ClockProbe, DateProbe and FailureProbe here come from app.diagnostics2.
        new ClockProbe();
        new TimeProbeDelta();
        new LoopRunner();
        new DateProbe();
        new SelfCheckI();
        new DriftChecker();
        new ProbeIota();
        new FailureProbe();
        new TimeProbeBravo();
        new ProbeDelta();
        new DiagnosticRunner();
        new ProbeTheta();
        new ProbeKappa();
        new ProbeEta();
        new TimeProbeIndia();
        new ProbeAlpha();
    }
    /**
     * Prints the same nine running totals as the other sum helpers.
     */
    public void printSumOne() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println(""+sum);
        }
    }
	@Override
    public String getClassName() {
		// The characters spell this class's full name, com.solbeno.favread.jxfvdi8.Rmfyji8Activity.
		// Nothing ties the array to the real name, so renaming the package or the class must be
		// mirrored here.
		char[] chars = {'c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd', '.', 'j', 'x', 'f', 'v', 'd', 'i', '8', '.', 'R', 'm', 'f', 'y', 'j', 'i', '8', 'A', 'c', 't', 'i', 'v', 'i', 't', 'y'};
		// The string is built from the array on every call and returned unchanged; the two trace
		// calls that follow run each time but do not affect the result.
		String info = new String(chars);
        TraceLogger.note("mbqysd3_1693364399449");
        TraceLogger.mark("pasdwb1_1693364399449");
        return info;
	}
	
}
