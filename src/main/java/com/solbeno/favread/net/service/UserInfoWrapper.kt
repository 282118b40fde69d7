package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.common.BaseModelNoData

/**
 * 用户信息接口的返回，user 与 dm_error 同级
 */
class UserInfoWrapper(
    @SerializedName("user")
    val user: UserInfoModel
) : BaseModelNoData()
