/*
 * Checks the start-up framework by building a StartupManager from tasks, starting it, and driving
 * the main looper until the report callback fires. The results are then compared against what the
 * tasks recorded, what they kept from their parents, and the costs handed to Report. Tasks write
 * to the shared static list ran, so every test that reads it clears it first. A run ends when
 * Report has its first report, and waitFor pumps the main looper until that happens. The log test
 * calls StartupManager.Companion.init with a cache directory first, then reads the JSON detail
 * back from the log files written under it.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import app.startup.stats.CostTimeModel;
import com.wellara.ikstartup.IKStartupTask;
import com.wellara.ikstartup.core.LogUtil;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import kotlin.Unit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start-up framework that ComponentCenter runs each start phase through. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StartupManagerTest {

    /**
     * Static because the nested task classes are created without a reference to the test.
     * Synchronized because background tasks add to it from worker threads.
     */
    private static final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    private final Context context = RuntimeEnvironment.getApplication();

    /** A background task that a class-keyed dependant waits for. */
    public static class Parent extends IKStartupTask<String> {
        /**
         * isAsync true moves this task off the main thread, so Child depends on a result that
         * arrives from another thread.
         */
        @Override public boolean isAsync() { return true; }
        @Override public String create(Context context) { SystemClock.sleep(150); ran.add("parent"); return "P"; }
    }

    /** A main-thread task that depends on Parent and keeps the result that it hands on. */
    public static class Child extends IKStartupTask<Unit> {
        Object parentResult = "none";
        @Override public List<Class<? extends StartupTask<?>>> dependencies() { return List.of(Parent.class); }
        @Override public void onDependencyResult(StartupTask<?> parent, Object result) { parentResult = result; }
        @Override public Unit create(Context context) { ran.add("child"); return Unit.INSTANCE; }
    }

    /** A main-thread task whose create fails. */
    public static class Failing extends IKStartupTask<String> {
        @Override public String create(Context context) { throw new IllegalStateException("no"); }
    }

    /** Depends on Failing. */
    public static class AfterFailing extends IKStartupTask<Unit> {
        /**
         * Set to null by the callback after Failing throws, so keeping "none" would show the
         * callback never ran.
         */
        Object parentResult = "none";
        @Override public List<Class<? extends StartupTask<?>>> dependencies() { return List.of(Failing.class); }
        @Override public void onDependencyResult(StartupTask<?> parent, Object result) { parentResult = result; }
        @Override public Unit create(Context context) { ran.add("afterFailing"); return Unit.INSTANCE; }
    }

    /** Two tasks that wait for each other. */
    public static class RingA extends IKStartupTask<Unit> {
        @Override public List<Class<? extends StartupTask<?>>> dependencies() { return List.of(RingB.class); }
        @Override public Unit create(Context context) { return Unit.INSTANCE; }
    }

    public static class RingB extends IKStartupTask<Unit> {
        @Override public List<Class<? extends StartupTask<?>>> dependencies() { return List.of(RingA.class); }
        @Override public Unit create(Context context) { return Unit.INSTANCE; }
    }

    /** Collects what the report callback hands over, and on which thread. */
    static class Report implements ReportCallback {
        /**
         * Each call stores a copy of the list it was handed, so the number of entries counts the
         * callbacks and later changes to the manager's list cannot alter what was seen.
         */
        final List<List<CostTimeModel>> reports = Collections.synchronizedList(new ArrayList<>());
        /**
         * -1 until the first report arrives. A reported total is a duration, so it is never below
         * zero.
         */
        volatile long total = -1;
        volatile Thread thread;

        @Override
        public void onReport(long total, List<CostTimeModel> list) {
            this.total = total;
            thread = Thread.currentThread();
            // Copied here because the manager may reuse the list after onReport returns.
            reports.add(new ArrayList<>(list));
        }

        /**
         * Maps task name to cost from the first report only. The merge function keeps the first
         * value when two entries share a name, so toMap does not throw on duplicates.
         */
        Map<String, Long> costs() {
            return reports.get(0).stream().collect(Collectors.toMap(CostTimeModel::getName, CostTimeModel::getCostTime, (a, b) -> a));
        }
    }

    @Test
    public void aDependantRunsAfterItsParentWithItsResultAndOneReportComesAtTheEndOnTheMainThread() {
        ran.clear();
        Report report = new Report();
        Child child = new Child();
        // Made from a lambda with all three flags off, like the other main-thread tasks in these
        // tests. It has no dependencies, so it may run at any point relative to the other two.
        StartupTask<Unit> lone = IKStartupTask.Companion.create("lone", null, false, false, false, ctx -> {
            ran.add("lone");
            return Unit.INSTANCE;
        });
        // added before its parent: the order comes from the dependencies, not from the list
        new StartupManager.Builder().setProjectCallback(report)
                .addTask(child).addTask(new Parent()).addTask(lone)
                .build(context).start();
        // The report is the signal that every task has finished, so the assertions below only run
        // after the whole run is done.
        waitFor(() -> !report.reports.isEmpty());

        // Child is added to the builder before Parent, yet it must run after it.
        assertTrue(ran.toString(), ran.indexOf("parent") < ran.indexOf("child"));
        assertTrue(ran.contains("lone"));
        // Parent's return value "P" reaches Child through onDependencyResult before Child's create
        // runs.
        assertEquals("P", child.parentResult);
        // Keeps the looper running for another 300 ms, so a second, late report would show up in
        // the count below.
        idleFor(300);
        assertEquals(1, report.reports.size());
        // Parent ends on a worker thread, yet the callback runs on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), report.thread);
        List<String> names = report.reports.get(0).stream().map(CostTimeModel::getName).collect(Collectors.toList());
        // One entry per task: Parent, Child and lone. The first two are named after their classes.
        assertEquals(3, names.size());
        assertTrue(names.toString(), names.containsAll(List.of("Parent", "Child")));
        assertTrue(report.total >= 150);   // the run lasts at least as long as Parent, on the host's clock
    }

    @Test
    public void tasksMadeByCreateAreKeyedByTheirNamesSoTwoOfThemRunAndTheSameNameTwiceIsRefused() {
        ran.clear();
        Report report = new Report();
        new StartupManager.Builder().setProjectCallback(report)
                .addTask(named("a:attach")).addTask(named("b:attach"))
                .build(context).start();
        waitFor(() -> !report.reports.isEmpty());
        // Both tasks are on the main thread and have no dependencies, so they run in the order
        // they were added.
        assertEquals(List.of("a:attach", "b:attach"), ran);

        // The second task has the same name as the first, so the manager treats it as the same
        // task a second time.
        StartupManager twice = new StartupManager.Builder().addTask(named("a:attach")).addTask(named("a:attach")).build(context);
        // The duplicate is refused by start(), not by build().
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, twice::start);
        assertTrue(e.getMessage(), e.getMessage().contains("repeat"));
    }

    @Test
    public void awaitTasksWaitsForAnAwaitedBackgroundTaskAndNotForAnAwaitedMainThreadOne() {
        // A one-element array, so the lambda can set a flag the test reads afterwards.
        boolean[] backgroundDone = {false};
        StartupManager background = new StartupManager.Builder()
                .addTask(IKStartupTask.Companion.create("awaited:bg", null, true, false, true, ctx -> {
                    sleep(300);
                    backgroundDone[0] = true;
                    return Unit.INSTANCE;
                }))
                .build(context).start();
        // Blocks the calling thread until the awaited background task ends. No looper pumping is
        // needed, because the task runs on a worker thread.
        background.awaitTasks();
        assertTrue(backgroundDone[0]);

        StartupManager main = new StartupManager.Builder()
                .addTask(IKStartupTask.Companion.create("awaited:main", null, false, false, true, ctx -> Unit.INSTANCE))
                .build(context).start();
        long before = System.nanoTime();
        main.awaitTasks();
        long waitedMs = (System.nanoTime() - before) / 1_000_000;
        // The 5 s bound lies well below the time-out, so a wait that ran until it expired fails
        // here.
        assertTrue("waited " + waitedMs + " ms", waitedMs < 5000);   // the time-out is 10 s
    }

    @Test
    public void aFailingTaskIsReportedAtMinusOneAndStillReleasesItsDependantWithNoResult() {
        ran.clear();
        Report report = new Report();
        AfterFailing after = new AfterFailing();
        new StartupManager.Builder().setProjectCallback(report).addTask(new Failing()).addTask(after).build(context).start();
        waitFor(() -> !report.reports.isEmpty());

        assertEquals(List.of("afterFailing"), ran);
        // The callback still fires for the dependant, but with null instead of a result.
        assertNull(after.parentResult);
        // A cost of -1 marks a failed task, rather than a measured time.
        assertEquals(Long.valueOf(-1), report.costs().get("Failing"));
    }

    @Test
    public void aRingOrADependencyThatIsNotAddedIsRefusedAtStart() {
        StartupManager ring = new StartupManager.Builder().addTask(new RingA()).addTask(new RingB()).build(context);
        // Both cases build without error; the check happens in start().
        assertThrows(IllegalArgumentException.class, ring::start);
        // Child needs Parent, which is never added.
        StartupManager orphan = new StartupManager.Builder().addTask(new Child()).build(context);
        assertThrows(IllegalArgumentException.class, orphan::start);
    }

    @Test
    public void backgroundTasksBeyondTheLimitWaitForAFreeSlotAndThenRun() {
        List<long[]> spans = Collections.synchronizedList(new ArrayList<>());
        Report report = new Report();
        StartupManager.Builder builder = new StartupManager.Builder()
                .setParams(new StartupParams(1, null, report, 10000));
        for (String name : new String[] {"slot:1", "slot:2", "slot:3"}) {
            // Three background tasks of 80 ms each. With the limit at one, they can only run one
            // after another.
            builder.addTask(IKStartupTask.Companion.create(name, null, true, false, false, ctx -> {
                long start = System.nanoTime();
                sleep(80);
                // Each task records its start and end in nanoTime.
                spans.add(new long[] {start, System.nanoTime()});
                return Unit.INSTANCE;
            }));
        }
        builder.build(context).start();
        waitFor(() -> !report.reports.isEmpty());

        assertEquals(3, spans.size());
        // After sorting by start time, each task must start no earlier than the previous one
        // ended. Any overlap would mean two tasks shared the one slot.
        spans.sort((x, y) -> Long.compare(x[0], y[0]));
        for (int i = 1; i < spans.size(); i++) {
            assertTrue("tasks overlapped", spans.get(i)[0] >= spans.get(i - 1)[1]);
        }
    }

    @Test
    public void theStartupLogGivesTheWholeRunAsTotalAndTheMainThreadShareApart() throws Exception {
        File dir = new File(context.getCacheDir(), "startup-log");
        // Sends the log files to the test's cache directory. The last line searched for sits in
        // the ik_startup folder under it.
        StartupManager.Companion.init("favread", "2.0.0", dir.getPath(), LogUtil.LogLevel.NONE, 30, null);
        Report report = new Report();
        new StartupManager.Builder().setProjectCallback(report)
                .addTask(IKStartupTask.Companion.create("log:main", null, false, false, false, ctx -> Unit.INSTANCE))
                .addTask(IKStartupTask.Companion.create("log:bg", null, true, false, false, ctx -> {
                    SystemClock.sleep(200);   // the host's clock
                    return Unit.INSTANCE;
                }))
                .build(context).start();
        waitFor(() -> !report.reports.isEmpty());

        // The listing may be null while the folder is not yet written, so the lambda below lists
        // it again on each try.
        File[] logs = new File(dir, "ik_startup").listFiles();
        JSONObject[] line = {null};
        waitFor(() -> {
            line[0] = lastLine(logs == null ? new File(dir, "ik_startup").listFiles() : logs, "allTaskComplete");
            return line[0] != null;
        });
        // log:bg slept 200 ms, so the whole run takes at least that long.
        assertTrue(line[0].toString(), line[0].getLong("allTaskComplete") >= 200);
        // Only log:main ran on the main thread, so the background task's 200 ms must not be
        // counted in mainThreadTime.
        assertTrue(line[0].toString(), line[0].getLong("mainThreadTime") < 200);
    }

    /**
     * Returns the JSON of the last line, across all files, that holds both "[detail:" and the key.
     * It skips the eight characters of the marker and drops the final character. For example, "x
     * [detail:{"allTaskComplete":210}]" yields {"allTaskComplete":210}. Later matches overwrite
     * earlier ones.
     */
    private static JSONObject lastLine(File[] files, String key) {
        JSONObject found = null;
        // A null listing counts as no files, so the result is null and waitFor keeps trying.
        for (File f : files == null ? new File[0] : files) {
            try {
                for (String l : Files.readAllLines(f.toPath())) {
                    int at = l.indexOf("[detail:");
                    if (at >= 0 && l.contains(key)) {
                        found = new JSONObject(l.substring(at + 8, l.length() - 1));
                    }
                }
            } catch (Exception ignored) {
                // a line still being written is read again on the next try
            }
        }
        return found;
    }

    private static StartupTask<Unit> named(String name) {
        // A main-thread task with no dependencies that records its own name when it runs.
        return IKStartupTask.Companion.create(name, null, false, false, false, ctx -> {
            ran.add(name);
            return Unit.INSTANCE;
        });
    }

    /** Lets the main looper run (tasks that finish in the background post their dependants to it) until done. */
    private static void waitFor(BooleanSupplier done) {
        // Gives up after 5 s: the assertion below fails the test instead of letting it hang.
        long end = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            // Runs everything queued on the main looper so far, including work posted from
            // background tasks.
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    /**
     * Unlike waitFor, this has no end condition: it keeps pumping for the whole time given.
     */
    private static void idleFor(long ms) {
        long end = System.nanoTime() + ms * 1_000_000;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep(10);
        }
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Wraps the checked exception so that the task lambdas can call sleep directly.
            throw new RuntimeException(e);
        }
    }
}
