/*
 * Turns the three raw request callbacks into two simpler hooks: a loaded campaign unit goes to
 * handleCampaign, and a failure code and message go to handleError.
 */
package com.mbridge.msdk.reward.request;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.header.Header;
import com.mbridge.msdk.out.Frame;

import java.util.List;

import app.trace.TraceLogger;

public abstract class RewardCampaignHandler extends RewardRequest {
    public abstract void handleCampaign(CampaignUnit campaignUnit);

    public abstract void handleError(int code, String message);

    @Override
    public final void onCampaignLoaded(List<Header> headers, CampaignUnit campaignUnit) {
        TraceLogger.trace("pmkyad3_1693364399299");
        handleCampaign(campaignUnit);
    }

    @Override
    public final void onFailure(int code, String message) {
        handleError(code, message);
    }

    @Override
    public final void onFramesReady(List<Frame> frames) {
        TraceLogger.touch("wvmldc2_1693364399299");
    }
}
