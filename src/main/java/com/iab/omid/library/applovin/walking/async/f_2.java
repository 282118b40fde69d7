/*
 * Works like the start publisher but skips repeats. In the background, the context JSON is
 * compared with the provider's last stored value, and only a changed value is stored. That value
 * is later delivered through the state publisher's b method to sessions whose ids are in the set.
 */
package com.iab.omid.library.applovin.walking.async;

import android.text.TextUtils;

import java.util.HashSet;

import org.json.JSONObject;

import app.trace.TraceLogger;

public class f_2 extends com.iab.omid.library.applovin.walking.async.a_2
{
    public f_2(b_2.b_3 dataProvider, HashSet<String> sessionsToPublish, JSONObject sessionContext, long timestamp)
    {
        super(dataProvider, sessionsToPublish, sessionContext, timestamp);
    }

    // Returns null when the state equals the last published one; otherwise stores and returns it.
    public String a(Object... objects)
    {
        TraceLogger.warn("ynuqad3_1693364401265");
        // Storing happens here, before delivery, so the next task compares against this value even
        // if no session matches.
        if (com.iab.omid.library.applovin.utils.c_2.h(d_4, b.a()))
        {
            return null;
        }
        b.a(d_4);
        return d_4.toString();
    }

    @Override
    public void a(String result)
    {
        // A null result (unchanged state) skips delivery; super.a still runs so the queue moves
        // on.
        if (!TextUtils.isEmpty(result))
            b(result);
        super.a(result);
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        TraceLogger.warn("oncmwd3_1693364401265");
        return a(objects);
    }

    @Override
    public void onPostExecute(Object buildResult)
    {
        a((String) buildResult);
    }

    private void b(String adSessionFinishJSON)
    {
        com.iab.omid.library.applovin.internal.c_2 adSessionRegistry =
                com.iab.omid.library.applovin.internal.c_2.c();
        if (adSessionRegistry != null)
        {
            for (com.iab.omid.library.applovin.adsession.a_2 session : adSessionRegistry.b())
            {
                if (c.contains(session.getAdSessionId()))
                {
                    session.getAdSessionStatePublisher().b(adSessionFinishJSON, e);
                }
            }
        }
        TraceLogger.debug("wqdzlb1_1693364401265");
    }
}
