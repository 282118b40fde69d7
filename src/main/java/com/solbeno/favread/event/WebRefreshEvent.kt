package com.solbeno.favread.event

import com.solbeno.favread.util.ProguardKeep

/**
 * Web页面刷新事件
 */
class WebRefreshEvent : ProguardKeep
