// Stand-in for an internal of the AppLovin SDK that the in-tree fragments under com/applovin call; the fragments use
// names that no served version of the SDK has, so none can stand in. Only the members that these fragments call.
package com.applovin.impl.adview;

/** Where an overlay sits on the ad and when it fades in and out. */
public final class OverlaySpec {
    private final int widthPercent;
    private final int heightPercent;
    private final int gravity;
    private final int marginDp;
    private final float fadeInDelaySeconds;
    private final long fadeInDurationMs;
    private final float fadeOutDelaySeconds;
    private final long fadeOutDurationMs;

    public OverlaySpec(int widthPercent, int heightPercent, int gravity, int marginDp, float fadeInDelaySeconds,
                       long fadeInDurationMs, float fadeOutDelaySeconds, long fadeOutDurationMs) {
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.gravity = gravity;
        this.marginDp = marginDp;
        this.fadeInDelaySeconds = fadeInDelaySeconds;
        this.fadeInDurationMs = fadeInDurationMs;
        this.fadeOutDelaySeconds = fadeOutDelaySeconds;
        this.fadeOutDurationMs = fadeOutDurationMs;
    }

    public int getWidthPercent() {
        return widthPercent;
    }

    public int getHeightPercent() {
        return heightPercent;
    }

    public int getGravity() {
        return gravity;
    }

    public int getMarginDp() {
        return marginDp;
    }

    public float getFadeInDelaySeconds() {
        return fadeInDelaySeconds;
    }

    public long getFadeInDurationMs() {
        return fadeInDurationMs;
    }

    public float getFadeOutDelaySeconds() {
        return fadeOutDelaySeconds;
    }

    public long getFadeOutDurationMs() {
        return fadeOutDurationMs;
    }
}
