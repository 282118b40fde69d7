/*
 * Prints banners, failure messages, two runs of running sums and one clock-direction result during
 * construction of a SequenceProbe. TraceLogger calls come before or after particular prints. No
 * fields exist, so nothing passes between methods except through the output streams.
 */
package app.diagnostics4;

import app.trace.TraceLogger;

public class SequenceProbe
{
    public void printBannerD() {
        System.out.println("jljrga0 jljrga0");
    }
    
    public void printBannerA() {
        System.out.println("eguokb1 eguokb1");
    }
    
    public void reportFailureG() {
        try {
            System.out.println("qahdqc2 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * The note call runs before the banner, unlike printBannerWithLibCallF, which traces after
     * printing.
     */
    public void printBannerWithLibCall() {
        TraceLogger.note("ltdhfb1_1693364399388");
        System.out.println("fpyond3 fpyond3");
    }
    
    /**
     * Each call prints 0, 1, 3, 6, 10, 15, 21, 28, 36, one per line.
     */
    public void printLoopSum() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    public void reportFailureJ() {
        try {
            System.out.println("yptrqf5 Failed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void printBannerC() {
        System.out.println("heexfg6 heexfg6");
    }
    
    public void printBannerWithLibCallF() {
        System.out.println("kznynh7 kznynh7");
        TraceLogger.record("nieded3_1693364399388");
    }
    
    public void printLoopSumB() {
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += i;
            System.out.println("" + sum);
        }
    }
    
    /**
     * The note and record calls come before the clock reading, so their time is outside the
     * compared interval. A later reading in the same millisecond prints "stood still".
     */
    public void checkClockWithLibCalls() {
        TraceLogger.note("ailfgb1_1693364399388");
        TraceLogger.record("nowcqd3_1693364399388");
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("roeqvj9 Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("roeqvj9 Time stood still!");
        } else {
            System.out.println("roeqvj9 Ok, time still moving forward");
        }
    }
    
    /**
     * Ends with the clock check, so its result is the last line this constructor prints.
     */
    public SequenceProbe()
    {
        printBannerD();
        printBannerA();
        reportFailureG();
        printBannerWithLibCall();
        printLoopSum();
        reportFailureJ();
        printBannerC();
        printBannerWithLibCallF();
        printLoopSumB();
        checkClockWithLibCalls();
    }

}
