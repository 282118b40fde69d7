/*
 * Activity showing the details of one displayed ad. The title is the label and network, and the
 * body is a report text built from the SDK. A report button and a share menu item both pass the ad
 * to the SDK's af().a, with true and false respectively. The ad and SDK must be set through a(ad,
 * sdk) before onCreate runs, since onCreate reads both.
 */
package com.applovin.impl.a.a.b.a;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.sdk.p;
import com.applovin.impl.sdk.utils.l;
import com.applovin.sdk.R;
import com.wellara.bellemex.traces.ClickGlobalListener;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;

public class c_2
        extends Activity
        implements ClassNameProvider
{
    private p b;
    private com.applovin.impl.a.a.a.a_2 a;

    private TextView c;
    private Button d_4;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        // Throws a NullPointerException if a(ad, sdk) was not called first.
        setTitle( a.a() + " - " + a.b() );

        setContentView( R.layout.creative_debugger_displayed_ad_detail_activity );

        // Must follow setContentView, because a() looks up the report TextView in that layout.
        a();

        d_4 = (Button) findViewById( R.id.report_ad_button );
        ClickGlobalListener.attachClickListener( d_4, new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                // Uses the static accessors to reach the ad and SDK from inside the anonymous
                // listener.
                c_2.b( c_2.this ).af().a( c_2.a( c_2.this ), c_2.this, true );
                TraceLogger.markLevel2("zfcnkc2_1693364403902");
                TraceLogger.markLevel2("shboqc2_1693364403902");
            }
        } );
        TraceLogger.markLevel3("hmswpd3_1693364400457");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu)
    {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate( R.menu.creative_debugger_displayed_ad_activity_menu, menu );
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        if ( R.id.action_share == item.getItemId() )
        {
            b.af().a( a, this, false );
            return true;
        }

        return super.onOptionsItemSelected( item );
    }

    /**
     * Stores the ad and SDK that onCreate, the report builder and both actions read; nothing here
     * checks for null.
     */
    public void a(final com.applovin.impl.a.a.a.a_2 ad, final p sdk)
    {
        this.a = ad;
        this.b = sdk;
    }

    private void a()
    {
        TraceLogger.markLevel2("agtfac2_1693364400457");
        final l reportBuilder = new l();
        // The report starts with af().a for the record. A bid response preview is appended only
        // when af().b returns non-null for the wrapped ad object.
        reportBuilder.a( b.af().a( a ) );

        final Object maxAd = a.c();
        String bidResponse = b.af().b( maxAd );
        if ( bidResponse != null )
        {
            reportBuilder.a( "\nBid Response Preview:\n" );
            reportBuilder.a( bidResponse );
        }

        c = (TextView) findViewById( R.id.email_report_tv );
        c.setText( reportBuilder.toString() );
        c.setTextColor( Color.BLACK );
        TraceLogger.markLevel2("agtfac2_1693364400457");
    }

    /**
     * Accessors exposing the private fields to the anonymous click listener.
     */
    public static com.applovin.impl.a.a.a.a_2 a(c_2 activity) {
        TraceLogger.markLevel3("wazlcd3_1693364400457");
        TraceLogger.markLevel1("qasygb1_1693364400457");
        return activity.a;
    }

    public static p b(c_2 activity) {
        return activity.b;
    }

    @Override
    public String getClassName() {
        return new String( new char[] { 'c', 'o', 'm', '.', 'a', 'p', 'p', 'l', 'o', 'v', 'i', 'n', '.', 'i', 'm', 'p',
                'l', '.', 'a', '.', 'a', '.', 'b', '.', 'a', '.', 'c' } );
    }
}
