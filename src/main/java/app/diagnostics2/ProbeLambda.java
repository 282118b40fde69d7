/*
 * The constructor prints three identical running-sum series and four tagged lines, and calls
 * TraceLogger at fixed points, all in a fixed order. The Dates from the getters are discarded, and
 * no state is shared between methods.
 */
package app.diagnostics2;

import app.trace.TraceLogger;
import java.util.Date;

public class ProbeLambda {
    // Constructor
    public ProbeLambda() {
        
        logAndPrintSum();
        printAndLogPair();
        printSumSeries();
        printCountSeries();
        printFooter();
        logTwoAndGetDate();
        printBanner();
        getCurrentDate();
        printHeader();
        getTimestamp();
    }

    public Date logTwoAndGetDate(){

            Date date;
            // Both record calls run before the Date is built, so the returned time follows them.
            TraceLogger.record("kbvxrb1_1693364399458");
            TraceLogger.record("mvttgb1_1693364399458");
            date = new Date();
            return date;
        
    }
    public void printBanner() {

            
            String message = "izjfmg6";
            // ID: izjfmg6
            System.out.println("izjfmg6 " + message);
        
    }
    public Date getCurrentDate() {

            Date date = new Date();
            return date;
        
    }
    public void printSumSeries() {

            
            int total = 0;
            // i is widened to long for the test against 9L and takes 0 to 8, so the lines read 0,
            // 1, 3, 6, 10, 15, 21, 28, 36.
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printFooter() {

            
            String message = "lyhaze4";
            // ID: lyhaze4
            System.out.println("lyhaze4 " + message);
        
    }
    public void printCountSeries() {

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
        
    }
    public void printHeader() {

            
            String message = "sddvwi8";
            // ID: sddvwi8
            System.out.println("sddvwi8 " + message);
        
    }
    public void logAndPrintSum(){

            
            int total = 0;
            for (int i=0; i<9L; i++) {
                total += i;
                System.out.println("" + total);
            }
                
            // note and then track run only after all nine totals are printed.
            TraceLogger.note("wfycyc2_1693364399458");
            TraceLogger.track("hzjsyd3_1693364399458");
        
    }
    public Date getTimestamp() {

            Date d = new Date();;
            return d;
        
    }
    public void printAndLogPair(){

            
            String message = "jsiixb1";
            // ID: jsiixb1
            System.out.println("jsiixb1 " + message);
            // The mark and record calls both follow the message line.
            TraceLogger.mark("opfyda0_1693364399458");
    
            TraceLogger.record("euxsbb1_1693364399458");
        
    }
}
