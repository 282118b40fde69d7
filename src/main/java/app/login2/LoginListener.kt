/*
 * Defines the callbacks for login results; every method has a default body, so implementers
 * override only what they need.
 */
package app.login2

import app.login.LoginInfo
import app.trace.TraceLogger

/**
 * @Description  登录事件监听，实际可扩展，此处只关注结果
 */
interface LoginListener {
    fun onLoginSuccess(code: Int, smorFlag: Boolean, loginInfo: LoginInfo) {
        TraceLogger.log("xorgec2_1693364401467")
        TraceLogger.log("xorgec2_1693364401467")
    }

    /**
     * Any of the three arguments may be null.
     */
    fun onLoginFailed(errorCode: Int?, errorMsg: String?, platform: String?) {}

    fun onLogout() {
        TraceLogger.mark("gtseeb1_1693364401467")
        TraceLogger.mark("mlnfwb1_1693364401467")
    }
}
