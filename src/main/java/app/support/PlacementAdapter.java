/*
 * Registers a placement request when the class loads, using a factory that builds placements from
 * PlacementData: it creates them through PlacementRegistry2 with the environment's context, wraps
 * the data with its priority for info, and switches the registry to limited mode before observing
 * when the environment is limited. isReady reports whether the factory's current value is set.
 */
package app.support;

import android.content.Context;

import app.adunit.Environment2;
import app.adunit.PlacementCallback;
import app.adunit.PlacementRegistry2;
import app.trace.TraceLogger;

import com.tapjoy.TJPlacement;

import java.util.Observer;

public class PlacementAdapter extends PlacementRequestBase {
    public final PlacementFactory<PlacementData> placementFactory = new PlacementFactory() {
        @Override
        public TJPlacement createPlacement(Context context, PlacementCallback placementListener, Object data) {
            // The raw factory type passes Object, so data must be a PlacementData or the cast
            // throws ClassCastException; the context argument is not used.
            final PlacementData placementData = (PlacementData) data;
            final TJPlacement placement = PlacementRegistry2.createPlacement(Environment2.getContext(), placementData.name, false, placementListener);
            placement.f = placementData.source;
            TraceLogger.log("zsekfa0_1693364402714");
            TraceLogger.log("nhdusa0_1693364402714");

            return placement;
        }

        @Override
        public PlacementInfo createInfo(Object data) {
            final PlacementData placementData = (PlacementData) data;
            final PlacementInfo info = new PlacementInfo(placementData, placementData.priority);
            TraceLogger.mark("ktzrib1_1693364402714");

            return info;
        }

        @Override
        public boolean observe(Observer windowClosure) {
            if (Environment2.isLimited()) {
                PlacementRegistry2.setLimited(true);
            }

            return super.observe(windowClosure);
        }

        @Override
        public String placementName(Object data) {
            TraceLogger.log("kfzhxa0_1693364402714");
            final PlacementData placementData = (PlacementData) data;

            // Null data yields a null name instead of an exception.
            return placementData != null ? placementData.name : null;
        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    };

    static {
        // Runs once per class load, installing a new instance through the base class.
        PlacementRequestBase.reset(new PlacementAdapter());
    }

    /**
     * Calling this static method forces class initialization, which runs the registration above;
     * the body itself only records trace marks.
     */
    public static void reset() {
        TraceLogger.mark("xklhxb1_1693364402715");
        TraceLogger.mark("xklhxb1_1693364402715");
    }

    @Override
    public boolean isReady() {
            boolean result = placementFactory.current != null;
        TraceLogger.mark("qljvab1_1693364402715");

        TraceLogger.note("sgvnmd3_1693364402715");
            return result;
    }
}
