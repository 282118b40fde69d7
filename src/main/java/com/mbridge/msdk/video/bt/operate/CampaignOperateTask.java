/*
 * Runnable that records an impression of a campaign in the frequency store and then passes the
 * campaign to its owning OperateViews. A new campaign id gets a fresh record, and a known id is
 * passed to the store's update. Any failure is logged and swallowed, so the trace calls at the end
 * run either way.
 */
package com.mbridge.msdk.video.bt.operate;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.FrequencyDao;
import com.mbridge.msdk.foundation.db.StoreConfig;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.FrequencyEntity;
import com.mbridge.msdk.foundation.tools.SdkLogger;

import app.trace.TraceLogger;

public final class CampaignOperateTask implements Runnable {
    private final CampaignEx mCampaign;
    private final OperateViews mOwner;

    public CampaignOperateTask(OperateViews owner, CampaignEx campaignEx) {
        this.mOwner = owner;
        this.mCampaign = campaignEx;
    }

    @Override
    public final void run() {
        try {
            FrequencyDao frequencyDao = FrequencyDao.getInstance(StoreConfig.getInstance(SdkController.getInstance().getContext()));
            if (frequencyDao != null) {
                // A new record starts with zero clicks, one impression, the campaign's fca and fcb
                // values and the current time.
                if (!frequencyDao.exists(this.mCampaign.getId())) {
                    FrequencyEntity entity = new FrequencyEntity();
                    entity.setId(this.mCampaign.getId());
                    entity.setFca(this.mCampaign.getFca());
                    entity.setFcb(this.mCampaign.getFcb());
                    entity.setClickCount(0);
                    entity.setImpressionCount(1);
                    entity.setTimestamp(System.currentTimeMillis());
                    frequencyDao.insert(entity);
                } else {
                    frequencyDao.update(this.mCampaign.getId());
                }
            }
            // This still runs when no frequency store is available, and it is keyed by the
            // campaign unit id.
            OperateViews.updateCampaign(this.mOwner, this.mCampaign.getCampaignUnitId(), this.mCampaign);
        } catch (Throwable e) {
            SdkLogger.error("OperateViews", e.getMessage(), e);
        }
        TraceLogger.touch("jneghc2_1693364402055");
        TraceLogger.trace("yryjbd3_1693364402055");
    }
}
