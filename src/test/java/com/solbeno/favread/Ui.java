package com.solbeno.favread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.galleza.common.apm.apmcore.managers.AppLifecycleManager;
import com.solbeno.favread.home.HomeActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What the home-screen tests do as a user would: start the app, tap, follow the screens it opens. */
final class Ui {

    private Ui() {
    }

    /** The app from its launcher to the home screen, loaded from the server. */
    static HomeActivity home(Application app) throws Exception {
        // Robolectric keeps the app's singletons from one test to the next, where Android starts a new
        // process: the APM, set up once, would count only the first test's screens as live
        if (!AppLifecycleManager.INSTANCE.getActivitiesSnapshot().isEmpty()) {
            AppLifecycleManager.INSTANCE.registerLifecycle(app);
        }
        Launch.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = Launch.nextStarted(app, Duration.ofSeconds(30));
        assertNotNull("the splash never went on", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = (HomeActivity) Launch.start(next);
        Launch.until(() -> texts(home.getWindow().getDecorView()).contains("The Lighthouse Keeper's Ledger"),
                Duration.ofSeconds(40));
        Launch.run(Duration.ofSeconds(3));
        drain(app);
        return home;
    }

    /** A tap, after the pause that the app's click throttle asks between taps. */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(450);
        v.performClick();
        Launch.run(Duration.ofMillis(300));
    }

    /** The screen that the app started last, by its class name, or fails. */
    static Intent started(Application app, Class<? extends Activity> screen) throws InterruptedException {
        Intent next = Launch.nextStarted(app, Duration.ofSeconds(5));
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen and lets it load. */
    static Activity open(Intent intent, int seconds) throws Exception {
        Activity a = Launch.start(intent);
        Launch.run(Duration.ofSeconds(seconds));
        return a;
    }

    static void drain(Application app) {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens that the guide or an earlier step started
        }
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The controls (views that take a tap) that show neither a word nor an image: a user can't tell what they do. */
    static List<View> wordless(View v) {
        List<View> out = new ArrayList<>();
        if (!v.isShown()) {
            return out;
        }
        if (v.isClickable() && texts(v).stream().allMatch(String::isEmpty) && !showsImage(v)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(wordless(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean showsImage(View v) {
        return all(v, android.widget.ImageView.class).stream().anyMatch(i -> i.getDrawable() != null);
    }

    /** The view and every view under it that is of the type. */
    static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
