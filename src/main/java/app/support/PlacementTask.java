/*
 * Each run asks every placement in PlacementRegistry for content once.
 */
package app.support;

import com.tapjoy.TJPlacement;

import java.util.ArrayList;

import app.adunit.PlacementRegistry;

/** Asks for the content of every placement registered so far. */
public class PlacementTask implements Runnable {
    @Override
    public void run() {
        ArrayList<TJPlacement> placements;
        // Copying under the registry's lock lets requestContent run outside it, so the registry
        // can change meanwhile.
        synchronized (PlacementRegistry.placements) {
            placements = new ArrayList<>(PlacementRegistry.placements.values());
        }
        for (TJPlacement placement : placements) {
            placement.requestContent();
        }
    }
}
