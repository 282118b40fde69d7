/*
 * Holds one chapter's text together with its lock, purchase, wait-free and interstitial ad
 * settings, read from JSON through the SerializedName keys. The Int flags default to 0, while
 * unlock defaults to 1, so a chapter built without that value counts as unlocked by isContentLock.
 * Only unlockingChapterTitle, isAutoPay and the two balances are mutable besides content, and
 * clearDisposableData resets exactly those; logStr only reads state.
 */
package com.solbeno.favread.readbooklib.data.entities

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * 章节内容
 */
data class ChapterContent(
    @SerializedName("content")
    var content: String,
    @SerializedName("check")
    val check: String = "",
    @SerializedName("title")
    val title: String = "",
    // 章节是否限时免费
    @SerializedName("is_free")
    val isLimitFree: Int = 0,
    // 章节是否已购买
    @SerializedName("is_buyed")
    val isBuyed: Int = 0,
    // 章节是否已解锁 0：否
    @SerializedName("unlock")
    val unlock: Int = 1,
    // 章节是否是待定时免费章节
    @SerializedName("is_wait_free")
    val isWaitFree: Int = 0,
    // 待定时章节免费间隔时间
    @SerializedName("wait_time")
    val waitTime: Long = 0L,
    //是否能参与待定时
    @SerializedName("can_wait_free")
    val canWaitFree: Int = 0,
    //下一个待定时免费时间
    @SerializedName("next_wait_time")
    val nextWaitTime: Long = 0L,

    // 需要解锁才能看的章节标题
    @SerializedName("unlocking_chapter_title")
    var unlockingChapterTitle: String = "",
    // 购买章节价格
    @SerializedName("cost_coins")
    val costCoins: Int = 0,
    // 购买章节时候的优惠
    @SerializedName("discount")
    val discount: Int = 0,
    // 特惠价
    @SerializedName("discount_cost")
    val discountCost: Int = 0,
    // 是否是一键购买
    @SerializedName("is_auto_pay")
    var isAutoPay: Int = 0,
    // 当前用户余额
    @SerializedName("balance_coins")
    var balanceCoins: Int = 0,
    // 当前用户赠送余额
    @SerializedName("balance_bonus")
    var balanceBonus: Int = 0,
    //当前章节是否展示插屏广告
    @SerializedName("interstitial")
    val inter: Boolean = false,
    //插屏间隔章节
    @SerializedName("interstitial_freq")
    val interFreq: Int = 0,
    @SerializedName("buy_top_up_bottom_tip")
    val lockTip: String?
) : ProguardKeep {
    /**
     * 清除后端返回的一次性数据
     */
    fun clearDisposableData() {
        // Content and every val field are left as they are; these four per-request values go back
        // to empty or zero so they are not reused on a later showing.
        unlockingChapterTitle = ""
        isAutoPay = 0
        balanceCoins = 0
        balanceBonus = 0
    }

    /**
     * 内容是否被锁
     */
    fun isContentLock(): Boolean {
        // Only 0 means locked; any other value, such as the default 1 or a 2, returns false.
        return unlock == 0
    }

    fun logStr(): String {
        // Logs the content length rather than the text, so the line stays short whatever the
        // chapter size.
        return "size:" + content.length + ", unlock:" + unlock + ", isBuyed:" + isBuyed +
                ", isLimitFree:" + isLimitFree + ", isWaitFree:" + isWaitFree + ", isAutoPay:" + isAutoPay
    }
}
