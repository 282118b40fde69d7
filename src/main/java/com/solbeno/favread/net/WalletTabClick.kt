package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep

/**
 * 钱包tab 的 Item 点击事件
 */
@Track(isRealTime = false, md_eid = "readom_app_wallet_tab_click", md_etype = LogType.Click)
class WalletTabClick(
    val tab_name:String //对应的Tab名称
):ProguardKeep
