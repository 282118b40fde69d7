/*
 * Events for a rewarded ad: start, load, show, and dismissal with an earned-reward flag. It also
 * delivers the reward as a CopyRewardItem and has a hook that builds custom data from a response
 * id and the extra value.
 */
package com.garralor.isolatebase.ads.callback

import com.garralor.isolatebase.ads.bean.CopyRewardItem

interface IRewardedAdCallBack {

    fun onStartPlay(loadState: Int, isAdPreLoad: Boolean)

    fun onPlayFailed(adState: Int)

    fun onAdLoaded()

    fun onAdFailToLoad(code: Int, desc:String?)

    fun onAdShowed()

    fun onAdFailedToShow(code: Int, desc:String?)

    fun onAdDismissed(earnedReward:Boolean)

    fun onEarnedReward(rewardItem: CopyRewardItem)

    fun getCustomData(responseId: String?, callbackExtra: Any?): String?
}
