/*
 * Checks that Xeydra0Activity is declared in the manifest, then creates and resumes it under
 * Robolectric while capturing System.out and the new TraceLogger records. It then checks the order
 * and content of both. A pause followed by a second resume must repeat the records of the first
 * pass, except for four.
 */
package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import org.robolectric.RuntimeEnvironment;
import app.trace.TraceLogger;
import com.solbeno.favread.dauvva0.Xeydra0Activity;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)   // the probes need nothing of the app's own
public class ProbeActivityTest {

    @Test
    public void probeActivityPrintsAndRecordsOnCreateAndEveryResume() throws Exception {
        // registered in the manifest, so the host can start it
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName("com.solbeno.favread", Xeydra0Activity.class.getName()), 0);
        assertEquals(Xeydra0Activity.class.getName(), info.name);

        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Records already present are left out by remembering the size before the activity starts.
        int before = TraceLogger.records().size();
        ActivityController<Xeydra0Activity> controller;
        // Autoflush sends every print into the buffer; the finally block restores the console even
        // if setup throws.
        System.setOut(new PrintStream(printed, true));
        try {
            controller = Robolectric.buildActivity(Xeydra0Activity.class).setup();
        } finally {
            System.setOut(console);
        }
        String out = printed.toString();
        List<String> records = TraceLogger.records().subList(before, TraceLogger.records().size());

        // onCreate's own methods, in their order
        assertTrue(out.indexOf("uqynic2 Failed") < out.indexOf("limjvd3 Failed"));
        assertTrue(out.contains("0\n1\n3\n6\n10\n15\n21\n28\n36\n"));
        assertTrue(out.contains("wzczej9 wzczej9"));
        // The first three records must come in this order.
        assertEquals("qefnbb1_1693364399606", records.get(0));
        assertEquals(List.of("fhyuqa0_1693364399606", "beqqia0_1693364399606"), records.subList(1, 3));
        // onResume's probes, among them the ones that only the mended names reach (ProbeSuiteA)
        assertTrue(out.contains("abzuza0 "));
        assertTrue(records.contains("hjeapd3_1693364399558"));

        // a second resume runs every probe again
        int afterFirst = TraceLogger.records().size();
        controller.pause().resume();
        // If setup made 10 new records, the second resume must add exactly 6.
        assertEquals(afterFirst - before - 4, TraceLogger.records().size() - afterFirst);
    }
}
