/*
 * Carries a page of HotWord entries and a has_more flag, both kept private behind plain getters.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class HotWordModel(
        @SerializedName("has_more")
        private val hasMore: Int,

        @SerializedName("list")
        private val list: List<HotWord>?
) : ProguardKeep {
        fun getHasMore(): Int {
                TraceLogger.record("uzasxc2_1693364400117")
                return hasMore
        }

        /**
         * May return null when the response has no list, so callers must check before iterating.
         */
        fun getList(): List<HotWord>? {
                val list = this.list
                TraceLogger.record("pakcgc2_1693364400117")
                return list
        }
}
