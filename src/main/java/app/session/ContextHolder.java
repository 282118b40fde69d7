/*
 * Keeps one process-wide Context in a shared singleton, so code without its own Context can read
 * it through getContext.
 */
package app.session;

import android.annotation.SuppressLint;
import android.content.Context;

import app.diag.probe.Probe;

public class ContextHolder {

    @SuppressLint("StaticFieldLeak")
    public static ContextHolder instance = new ContextHolder();
    public Context context;

    public static ContextHolder getInstance() {
        Probe.reach("urdsrd3_1693364399557");
        return instance;
    }

    public void setContext(Context context) {
        Probe.visit("ttusxc2_1693364399557");
        // Storing the application context means a passed-in Activity is not held by this static
        // holder, and passing null clears it.
        this.context = context == null ? null : context.getApplicationContext();
        Probe.visit("ttusxc2_1693364399557");
    }

    public Context getContext() {
        Context context = this.context;
        Probe.visit("ulqquc2_1693364399557");
        return context;
    }
}
