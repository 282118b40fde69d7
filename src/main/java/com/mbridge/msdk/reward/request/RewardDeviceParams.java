/*
 * Collects device, app and network details into the parameters of an ad request. The parent's
 * additions run first, then fixed fields and values read through DeviceInfo. The four
 * ParamsAppender helpers add context, common, device and privacy fields last.
 */
package com.mbridge.msdk.reward.request;

import android.content.Context;
import android.os.Build;

import com.mbridge.msdk.foundation.same.net.params.BaseRequestParams;
import com.mbridge.msdk.foundation.same.net.params.RequestParams;
import com.mbridge.msdk.foundation.tools.DeviceInfo;
import com.mbridge.msdk.foundation.tools.GaidUtils;

import app.trace.TraceLogger;

public final class RewardDeviceParams extends BaseRequestParams {
    @Override
    public final void addExtraParams(String unitId, RequestParams requestParams) {
        // The super call comes first, so the base parameters are in place before any field below
        // is added.
        super.addExtraParams(unitId, requestParams);
        requestParams.add("platform", "1");
        requestParams.add("os_version", Build.VERSION.RELEASE);
        requestParams.add("package_name", DeviceInfo.getPackageName(this.mContext));
        requestParams.add("app_version_name", DeviceInfo.getVersionName(this.mContext));
        // Integer getters are concatenated with "" so that each value is passed as text.
        requestParams.add("app_version_code", DeviceInfo.getVersionCode(this.mContext) + "");
        requestParams.add("orientation", DeviceInfo.getOrientation(this.mContext) + "");
        requestParams.add("model", DeviceInfo.getModel());
        requestParams.add("brand", DeviceInfo.getBrand());
        requestParams.add("gaid", "");
        requestParams.add("gaid2", GaidUtils.getGaid2());
        // The network type is read once and feeds both network_type and network_str, so the code
        // and its name come from the same reading and cannot disagree.
        int networkType = DeviceInfo.getNetworkType(this.mContext);
        requestParams.add("network_type", networkType + "");
        requestParams.add("network_str", DeviceInfo.getNetworkTypeName(this.mContext, networkType) + "");
        requestParams.add("language", DeviceInfo.getLanguage(this.mContext));
        requestParams.add("timezone", DeviceInfo.getTimeZone());
        requestParams.add("useragent", DeviceInfo.getUserAgent());
        requestParams.add("sdk_version", "MAL_16.4.41");
        // Width and height are joined with "x"; for example, a width of 1080 and a height of 2340
        // give "1080x2340".
        requestParams.add("screen_size", DeviceInfo.getScreenWidth(this.mContext) + "x" + DeviceInfo.getScreenHeight(this.mContext));
        requestParams.add("version_flag", "1");
        // These appenders run after every explicit field above, and each one receives the same
        // RequestParams instance.
        com.mbridge.msdk.foundation.same.net.params.ParamsAppender.appendContextParams(requestParams, this.mContext);
        com.mbridge.msdk.foundation.same.net.params.ParamsAppender.appendCommonParams(requestParams);
        com.mbridge.msdk.foundation.same.net.params.ParamsAppender.appendDeviceParams(requestParams);
        com.mbridge.msdk.foundation.same.net.params.ParamsAppender.appendPrivacyParams(requestParams);
        TraceLogger.record("foakab1_1693364399271");
    }

    public RewardDeviceParams(Context context) {
        super(context);
    }
}
