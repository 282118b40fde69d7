/*
 * Holds one displayed ad with the timestamp passed in, and works out its label and network name
 * once in the constructor from the ad's runtime type. The accessors return the stored values, with
 * "Unknown" standing in for a label or network that was never set.
 */
package com.applovin.impl.a.a.a;

import app.trace.TraceLogger;

import com.applovin.impl.sdk.ad.AppLovinAdImpl;
import com.applovin.impl.sdk.ad.e_2;

/**
 * An ad that has been displayed, together with the time it was displayed,
 * its zone label and the name of the network that served it.
 */
public class a_2
{
    private final Object b;
    private final long a;
    private String c;
    private String d_4;

    public a_2(final Object ad, final long timestamp) {
        this.b = ad;
        this.a = timestamp;

        // Only e_2 and mediation a_2 ads are recognized. Any other object, or null, leaves c and
        // d_4 null, so a() and b() return "Unknown".
        if ( ad instanceof e_2 )
        {
            AppLovinAdImpl appLovinAd = (e_2) ad;
            // The label is null when the zone's b() is null; the network name is fixed for this
            // type.
            c = ( appLovinAd.getAdZone().b() != null ) ? appLovinAd.getAdZone().b().getLabel() : null;
            d_4 = "AppLovin";
        }
        else if ( ad instanceof com.applovin.impl.mediation.a.a_2 )
        {
            com.applovin.impl.mediation.a.a_2 maxAd = (com.applovin.impl.mediation.a.a_2) ad;
            c = maxAd.getFormat().getLabel();
            d_4 = maxAd.getNetworkName();
        }
    }

    public String a()
    {
        TraceLogger.markLevel3("fciqpd3_1693364404651");
        String zoneLabel = ( c != null ) ? c : "Unknown";
        TraceLogger.markLevel3("fciqpd3_1693364404651");
        return zoneLabel;
    }

    public String b()
    {
        return ( d_4 != null ) ? d_4 : "Unknown";
    }

    public Object c() {
        Object ad = b;
        TraceLogger.markLevel0("dgkrba0_1693364404651");
        TraceLogger.markLevel1("klxjxb1_1693364404651");
        return ad;
    }

    public long d() {
        TraceLogger.markLevel1("gvnerb1_1693364404651");
        TraceLogger.markLevel0("dlbxna0_1693364404651");
        return a;
    }
}
