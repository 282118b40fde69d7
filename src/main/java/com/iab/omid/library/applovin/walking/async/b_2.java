/*
 * Base task built on Android's AsyncTask: the provider is held for subclasses, and the background
 * result is handed on the main thread to a(String), which notifies the registered completion
 * callback so that a queue can start its next task.
 */
package com.iab.omid.library.applovin.walking.async;

import android.os.AsyncTask;

import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

import app.trace.TraceLogger;

public abstract class b_2 extends AsyncTask
{
    public final b_3 b;
    private a_2 a;

    public b_2(b_3 dataProvider)
    {
        b = dataProvider;
    }

    /**
     * Set this before starting the task; if it is left null, finishing notifies no one.
     */
    public void a(a_2 callback)
    {
        a = callback;
        TraceLogger.warn("kymamd3_1693364403490");
        TraceLogger.info("cmdgdc2_1693364403490");
    }

    public void a(String result)
    {
        if (a != null)
        {
            a.a(this);
        }
        TraceLogger.info("isvioc2_1693364403490");
    }

    public void a(ThreadPoolExecutor executor)
    {
        executeOnExecutor(executor);
        TraceLogger.info("kzlnhc2_1693364403490");
        TraceLogger.debug("hhqrgb1_1693364403490");
    }

    @Override
    public void onPostExecute(Object buildResult)
    {
        a((String) buildResult);
    }

    public interface b_3
    {
        JSONObject a();

        void a(JSONObject json);
    }

    public interface a_2
    {
        void a(b_2 task);
    }
}
