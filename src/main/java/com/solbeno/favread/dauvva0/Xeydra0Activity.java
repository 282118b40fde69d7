/*
 * An activity that calls ten helper methods in a fixed order when it is created, and constructs a
 * series of probe objects from the app.probe package when it resumes, keeping no reference to
 * them. The helpers either print to standard output (fixed lines, a running sum or a clock
 * comparison) or return a new Date that the caller drops. getClassName answers the
 * ClassNameProvider interface with a string built from a char array. The class holds no fields, so
 * the call order affects only the order of the printed lines.
 */
package com.solbeno.favread.dauvva0;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.trace.TraceLogger;
import app.trace.ui.ClassNameProvider;
import app.probe.ArithmeticProbe;
import app.probe.ChecksumReporter;
import app.probe.ClockLogger;
import app.probe.ClockReporter;
import app.probe.ClockSampler;
import app.probe.DateCollector;
import app.probe.DateReporter;
import app.probe.DateSampler;
import app.probe.DateTrace;
import app.probe.TimeProbeA;
import app.probe.TimingReporterA;
import app.probe.TimeProbeB;
import app.probe.TimeProbeC;
import app.probe.TimeProbeD;
import app.probe.FailureReporter;
import app.probe.GreetingReporter;
import app.probe.HashProbe;
import app.probe.TimeProbeE;
import app.probe.TimingReporterB;
import app.probe.LoggerFacade;
import app.probe.TimingReporterC;
import app.probe.ProbeBatch;
import app.probe.ProbeChain;
import app.probe.ProbeSuiteA;
import app.probe.ProbeCycle;
import app.probe.ProbeSuiteB;
import app.probe.ProbeSuiteC;
import app.probe.ProbeGroup;
import app.probe.ProbeSuiteD;
import app.probe.ProbeSuiteE;
import app.probe.ProbeLoop;
import app.probe.ProbeRunner;
import app.probe.TimeProbeF;
import app.probe.ProbeSequence;
import app.probe.ProbeSession;
import app.probe.ProbeSuite;
import app.probe.ProbeTask;
import app.probe.SequenceProbe;
import app.probe.SequenceReporter;
import app.probe.StatusReporter;
import app.probe.TimeProbeG;
import app.probe.StringProbe;
import app.probe.SumReporter;
import app.probe.TimeProbeH;
import app.probe.TimeProbeI;
import app.probe.TimerProbe;
import app.probe.TimestampReporter;
import app.probe.TimingReporterD;
import app.probe.TimingReporterE;
import app.probe.TimeProbeJ;

import java.util.Date;

