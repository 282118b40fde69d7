package com.solbeno.favread;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the API stand-in server, then the app under Robolectric as Android would: the manifest's
 * Application, then its launcher activity, and each activity that one starts in turn, printing what
 * each screen shows once it has had a few seconds to load.
 */
public final class Launch {

    static final int MAX_SCREENS = 4;

    public static void main(String[] args) {
        server.ApiServer api = server.ApiServer.start(18080);   // the app's servers, on this machine
        Result r = new JUnitCore().run(Run.class);
        r.getFailures().forEach(f -> f.getException().printStackTrace());
        api.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            System.out.println("Application: " + app.getClass().getName() + ", launcher: " + intent.getComponent());
            for (int screen = 0; intent != null && screen < MAX_SCREENS; screen++) {
                Activity a = start(intent);
                run(Duration.ofSeconds(5));
                print(a);
                intent = nextStarted(app, Duration.ofSeconds(20));
            }
        }
    }

    /** Starts the activity that the intent names, as the system would. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("== " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the main looper and the app's background work (the network among it) run for a while. */
    static void run(Duration time) throws InterruptedException {
        long end = System.nanoTime() + time.toNanos();
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Lets the app run until the condition holds, for at most the timeout; whether it held. */
    static boolean until(BooleanSupplier done, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                return false;
            }
            run(Duration.ofMillis(200));
        }
        return true;
    }

    /** The next activity that the app starts, or null if it starts none in that time. */
    static Intent nextStarted(Application app, Duration timeout) throws InterruptedException {
        long end = System.nanoTime() + timeout.toNanos();
        while (System.nanoTime() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            run(Duration.ofMillis(200));
        }
        return null;
    }

    static void print(Activity a) {
        dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("dialog " + d.getClass().getName());
                dump(d.getWindow().getDecorView(), "  ");
            }
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            text = " (" + ((RecyclerView) v).getAdapter().getItemCount() + " items)";
        }
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
