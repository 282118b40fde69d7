/*
 * Tracks whether the app is in the foreground from Activity lifecycle callbacks and pushes each
 * change to every registered ad session's state publisher and to one optional StateListener. An
 * activity start marks the app visible. An activity stop marks it hidden only when the process is
 * no longer foreground-important and no active ad view holds window focus. Notifications go out
 * only between start() and stop(), and stop() also drops the listener, so setListener must be
 * called again before the next start.
 */
package app.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.ads.tracking.viewability.core.ad.AdSession;
import app.diag.probe.Probe;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    @SuppressLint("StaticFieldLeak")
    public static ForegroundTracker instance = new ForegroundTracker();
    /**
     * Gates notifications: while false, setHidden still records the change but tells no one.
     */
    public boolean started;
    public StateListener listener;
    public boolean hidden;

    public static ForegroundTracker getInstance() {
        Probe.hit("rjinwa0_1693364399555");
        ForegroundTracker tracker = instance;
        Probe.hit("rjinwa0_1693364399555");
        return tracker;
    }

    /**
     * Only an Application can register lifecycle callbacks, so any other Context is ignored and no
     * callbacks will ever arrive.
     */
    public void register(Context context) {
        if (context instanceof Application){
            ((Application)context).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityStarted(Activity activity) {
        setHidden(false);
    }

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {
        // Below API 16 the process state is never checked, so a stop never marks the app hidden.
        if (Build.VERSION.SDK_INT >= 16) {
            boolean hidden = getProcessInfo().importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;

            // Stays true only while no active ad view has window focus
            boolean windowFocused = true;
            for (AdSession session : SessionRegistry.getInstance().getActiveSessions()) {
                if (session.isActive()) {
                    View view = session.getAdView();
                    if (view != null && view.hasWindowFocus()) {
                        windowFocused = false;
                    }
                }
            }
            // Example: the process is in the background but an active ad view still has focus, so
            // windowFocused is false and the app stays visible.
            setHidden(hidden && windowFocused);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    public void setListener(StateListener listener) {
        Probe.hit("uoexza0_1693364399555");
        Probe.hit("wzimsa0_1693364399555");
        this.listener = listener;
    }

    public interface StateListener {
        void onStateChanged(boolean foreground);
    }

    public final void setHidden(boolean hidden) {
        // Repeated values are ignored, so sessions and the listener hear only real transitions.
        if (this.hidden != hidden) {
            this.hidden = hidden;
            if (started) {
                notifyListeners();
                if (listener != null) {
                    listener.onStateChanged(!hidden);
                }
            }
        }
    }

    /**
     * Resets to visible and announces that to all sessions even if nothing changed; the listener
     * is not called here.
     */
    public void start() {
        this.started = true;
        this.hidden = false;

        notifyListeners();
    }

    public void stop() {
        Probe.hit("jmagga0_1693364399555");
        this.started = false;
        this.hidden = false;

        listener = null;
        Probe.hit("jmagga0_1693364399555");
    }

    public ActivityManager.RunningAppProcessInfo getProcessInfo() {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        return processInfo;
    }

    public final void notifyListeners() {
        boolean visible = !hidden;

        for(AdSession session : SessionRegistry.getInstance().getSessions()) {
            session.getStatePublisher().notifyVisibility(visible);
        }
    }
}
