/*
 * Reads the JSON reply of an ad request and turns it into one of three callbacks: onCampaignLoaded
 * with the parsed campaign unit, onFramesReady with its frames, or onFailure with a status code
 * and message. requestType decides what counts as a usable result: 0 needs ads and 1 needs frames.
 * A status of 1 marks a good reply, while any other status, or a parse that yields nothing usable,
 * ends in onFailure. Transport errors reach onFailure through onError. The parser receives the
 * unit id from setUnitId, so that id must be set before the reply arrives.
 */
package com.mbridge.msdk.reward.request;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.Response;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.header.Header;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.ErrorUtils;
import com.mbridge.msdk.foundation.same.executor.TaskExecutor;
import com.mbridge.msdk.foundation.tools.SdkLogger;
import com.mbridge.msdk.out.Frame;

import java.util.List;

import org.json.JSONObject;

import app.trace.TraceLogger;

public abstract class RewardRequest extends RequestListener<JSONObject> {
    /**
     * Static accessor for the private unit id, used by the anonymous Runnable in onSuccess, which
     * reads it on the worker thread at parse time.
     */
    public static String getUnitId(RewardRequest request) {
        return request.unitId;
    }

    public abstract void onCampaignLoaded(List<Header> headers, CampaignUnit campaignUnit);

    public abstract void onFailure(int code, String message);

    public abstract void onFramesReady(List<Frame> frames);

    private String unitId;
    /**
     * Selects the branch in onSuccess: 0 parses on a worker and checks ads, 1 parses inline and
     * checks frames, and any other value gets no callback.
     */
    private int requestType = 0;
    private static final String TAG = "c";

    public RewardRequest() {
    }

    public final void setUnitId(String unitId) {
        this.unitId = unitId;
        TraceLogger.touch("zirznc2_1693364399213");
    }

    @Override
    public void onError(RequestError error) {
        TraceLogger.mark("okwnva0_1693364399213");
        TraceLogger.record("qdtcab1_1693364399213");
        SdkLogger.debug(TAG, "errorCode = " + error.errorCode);
        onFailure(error.errorCode, ErrorUtils.getMessage(error));
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public void onSuccess(final Response<JSONObject> response) {
        super.onSuccess(response);
        // If the response or its networkResponse is null, no callback fires.
        if (response != null) {
            NetworkResponse networkResponse = response.networkResponse;
            if (null != networkResponse) {
                if (0 == this.requestType) {
                    final List<Header> list = networkResponse.headers;
                    final JSONObject jSONObject = response.result;
                    // optInt yields 0 when "status" is missing, and that value falls to the
                    // failure path.
                    final int optInt = jSONObject.optInt("status");
                    if (1 == optInt) {
                        // The request time is recorded before parsing, once the status is known to
                        // be 1.
                        calcRequestTime(System.currentTimeMillis());
                        final String optString = jSONObject.optString("version");
                        // Parse on a worker thread, then report the result on the main handler.
                        TaskExecutor.getExecutor().execute(new Runnable() {
                            @Override
                            public final void run() {
                                TraceLogger.touch("xyooqc2_1693364399187");
                                // A "version" of "v5" selects the v5 parser; any other value,
                                // including a missing one, uses the default parser. Both parsers
                                // receive the "data" object and the unit id.
                                final CampaignUnit campaignUnit = "v5".equals(optString) ? CampaignUnit.parseV5CampaignUnit(jSONObject.optJSONObject("data"), RewardRequest.getUnitId(RewardRequest.this)) : CampaignUnit.parseCampaignUnit(jSONObject.optJSONObject("data"), RewardRequest.getUnitId(RewardRequest.this));
                                TaskExecutor.getMainHandler().post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // A null unit, a null ads list and an empty list all count
                                        // as no fill. The failure carries the original status,
                                        // which is 1 here, plus the unit's own message, or the
                                        // JSON "msg" when that is empty. For example, status 1
                                        // with no ads and no unit message calls onFailure(1, "msg"
                                        // from the JSON).
                                        if (campaignUnit == null || campaignUnit.getAds() == null || campaignUnit.getAds().size() <= 0) {
                                            String msg = null;
                                            if (campaignUnit != null) {
                                                msg = campaignUnit.getMsg();
                                            }
                                            RewardRequest rewardRequest = RewardRequest.this;
                                            int status = optInt;
                                            String optString2 = TextUtils.isEmpty(msg) ? jSONObject.optString("msg") : msg;
                                            rewardRequest.onFailure(status, optString2);
                                        } else {
                                            RewardRequest.this.onCampaignLoaded(list, campaignUnit);
                                            // The ad count is saved after the listener call, so
                                            // this also runs on the main thread.
                                            RewardRequest.this.saveRequestTime(campaignUnit.getAds().size());
                                        }
                                        TraceLogger.mark("dsnxoa0_1693364399196");
                                        TraceLogger.mark("dlobja0_1693364399196");
                                    }
                                });
                            }
                        });
                    } else {
                        // A status other than 1 is reported at once, on the calling thread,
                        // without any parsing.
                        onFailure(optInt, jSONObject.optString("msg"));
                    }
                } else if (1 == this.requestType) {
                    List<Header> list2 = networkResponse.headers;
                    JSONObject jSONObject2 = response.result;
                    int optInt2 = jSONObject2.optInt("status");
                    if (1 == optInt2) {
                        calcRequestTime(System.currentTimeMillis());
                        // In this branch, parsing and the callbacks happen on the thread that
                        // delivered onSuccess, not on the executor.
                        CampaignUnit parseV5CampaignUnit = "v5".equals(jSONObject2.optString("version")) ? CampaignUnit.parseV5CampaignUnit(jSONObject2.optJSONObject("data"), this.unitId) : CampaignUnit.parseCampaignUnit(jSONObject2.optJSONObject("data"), this.unitId);
                        // The same no-fill rule as the ads branch applies, but it is tested
                        // against the frame list.
                        if (parseV5CampaignUnit == null || parseV5CampaignUnit.getListFrames() == null || parseV5CampaignUnit.getListFrames().size() <= 0) {
                            String msg = null;
                            if (parseV5CampaignUnit != null) {
                                msg = parseV5CampaignUnit.getMsg();
                            }
                            onFailure(optInt2, TextUtils.isEmpty(msg) ? jSONObject2.optString("msg") : msg);
                            return;
                        }
                        List<Frame> listFrames = parseV5CampaignUnit.getListFrames();
                        onFramesReady(listFrames);
                        // The count saved here is the number of frames, not ads.
                        saveRequestTime(listFrames.size());
                        return;
                    }
                    onFailure(optInt2, jSONObject2.optString("msg"));
                }
            }
        }
    }
}
