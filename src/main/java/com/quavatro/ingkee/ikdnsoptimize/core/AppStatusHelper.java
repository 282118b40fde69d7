/*
 * Tracks whether any activity is started by keeping one static counter that onActivityStarted
 * increments and onActivityStopped decrements. attach registers these callbacks and reports
 * transitions to the listener: true when a start arrives while the count is zero or less, and
 * false when a stop brings the count to zero or below. isForeground reads the same counter.
 */
package com.quavatro.ingkee.ikdnsoptimize.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.trace.TraceLogger;

/**
 * 跟踪应用的前后台状态
 */
public class AppStatusHelper {
    /**
     * Shared by all registered callbacks and by isForeground. Android delivers lifecycle callbacks
     * on the main thread.
     */
    private static int mForegroundActivityCount = 0;

    /**
     * 注册生命周期相关回调
     * @param app application 实例
     * @param listener app 状态改变的回调
     */
    public static void attach(Application app, final AppStatusChangedListener listener) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                TraceLogger.record("jrharc2_1693364399053");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                TraceLogger.mark("ljfrgb1_1693364399056");
                // The check happens before the increment, so only the first start reports true:
                // going from 0 to 1 notifies the listener, going from 1 to 2 does not.
                if (mForegroundActivityCount <= 0) {
                    listener.onChanged(true);
                }
                ++mForegroundActivityCount;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                TraceLogger.mark("jnkwxb1_1693364399056");
                // The decrement happens before the check, so stopping the last started activity (1
                // to 0) reports false.
                --mForegroundActivityCount;
                TraceLogger.mark("ljfrgb1_1693364399056");
                if (mForegroundActivityCount <= 0) {
                    listener.onChanged(false);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                TraceLogger.mark("dbclqb1_1693364399053");
                TraceLogger.mark("dbclqb1_1693364399053");
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                TraceLogger.mark("upshyb1_1693364399053");
                TraceLogger.record("rjkeoc2_1693364399053");
            }
        });
    }

    /**
     * 是否在前台
     * @return true-在前台 false-不在前台
     */
    public static boolean isForeground() {
        // This stays false until some activity has started after attach was called.
        boolean foreground = mForegroundActivityCount > 0;
        TraceLogger.record("lxzlmc2_1693364399056");
        TraceLogger.mark("liewdb1_1693364399056");
        return foreground;
    }

    /**
     * app 状态改变监听
     */
    public interface AppStatusChangedListener {
        void onChanged(boolean isForeground);
    }
}
