/*
 * Holds per-ad event hooks for one ad and sdk object. The constructor rejects a null ad or sdk
 * before any field is set. Every other method either has an empty body or only writes trace
 * entries, and none changes a field.
 */
package com.applovin.impl.sdk.d;

import android.annotation.TargetApi;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.p;

import app.trace.TraceLogger;

public class d_2 {
    private final p a;
    private final g_2 b;

    public d_2(AppLovinAdImpl appLovinAdImpl, p sdk) {
        // The ad is checked first, so if both arguments are null the message names the ad. The ad
        // itself is only checked here and is not kept in any field.
        if (appLovinAdImpl == null) {
            throw new IllegalArgumentException("No ad specified");
        } else if (sdk != null) {
            this.a = sdk;
            // Read once at construction and held for the life of this object.
            this.b = sdk.P();
        } else {
            throw new IllegalArgumentException("No sdk specified");
        }
    }

    public void a(long value) {
    }

    public void b(long value) {
    }

    public void c(long value) {
    }

    public void d(long value) {
    }

    public void c() {
    }

    public void d() {
    }

    @TargetApi(24)
    public void a() {
    }

    public void e() {
    }

    public void g() {
    }

    public static void a(AppLovinAdBase appLovinAdBase, p sdk) {
    }

    public static void a(long value, AppLovinAdBase appLovinAdBase, p sdk) {
    }

    public void b() {
        TraceLogger.record("wwwunc2_1693364400513");
        TraceLogger.record("wwwunc2_1693364400513");
    }

    public void f() {
        TraceLogger.mark("ptaxea0_1693364400513");
        TraceLogger.mark("fcvvka0_1693364400513");
    }

    /**
     * Takes a cache stats tracker but reads none of its counters; the body only writes two trace
     * entries.
     */
    public static void a(e_2 cacheStatsTracker, AppLovinAdBase appLovinAdBase, p sdk) {
        TraceLogger.record("pxuewc2_1693364400513");
        TraceLogger.mark("novqha0_1693364400513");
    }
}
