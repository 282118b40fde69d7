/*
 * Request body with an allowReg integer and a sign string. The allowReg key is written in
 * camelCase, unlike the snake_case keys elsewhere in this package. Both getters log the same tag
 * before and after reading the value.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class SendEmailCodeReq constructor(
    allowReg: Int,
    sign: String
) : ProguardKeep {

    @SerializedName("allowReg")
    val allowReg: Int = allowReg
        get() {
            TraceLogger.mark("ryddqa0_1693364399979")
            val allowReg = field
            TraceLogger.mark("ryddqa0_1693364399979")
            return allowReg
        }

    @SerializedName("sign")
    val sign: String = sign
        get() {
            TraceLogger.record("idowxd3_1693364399979")
            val sign = field
            TraceLogger.record("idowxd3_1693364399979")
            return sign
        }
}
