/*
 * Hands out per-ad builders: the factory keeps the sdk object and creates an inner builder that
 * holds the ad and this factory. The builder's event methods return the builder itself, so calls
 * can be chained and closed with a(). Each of these calls only writes trace entries.
 */
package com.applovin.impl.sdk.d;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.p;

import app.trace.TraceLogger;

public class c_2 {
    private final p a;

    public c_2(p sdk) {
        this.a = sdk;
    }

    public a_2 a(AppLovinAdBase appLovinAdBase) {
        TraceLogger.stamp("bbgvld3_1693364403247");
        // The builder is an inner class, so it gets this factory twice: as its implicit outer
        // instance and as the explicit constructor argument stored in its own field.
        a_2 adEventBuilder = new a_2(appLovinAdBase, this);
        TraceLogger.stamp("bbgvld3_1693364403247");
        return adEventBuilder;
    }

    public class a_2 {
        private final AppLovinAdBase b;
        private final c_2 c;

        public a_2(AppLovinAdBase appLovinAdBase, c_2 adEventFactory) {
            this.b = appLovinAdBase;
            this.c = adEventFactory;
        }

        public a_2 a(b_2 adEvent) {
            TraceLogger.stamp("npseid3_1693364402456");
            TraceLogger.stamp("npseid3_1693364402456");
            return this;
        }

        public a_2 a(b_2 adEvent, String detail) {
            TraceLogger.note("qfgenb1_1693364402456");
            TraceLogger.note("qfgenb1_1693364402456");
            return this;
        }

        public void a() {
            TraceLogger.mark("weokza0_1693364402456");
            TraceLogger.mark("weokza0_1693364402456");
        }
    }
}
