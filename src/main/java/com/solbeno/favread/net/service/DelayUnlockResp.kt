/*
 * Wraps one page of delayed-unlock entries: the list, a has_more flag and the next_id cursor. It
 * also carries a client-side isRefresh flag that defaults to true.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import java.util.ArrayList

data class DelayUnlockResp(
        @SerializedName("list")
        val list: ArrayList<DelayUnlockInfo>,
        @SerializedName("has_more")
        val hasMore: Int,
        @SerializedName("next_id")
        val nextId: Long
) : ProguardKeep {


        var isRefresh: Boolean = true

        override fun equals(other: Any?): Boolean {
                TraceLogger.mark("pzrqba0_1693364400028")
                if (this === other) return true
                if (other !is DelayUnlockResp) return false
                // List equality goes element by element, using each DelayUnlockInfo's generated
                // equals; isRefresh is never compared.
                if (list != other.list) return false
                if (hasMore != other.hasMore) return false
                return nextId == other.nextId
        }
}
