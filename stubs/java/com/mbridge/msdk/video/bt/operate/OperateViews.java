// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.video.bt.operate;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.HashMap;
import java.util.Map;

/** The views of the ads being operated, and the campaign each ad unit shows now. */
public class OperateViews {
    private final Map<String, CampaignEx> campaigns = new HashMap<>();

    public static void updateCampaign(OperateViews owner, String unitId, CampaignEx campaign) {
        synchronized (owner.campaigns) {
            owner.campaigns.put(unitId, campaign);
        }
    }
}
