/*
 * Task whose background step passes null to the provider's setter and returns null, so the base
 * class then only notifies its completion callback.
 */
package com.iab.omid.library.applovin.walking.async;

import app.trace.TraceLogger;

public class d_2 extends b_2
{
    public d_2(b_2.b_3 jsonProvider)
    {
        super(jsonProvider);
    }

    public String a(Object... objects)
    {
        TraceLogger.warn("wutgdd3_1693364403781");
        TraceLogger.info("eufcrc2_1693364403781");
        b.a(null);
        return null;
    }

    @Override
    public Object doInBackground(Object[] objects)
    {
        TraceLogger.debug("ggqfob1_1693364403781");
        TraceLogger.info("nkwpwc2_1693364403781");
        return a(objects);
    }
}
