/*
 * Parses public app settings: four optional ad blocks, plus wait time, banner-close, share-limit
 * and ad-frequency flags. toSetting then flattens them into a PublicSetting, replacing each
 * missing block with fixed defaults.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.storage.PublicSetting
import com.solbeno.favread.util.ProguardKeep

/**
 * Keys such as "ad_video-free" contain hyphens that a Kotlin name cannot hold, so SerializedName
 * maps them onto the ad properties.
 */
class PublicSettingResp(
    @SerializedName("ad_banner")
    val adBanner: AdBanner?,
    @SerializedName("ad_launch")
    val adLaunch: AdLaunch?,
    @SerializedName("ad_video-free")
    val adInterFree: AdInterFree?,
    @SerializedName("ad_video-charge")
    val adInterCharge: AdInterCharge?,
    @SerializedName("open_ad_wait_time")
    val openAdWaitTime: Int,//开屏广告等待时间
    @SerializedName("ad_banner_close_allowed")
    val bannerAdClose: Boolean,//开关按钮，控制bannar是否可以手动关闭
    @SerializedName("share_limit")
    val shareLimit: Boolean,
    @SerializedName("ad_video-freq")
    val adInterFreq: Int,
    @SerializedName("ad_video-show_on_click")
    val adInterShow: Boolean,

) : ProguardKeep {
    /**
     * Each absent ad block counts as disabled. For example, with no ad_launch, launch ads are off
     * and their times value is 3.
     */
    fun toSetting(): PublicSetting {
        // The arguments are positional, so their order must match PublicSetting's constructor.
        // Swapping two Booleans would still compile but would silently mix up the settings.
        return PublicSetting(
            adBanner?.enable ?: false,
            bannerAdClose,
            adLaunch?.enable ?: false,
            openAdWaitTime,
            adLaunch?.times ?: 3,
            adInterFree?.enable ?: false,
            adInterCharge?.enable ?: false,
            adInterFreq,
            adInterShow,
            shareLimit
        )
    }
}
