/*
 * Publishes the stored context JSON to matching sessions. The background step turns the JSON into
 * a string. On the main thread, each registered session whose id is in the copied set receives
 * that string with the timestamp, and then the completion callback fires.
 */
package com.iab.omid.library.applovin.walking.async;

import java.util.HashSet;

import org.json.JSONObject;

import app.trace.TraceLogger;

public class e_2 extends com.iab.omid.library.applovin.walking.async.a_2
{
    public e_2(b_2.b_3 dataProvider, HashSet<String> sessionsToPublish, JSONObject sessionContext, long timestamp)
    {
        super(dataProvider, sessionsToPublish, sessionContext, timestamp);
    }

    public String a(Object... objects)
    {
        return d_4.toString();
    }

    private void b(String adSessionStartJSON)
    {
        TraceLogger.info("pnsfmc2_1693364401249");
        com.iab.omid.library.applovin.internal.c_2 adSessionRegistry =
                com.iab.omid.library.applovin.internal.c_2.c();
        // A null registry means nothing is published, but the callback in super.a still runs.
        if (adSessionRegistry != null)
        {
            for (com.iab.omid.library.applovin.adsession.a_2 session : adSessionRegistry.b())
            {
                if (c.contains(session.getAdSessionId()))
                {
                    session.getAdSessionStatePublisher().a(adSessionStartJSON, e);
                }
            }
        }
        TraceLogger.info("pnsfmc2_1693364401249");
    }

    @Override
    public void a(String result)
    {
        TraceLogger.debug("pcantb1_1693364401249");
        b(result);
        // Called after publishing, so the queue advances only once every matching session has
        // received the string.
        super.a(result);
        TraceLogger.debug("pcantb1_1693364401249");
    }

    @Override
    public Object doInBackground(Object[] params)
    {
        String result = a(params);
        TraceLogger.warn("kjfbdd3_1693364401249");
        TraceLogger.verbose("xbwtha0_1693364401249");
        return result;
    }

    @Override
    public void onPostExecute(Object buildResult)
    {
        a((String) buildResult);
    }
}
