package com.solbeno.favread.event

import com.solbeno.favread.util.ProguardKeep

/**
 * App版本更新事件
 */
data class VersionUpdateEvent(
    var showPoint: Boolean = true
) : ProguardKeep
