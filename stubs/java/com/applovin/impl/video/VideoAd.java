// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.video;

import com.applovin.impl.sdk.ad.AdData;

/** A video ad, which may come with a companion image. */
public abstract class VideoAd extends AdData {
    public abstract boolean hasCompanion();

    public abstract CompanionSize getCompanionSize();

    public static final class CompanionSize {
        private final int widthDp;
        private final int heightDp;

        public CompanionSize(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }

        public int getWidthDp() {
            return widthDp;
        }

        public int getHeightDp() {
            return heightDp;
        }
    }
}
