// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.entity;

import org.json.JSONObject;

/** One campaign (ad) of an ad unit. */
public class CampaignEx {
    private final String id;
    private final String campaignUnitId;
    private final String imageUrl;
    private final int fca;
    private final int fcb;

    public CampaignEx(String id, String campaignUnitId, String imageUrl, int fca, int fcb) {
        this.id = id;
        this.campaignUnitId = campaignUnitId;
        this.imageUrl = imageUrl;
        this.fca = fca;
        this.fcb = fcb;
    }

    /** A campaign as the ad server sends it. */
    public static CampaignEx parse(JSONObject json, String unitId) {
        return new CampaignEx(json.optString("id"), unitId, json.optString("image_url"), json.optInt("fca"),
                json.optInt("fcb"));
    }

    public String getId() {
        return id;
    }

    public String getCampaignUnitId() {
        return campaignUnitId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** How many showings the campaign is capped at. */
    public int getFca() {
        return fca;
    }

    /** The period of that cap, in seconds. */
    public int getFcb() {
        return fcb;
    }
}
