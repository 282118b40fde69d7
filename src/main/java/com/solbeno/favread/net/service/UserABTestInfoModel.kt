package com.solbeno.favread.net.service

import com.solbeno.favread.util.ProguardKeep

/**
 * 用户实验分组；调用方只关心是否取到
 */
class UserABTestInfoModel : ProguardKeep
