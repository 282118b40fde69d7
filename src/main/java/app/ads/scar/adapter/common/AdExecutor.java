package app.ads.scar.adapter.common;

import android.os.Handler;
import android.os.Looper;

/** Runs ad work later on the main thread, where the ads SDK must be called. */
public final class AdExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdExecutor() {
    }

    public static void execute(Runnable task) {
        MAIN.post(task);
    }
}
