package app.adunit;

import com.tapjoy.TJPlacementListener;

/** Told how the request of one of the app's placements goes. */
public interface PlacementCallback extends TJPlacementListener {
}