public class Xeydra0Activity extends AppCompatActivity implements ClassNameProvider {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    // The Dates returned by the timestamp helpers are not kept.
    newTimestamp();
    currentTimestamp();
    printStartupFailure();
    logSetupFailure();
    printRunningSum();
    printShutdownFailure();
    checkClockDrift();
    loggedTimestamp();
    checkClockDriftAlt();
    printGreeting();

    }

    @Override
    public void onResume() {
        super.onResume();

    // Each object is constructed and immediately dropped, so only what its constructor does has
    // any lasting effect.
    new ProbeTask();
    new ProbeSuiteD();
    new TimingReporterD();
    new ProbeCycle();
    new ProbeChain();
    new TimeProbeI();
    new TimerProbe();
    new DateSampler();
    new ClockLogger();
    new ProbeSuiteB();
    new ProbeSuiteC();
    new ClockSampler();
    new StatusReporter();
    new DateReporter();
    new ClockReporter();
    new TimeProbeC();
    new StringProbe();
    new TimeProbeF();
    new ProbeRunner();
    new ProbeSuite();
    new ProbeSequence();
    new TimeProbeB();
    new TimeProbeE();
    new TimestampReporter();
    new SumReporter();
    new GreetingReporter();
    new TimeProbeJ();
    new TimeProbeD();
    new TimingReporterE();
    new ProbeSuiteA();
    new TimeProbeA();
    new ProbeGroup();
    new HashProbe();
    new LoggerFacade();
    new SequenceReporter();
    new ProbeSession();
    new DateTrace();
    new ProbeBatch();
    new TimeProbeH();
    new ChecksumReporter();
    new TimingReporterA();
    new FailureReporter();
    new DateCollector();
    new TimingReporterC();
    new SequenceProbe();
    new TimingReporterB();
    new ProbeLoop();
    new ArithmeticProbe();
    new TimeProbeG();
    new ProbeSuiteE();
    }


    public void printRunningSum() {
    int total = 0;
    // 100 - 91 is 9, so i runs from 0 to 8 and the lines printed are the running totals 0, 1, 3,
    // 6, 10, 15, 21, 28 and 36.
    for (int i = 0; i < 100 - 91; i++) {
    total += i;
    // Concatenating with an empty string turns the int into its decimal text.
    System.out.println(total + "");
    }
    }


    public void printShutdownFailure() {
    try {
    // A fixed line goes to standard output, and any Exception raised while printing is caught and
    // its stack trace printed instead of propagating; printStartupFailure and logSetupFailure work
    // the same way.
    System.out.println("qwyrrf5 Failed");
    } catch (Exception e) {
    e.printStackTrace();
    }
    }


    public void checkClockDriftAlt() {
    // The clock is read once here and again separately in each comparison, so the outcome depends
    // on how far wall-clock time moves between reads. With now at 1000, a second read of 1000
    // skips the first branch, and a third read of 1001 then misses the equality check, so the
    // forward line is printed.
    long now = System.currentTimeMillis();

    // A reading below now is possible because currentTimeMillis follows the wall clock, which can
    // be set back.
    if (System.currentTimeMillis() < now) {
    System.out.println("kdbxri8 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
    System.out.println("kdbxri8 Time stood still!");
    } else {
    System.out.println("kdbxri8 Ok, time still moving forward");
    }
    }


    public void printStartupFailure() {
    try {
    System.out.println("uqynic2 Failed");
    } catch (Exception e) {
    e.printStackTrace();
    }
    }


    public Date newTimestamp() {
    TraceLogger.mark("qefnbb1_1693364399606");
    return new Date();
    }


    public void checkClockDrift() {
    // Same three-way comparison as checkClockDriftAlt, with a different line prefix.
    long now = System.currentTimeMillis();

    if (System.currentTimeMillis() < now) {
    System.out.println("tkzamg6 Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == now) {
    System.out.println("tkzamg6 Time stood still!");
    } else {
    System.out.println("tkzamg6 Ok, time still moving forward");
    }
    }


    public void logSetupFailure() {
    TraceLogger.trace("fhyuqa0_1693364399606");
    TraceLogger.trace("beqqia0_1693364399606");
    try {
    System.out.println("limjvd3 Failed");
    } catch (Exception e) {
    e.printStackTrace();
    }
    }


    public Date loggedTimestamp() {
    TraceLogger.trace("wjwifa0_1693364399606");
    return new Date();
    }


    /**
     * Returns a Date for the current instant; newTimestamp and loggedTimestamp do the same apart
     * from their trace calls.
     */
    public Date currentTimestamp() {
    return new Date();
    }


    public void printGreeting() {
    System.out.println("wzczej9 wzczej9");
    }

    /**
     * Builds a new String from a char array on every call, and nothing is cached.
     */
    @Override
    public String getClassName() {
        // Built one character at a time, it spells com.solbeno.favread.dauvva0.Xeydra0Activity, this
        // class's fully qualified name.
        return new String(new char[]{'c','o','m','.','r','e','a','d','.','f','a','v','r','e','a','d','.','d','a','u','v','v','a','0','.','X','e','y','d','r','a','0','A','c','t','i','v','i','t','y',});
    }

}
