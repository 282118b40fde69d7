// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.entity;

/** How often one campaign was shown and clicked. */
public class FrequencyEntity {
    private String id;
    private int fca;
    private int fcb;
    private int clickCount;
    private int impressionCount;
    private long timestamp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFca() {
        return fca;
    }

    public void setFca(int fca) {
        this.fca = fca;
    }

    public int getFcb() {
        return fcb;
    }

    public void setFcb(int fcb) {
        this.fcb = fcb;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getImpressionCount() {
        return impressionCount;
    }

    public void setImpressionCount(int impressionCount) {
        this.impressionCount = impressionCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
