// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.out;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.List;

/** A group of campaigns shown together. */
public class Frame {
    private final List<CampaignEx> campaigns;

    public Frame(List<CampaignEx> campaigns) {
        this.campaigns = campaigns;
    }

    public List<CampaignEx> getCampaigns() {
        return campaigns;
    }
}
