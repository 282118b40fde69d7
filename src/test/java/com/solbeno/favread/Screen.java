package com.solbeno.favread;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What a user does on a screen and sees on it. */
final class Screen {

    /** A tap: the app drops taps that follow one another within 400 ms. */
    static void click(View v) throws InterruptedException {
        Thread.sleep(450);
        v.performClick();
    }

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("from", "test")).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, String key, android.os.Parcelable extra) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, extra)).setup().get();
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    static String toast() {
        if (ShadowToast.getLatestToast() == null) return null;
        String t = ShadowToast.getTextOfLatestToast();
        return t != null ? t : text(ShadowToast.getLatestToast().getView());
    }

    /** The texts of every toast shown so far (the app's toasts carry their own view). */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) out.add(text(t.getView()));
        return out;
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = text(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
