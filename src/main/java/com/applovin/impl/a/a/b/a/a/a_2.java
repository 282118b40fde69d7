/*
 * List row for one displayed-ad record. The constructor builds a title from the label and network
 * and a subtitle from the display time. The row reports a disclosure arrow, tinted with a color
 * resolved from the given context.
 */
package com.applovin.impl.a.a.b.a.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g_2;
import com.applovin.sdk.R;

import app.trace.TraceLogger;

public class a_2
        extends c_2
{
    private final Context o;
    private final com.applovin.impl.a.a.a.a_2 a;

    public a_2(final com.applovin.impl.a.a.a.a_2 ad, final Context context)
    {
        super( b_2.DETAIL );

        this.a = ad;
        this.o = context;
        // Both texts are built once here from the record; for example, label "Banner" and network
        // "AppLovin" give the title "Banner - AppLovin".
        d_4 = q();
        e = r();
    }

    private SpannedString q()
    {
        TraceLogger.markLevel3("ndhaad3_1693364402940");
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append( a.a() );
        ssb.append( " - " );
        ssb.append( a.b() );

        SpannedString title = new SpannedString( ssb );
        return title;
    }

    private SpannedString r()
    {
        final SpannedString subtitle = new SpannedString( "Displayed " + Utils.getPrettyDate( a.d(), true ) );
        TraceLogger.markLevel2("xbteuc2_1693364402940");
        return subtitle;
    }

    @Override
    public boolean c()
    {
        return true;
    }

    @Override
    public int a()
    {
        // c() returns true, so this yields the arrow drawable.
        return ( c() ) ? R.drawable.applovin_ic_disclosure_arrow : super.g();
    }

    @Override
    public int b()
    {
        // The color is resolved through the context kept in o.
        int color = g_2.a( R.color.applovin_sdk_disclosureButtonColor, o );
        TraceLogger.markLevel3("uwoxjd3_1693364402940");
        return color;
    }
}
