/*
 * Wraps the device display's attributes. The default display's metrics and the resources
 * configuration are read once in the constructor. The getters return values from that snapshot, so
 * the results do not update if the display or configuration changes later.
 */
package app.adunit;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.trace.TraceLogger;

// Wrapper class around the Android device display attributes
public class DisplayInfo
{
	public Context context;
	public Configuration configuration;
	public DisplayMetrics metrics;

	public DisplayInfo(Context context)
	{
		this.context = context;
		this.metrics = new DisplayMetrics();
		
		((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE))
			.getDefaultDisplay().getMetrics(metrics);
		
		this.configuration = this.context.getResources().getConfiguration();
	}
	
	public int getDensityDpi()
	{
		int densityDpi = this.metrics.densityDpi;
		TraceLogger.traceCheckpoint("uffbrc2_1693364401956");
		TraceLogger.trace("yggpwa0_1693364401956");
		return densityDpi;
	}

	public float getDensity()
	{
		TraceLogger.traceDetail("cvtzyd3_1693364401956");
		TraceLogger.trace("bgawja0_1693364401956");
		return this.metrics.density;
	}
	
	public int getScreenLayout()
	{
		// The size mask keeps only the screen size bits of screenLayout and drops the other layout
		// flags. The result is one of the SCREENLAYOUT_SIZE_* constants, such as
		// SCREENLAYOUT_SIZE_LARGE.
		int screenLayout = this.configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		TraceLogger.traceCheckpoint("gcvobc2_1693364401956");
		return screenLayout;
	}

}
