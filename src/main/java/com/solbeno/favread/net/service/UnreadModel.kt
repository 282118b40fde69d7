package com.solbeno.favread.net.service

import com.solbeno.favread.util.ProguardKeep

/**
 * 消息会话的未读信息
 */
class UnreadModel : ProguardKeep
