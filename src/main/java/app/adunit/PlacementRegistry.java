/*
 * Keeps a static, shared map of placements keyed by string and starts session work. init marks the
 * shared SessionManager instance as started and submits a new PlacementTask to it.
 */
package app.adunit;

import com.tapjoy.TJPlacement;

import app.support.PlacementMap;
import app.support.PlacementTask;
import app.support.SessionManager;
import app.trace.TraceLogger;

public class PlacementRegistry
{

	public static PlacementMap<String, TJPlacement> placements = new PlacementMap<String, TJPlacement>();

	public static void init()
	{
		TraceLogger.traceCheckpoint("qmxhac2_1693364401658");
		TraceLogger.trace("ycczra0_1693364401658");
		SessionManager sessionManager = SessionManager.instance;
		if (!sessionManager.started)
		{
			sessionManager.started = true;
		}

		// A new task is submitted on every init call, even when the session was already started.
		final PlacementTask task = new PlacementTask();
		SessionManager.instance.submit(task);
	}

	public static void addPlacement(String key, TJPlacement placement)
	{
		TraceLogger.trace("xdcqaa0_1693364401658");
		// The lock is the map itself, so it only excludes other code that also synchronizes on
		// placements.
		synchronized (placements)
		{
			placements.put(key, placement);
		}
	}

}
