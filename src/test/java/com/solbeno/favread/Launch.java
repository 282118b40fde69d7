package com.solbeno.favread;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the API stand-in server, then the app under Robolectric as Android would: the manifest's
 * Application, then its launcher activity, printing what each screen shows. While a class that the manifest names is not in the build
 * yet, it says so: a plain Application stands in for the app's, and the activities of the manifest that
 * are in the build are started in its place.
 */
public final class Launch {

    public static void main(String[] args) {
        server.ApiServer api = server.ApiServer.start(18080);   // the app's servers, on this machine
        Class<?> run = loadable("com.solbeno.favread.BookApp") ? WithApp.class : WithPlainApp.class;
        Result r = new JUnitCore().run(run);
        r.getFailures().forEach(f -> f.getException().printStackTrace());
        api.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class WithApp {
        @Test
        public void launch() throws Exception {
            start();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = Application.class)
    public static class WithPlainApp {
        @Test
        public void launch() throws Exception {
            System.out.println("com.solbeno.favread.BookApp is not in the build yet: a plain Application stands in");
            start();
        }
    }

    static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName() + ", launcher: " + intent.getComponent());
        List<ComponentName> started = new ArrayList<>();
        if (loadable(intent.getComponent().getClassName())) {
            started.add(intent.getComponent());
        } else {
            System.out.println(intent.getComponent().getClassName() + " is not in the build yet; its activities are:");
            PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES);
            for (ActivityInfo a : info.activities) {
                if (loadable(a.name)) {
                    started.add(new ComponentName(a.packageName, a.name));
                }
            }
        }
        for (ComponentName c : started) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            System.out.println("== " + c.getClassName());
            Activity a = Robolectric.buildActivity(cls, new Intent().setComponent(c)).setup().get();
            dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "");
        }
    }

    private static boolean loadable(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
