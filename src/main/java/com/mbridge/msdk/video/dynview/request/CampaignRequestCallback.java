/*
 * Turns the JSON reply to a campaign request into one of two abstract outcomes, which subclasses
 * implement: notifySuccess with the response headers and the parsed CampaignUnit, or notifyFailure
 * with a status and a message. Transport errors arrive through onError, and server replies that
 * carry no usable ads arrive through onSuccess; both end in notifyFailure, so a subclass handles
 * every failure in one place.
 */
package com.mbridge.msdk.video.dynview.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.Response;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.header.Header;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.ErrorUtils;

import java.util.List;

import org.json.JSONObject;

import app.trace.TraceLogger;

public abstract class CampaignRequestCallback extends RequestListener<JSONObject> {

    /**
     * Only read here: reply handling in onSuccess runs only while it is 0, otherwise the reply is
     * dropped without any callback.
     */
    private int loadState;
    /**
     * Passed to both parsers so the parsed CampaignUnit is built for this unit.
     */
    private String unitId;

    @Override
    public void onError(RequestError error) {
        // The transport error code takes the place of the server status, so notifyFailure receives
        // both kinds of code through the same parameter.
        notifyFailure(error.code, ErrorUtils.getMessage(error));
        TraceLogger.track("ditlnd3_1693364402019");
        TraceLogger.note("wgaevc2_1693364402019");
    }

    /**
     * 传递数据
     */
    @Override
    public void onSuccess(Response<JSONObject> response) {
        super.onSuccess(response);
        if(response != null) {
            NetworkResponse netCampaign = response.networkResponse;
            if(netCampaign != null) {
                // 只在默认状态下回调加载数据
                if (loadState == 0) {
                    List<Header> campaigns = netCampaign.headers;
                    JSONObject json = response.result;
                    // optInt yields 0 when "status" is absent, which falls through to the failure
                    // branch below.
                    int status = json.optInt("status");
                    if (1 == status) {
                        calcRequestTime(System.currentTimeMillis());
                        CampaignUnit campaignUnit;
                        // "v5" selects the V5 parser for the "data" object; any other or missing
                        // version uses the standard parser.
                        if ("v5".equals(json.optString("version"))) {
                            campaignUnit = CampaignUnit.parseV5CampaignUnit(json.optJSONObject("data"), unitId);
                        } else {
                            campaignUnit = CampaignUnit.parseCampaignUnit(json.optJSONObject("data"), unitId);
                        }
                        // Success needs at least one ad; a null unit or an empty ad list counts as
                        // failure.
                        if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0) {
                            notifySuccess(campaigns, campaignUnit);
                            saveRequestTime(campaignUnit.getAds().size());
                        } else {
                            String msg = null;
                            if (campaignUnit != null) {
                                msg = campaignUnit.getMsg();
                            }
                            // Prefers the unit's own message and falls back to the top-level
                            // "msg", e.g. a parsed unit with zero ads and an empty msg reports
                            // json "msg" instead.
                            notifyFailure(status, TextUtils.isEmpty(msg) ? json.optString("msg") : msg);
                        }
                    } else {
                        notifyFailure(status, json.optString("msg"));
                    }
                }
            }
        }
    }

    /**
     * 开始
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        TraceLogger.mark("qdnhea0_1693364402019");
    }

    public abstract void notifySuccess(List<Header> campaigns, CampaignUnit campaignUnit);

    public abstract void notifyFailure(int status, String msg);

}
