/*
 * Runs two clock-direction checks, prints running sums and several failure messages, and creates
 * two Date values while a ShutdownProbe is constructed. TraceLogger calls come before or after
 * some prints. The class has no state, and the constructor's order is the only ordering.
 */
package app.diagnostics4;

import java.util.Date;
import app.trace.TraceLogger;

public class ShutdownProbe
{
    /**
     * i runs from 0 to 8, so nine lines print and the last one is 36.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The trace call comes after the comparison and runs whichever of the three branches printed.
     */
    public void checkClockWithLibMark() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("nscwbc2 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("nscwbc2 Time stood still!");
        } else {
            System.out.println("nscwbc2 Ok, time still moving forward");
        }
        TraceLogger.trace("qspidc2_1693364399390");
    }
    
    public void reportFailureG() {
        try {
            System.out.println("pvntjj9 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public Date currentDate() {
        return new Date();
    }
    
    public Date nowDate() {
        return new Date();
    }
    
    /**
     * The first condition compares a fresh reading to start, and the second takes another. A wall
     * clock set back between reads selects the first line.
     */
    public void checkClockMonotonicB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("sypvda0 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("sypvda0 Time stood still!");
        } else {
            System.out.println("sypvda0 Ok, time still moving forward");
        }
    }
    
    public void reportFailureB() {
        try {
            System.out.println("bcshxh7 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * TraceLogger.mark runs after the try block, even when the print threw and was caught.
     */
    public void reportFailureWithLibCall() {
        try {
            System.out.println("bltieg6 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        TraceLogger.mark("vkgnca0_1693364399390");
    }
    
    /**
     * The trace call runs before the try block, so it happens even if the print then fails.
     */
    public void reportFailureAfterLibMark() {
        TraceLogger.trace("bgttfc2_1693364399390");
        try {
            System.out.println("bnolii8 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void reportFailureE() {
        try {
            System.out.println("gbowmf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Begins with checkClockMonotonicB, so the first output line is one of its three clock
     * messages.
     */
    public ShutdownProbe()
    {
        this.checkClockMonotonicB();
        this.printLoopSum();
        this.checkClockWithLibMark();
        this.currentDate();
        this.nowDate();
        this.reportFailureE();
        this.reportFailureWithLibCall();
        this.reportFailureB();
        this.reportFailureAfterLibMark();
        this.reportFailureG();
    }

}
