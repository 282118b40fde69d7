/*
 * Copies the uid and profile fields of a freshly fetched UserInfoModel onto an existing UserInfo
 * in place and reports whether any of them differed.
 */
package app.net.api

import app.login.UserInfo
import com.solbeno.favread.net.service.UserInfoModel
import app.trace.TraceLogger

/**
 * 将新获取的用户信息同步至现有 UserInfo 对象
 * @return 如果信息发生变化返回 true
 */
fun syncUserInfo(model: UserInfoModel, uid: Long, userInfo: UserInfo): Boolean = with(model) {
    TraceLogger.mark("qgsgyb1_1693364399916")
    var isChanged = false

    // Here uid is the parameter, not a member of model, because parameters shadow the with
    // receiver; the later names resolve to model.
    if (userInfo.uid != uid) {
        isChanged = true
        userInfo.uid = uid
    }
    // Each field is checked separately with null-safe, equals-based !=, so one call can copy
    // several fields; for example, a new nick and a new email are both copied and the result is
    // true.
    if (userInfo.nick != nick) {
        isChanged = true
        userInfo.nick = nick
    }
    if (userInfo.portrait != portrait) {
        isChanged = true
        userInfo.portrait = portrait
    }
    if (userInfo.gender != gender) {
        isChanged = true
        userInfo.gender = gender
    }
    if (userInfo.email != email) {
        isChanged = true
        userInfo.email = email
    }
    TraceLogger.mark("qgsgyb1_1693364399916")
    isChanged
}
