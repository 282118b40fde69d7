/*
 * Base class for runnable tasks. The constructor captures the task name, the sdk object, the value
 * of that object's L() method, a context from the static p.y() call, and a flag that defaults to
 * false. Subclasses supply run() and read these values through the public fields or the getters.
 */
package com.applovin.impl.sdk.e;

import android.content.Context;

import com.applovin.impl.sdk.p;
import com.applovin.impl.sdk.y;

import app.trace.TraceLogger;

public abstract class a_2 implements Runnable {
    public final String g;
    private final Context a;
    public final p f;
    public final y h;
    private boolean b;

    public a_2(String taskName, p sdk) {
        this(taskName, sdk, false);
    }

    public a_2(String taskName, p sdk, boolean enabled) {
        this.g = taskName;
        this.f = sdk;
        this.h = sdk.L();
        // Taken from the static accessor, not from the sdk argument.
        this.a = p.y();
        this.b = enabled;
    }

    /**
     * Overwrites the flag set at construction; g() returns the latest value.
     */
    public void a(boolean enabled) {
        this.b = enabled;
        TraceLogger.mark("evypua0_1693364402931");
        TraceLogger.stamp("rpqdgd3_1693364402931");
    }

    public p d() {
        TraceLogger.note("diikeb1_1693364402931");
        TraceLogger.stamp("sxxdtd3_1693364402931");
        return this.f;
    }

    public String e() {
        return this.g;
    }

    public Context f() {
        Context context = this.a;
        TraceLogger.mark("lhfoaa0_1693364402931");
        return context;
    }

    public boolean g() {
        return this.b;
    }
}
