// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.entity;

import com.mbridge.msdk.out.Frame;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The answer of the ad server for one ad unit: its campaigns, or its frames of campaigns, and a message. */
public class CampaignUnit {
    private final List<CampaignEx> ads = new ArrayList<>();
    private final List<Frame> frames = new ArrayList<>();
    private String msg;

    /** {"msg": ..., "ads": [campaign, ...]} */
    public static CampaignUnit parseCampaignUnit(JSONObject data, String unitId) {
        if (data == null) {
            return null;
        }
        CampaignUnit unit = new CampaignUnit();
        unit.msg = data.optString("msg", null);
        unit.ads.addAll(parseAds(data.optJSONArray("ads"), unitId));
        return unit;
    }

    /** The fifth version adds {"frames": [{"ads": [...]}, ...]}. */
    public static CampaignUnit parseV5CampaignUnit(JSONObject data, String unitId) {
        CampaignUnit unit = parseCampaignUnit(data, unitId);
        if (unit == null) {
            return null;
        }
        JSONArray frames = data.optJSONArray("frames");
        for (int i = 0; frames != null && i < frames.length(); i++) {
            JSONObject frame = frames.optJSONObject(i);
            if (frame != null) {
                unit.frames.add(new Frame(parseAds(frame.optJSONArray("ads"), unitId)));
            }
        }
        return unit;
    }

    private static List<CampaignEx> parseAds(JSONArray array, String unitId) {
        List<CampaignEx> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject ad = array.optJSONObject(i);
            if (ad != null) {
                list.add(CampaignEx.parse(ad, unitId));
            }
        }
        return list;
    }

    public List<CampaignEx> getAds() {
        return ads;
    }

    public List<Frame> getListFrames() {
        return frames;
    }

    public String getMsg() {
        return msg;
    }
}
