/*
 * Supplies the networking bootstrap with a user ID and token; the token comes from the interface's
 * default.
 */
package com.solbeno.favread.component

import app.login.LoginManager2
import app.bradanex.AppDataAccessor
import app.trace.TraceLogger

/**
 * 网络ID提供者
 * 提供用户ID和Token给网络库
 */
public class NetworkIdProvider : AppDataAccessor {
    
    override fun getUserId(): Long {
        // Example: if ApmComponent.userId is 0, LoginManager2.uid is returned; if it is 123, then
        // 123 is returned.
        val uid = if (ApmComponent.userId == 0L) LoginManager2.uid else ApmComponent.userId
        TraceLogger.note("vxtmab1_1693364401012")
        TraceLogger.mark("dragya0_1693364401012")
        return uid
    }
    
    override fun getToken(): String? {
        TraceLogger.trace("abfuwd3_1693364401012")
        TraceLogger.note("qhffbb1_1693364401012")
        return super.getToken()
    }
}
