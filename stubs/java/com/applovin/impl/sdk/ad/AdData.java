// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.sdk.ad;

/** An ad as the layouts see it: where it is placed and where its buttons go. */
public abstract class AdData {
    public abstract Placement getPlacement();

    public abstract Position getAdPosition();

    public abstract boolean isCloseOnLeft();

    public abstract boolean isSkipOnLeft();

    public abstract boolean hasScrim();

    public abstract com.applovin.impl.adview.OverlaySpec getOverlaySpec();

    /** The edge of the screen a partial ad is placed at. */
    public enum Placement {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

    /** The size and margins of a widget on the ad, in pixels. */
    public static final class Position {
        public final int width;
        public final int height;
        public final int maxSize;
        public final int sideMargin;
        public final int topMargin;

        public Position(int width, int height, int maxSize, int sideMargin, int topMargin) {
            this.width = width;
            this.height = height;
            this.maxSize = maxSize;
            this.sideMargin = sideMargin;
            this.topMargin = topMargin;
        }
    }
}
