/*
 * Activity that shows the creative debugger list. onCreate inflates the list layout, a(adapter,
 * sdk) supplies the adapter and a click listener, and onStart binds the adapter and may lay a
 * message over the list. Clicking a row in the RECENT_ADS section launches
 * MaxCreativeDebuggerDisplayedAdActivity and hands it the chosen ad record and the adapter's c().
 * onDestroy detaches the listener from the adapter and calls its a().
 */
package com.applovin.impl.a.a.b.a;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity;
import com.applovin.impl.mediation.debugger.ui.d.d_2;
import com.applovin.sdk.R;

import app.trace.ui.ClassNameProvider;
import app.trace.TraceLogger;

public class a_2
        extends Activity
        implements ClassNameProvider
{
    /**
     * Content root of the window; messages are added here so they cover the list.
     */
    private FrameLayout b;
    private ListView c;

    private b_2 a;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );

        setTitle( "MAX Creative Debugger" );

        setContentView( R.layout.mediation_debugger_list_view );

        b = (FrameLayout) findViewById( android.R.id.content );
        c = (ListView) findViewById( R.id.listView );
        TraceLogger.markLevel2("sjvuic2_1693364401953");
        TraceLogger.markLevel2("pmxvoc2_1693364401953");
    }

    /**
     * Static accessor that the anonymous callbacks below use to reach the adapter field.
     */
    public static b_2 a(a_2 activity) {
        return activity.a;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if ( a != null )
        {
            // Passes null in place of the listener set in a(adapter, sdk) before a() is called on
            // the adapter; both steps run only when an adapter was supplied.
            a.a( null );
            a.a();
        }
    }

    @Override
    public void onStart()
    {
        TraceLogger.markLevel2("zmyofc2_1693364401953");
        super.onStart();

        c.setAdapter( a );

        // The disabled message takes precedence over the no-ads message. Neither is shown while no
        // adapter has been supplied, though setAdapter above still runs with null.
        if ( a != null && !a.c().af().c() )
        {
            a( R.string.applovin_creative_debugger_disabled_text );
        }
        else if ( a != null && a.b() )
        {
            a( R.string.applovin_creative_debugger_no_ads_text );
        }
    }

    /**
     * Should be called before onStart, since onStart binds whatever adapter is stored at that
     * point. sdk is captured for launching the detail activity.
     */
    public void a(final b_2 adapter, final com.applovin.impl.sdk.a_2 sdk)
    {
        this.a = adapter;
        this.a.a( new d_2.a_2()
        {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a_2 listItem, final com.applovin.impl.mediation.debugger.ui.d.c_2 listAdapterView)
            {
                TraceLogger.markLevel1("yuwkmb1_1693364400486");
                // Rows are matched by comparing the item's a() with the ordinal of RECENT_ADS, so
                // clicks in any other section do nothing.
                if ( listItem.a() != b_2.a_2.RECENT_ADS.ordinal() )
                {
                    TraceLogger.markLevel1("yuwkmb1_1693364400486");
                    return;
                }
                
                com.applovin.impl.sdk.utils.b_2.a( a_2.this, MaxCreativeDebuggerDisplayedAdActivity.class, sdk, new com.applovin.impl.sdk.utils.b_2.a_2()
                {
                    @Override
                    public void a(final Activity activity) {
                        TraceLogger.markLevel2("wyzuwc2_1693364401670");

                        a( (MaxCreativeDebuggerDisplayedAdActivity) activity );
                    }

                    public void a(final MaxCreativeDebuggerDisplayedAdActivity activity)
                    {
                        TraceLogger.markLevel2("zmqgrc2_1693364401670");
                        // The item's b() is used as an index into the adapter's d() list, and the
                        // element there is cast to the displayed-ad record.
                        activity.a( (com.applovin.impl.a.a.a.a_2) a_2.a( a_2.this ).d().get( listItem.b() ), a_2.a( a_2.this ).c() );
                        TraceLogger.markLevel2("zmqgrc2_1693364401670");
                    }
                } );
                TraceLogger.markLevel1("yuwkmb1_1693364400486");
            }
        } );
    }

    private void a(final int message)
    {
        final TextView messageTextView = new TextView( this );
        messageTextView.setGravity( Gravity.CENTER );
        messageTextView.setTextSize( TypedValue.COMPLEX_UNIT_SP, 18 );
        messageTextView.setText( message );
        b.addView( messageTextView, new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER ) );
        // Each call adds a new centered TextView that fills the frame and brings it in front of
        // the list.
        b.bringChildToFront( messageTextView );
    }


    @Override
    public String getClassName() {
        TraceLogger.markLevel2("rsxboc2_1693364401953");
        return new String( new char[] { 'c', 'o', 'm', '.', 'a', 'p', 'p', 'l', 'o', 'v', 'i', 'n', '.', 'i', 'm', 'p',
                'l', '.', 'a', '.', 'a', '.', 'b', '.', 'a', '.', 'a' } );
    }
}
