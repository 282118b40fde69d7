/*
 * Wraps the payment-list response: the payments, a display sequence and a tag list, each nullable
 * and read through accessors that add trace calls.
 */
package com.solbeno.favread.pay

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class PayListModel (
        @SerializedName("payments")
        private val _payments: List<Payment>?,
        @SerializedName("show_seq")
        private var _showSeq: List<String>?,
        @SerializedName("rule_tag_v2")
        private val _tagList: ArrayList<TagModel>?
) : ProguardKeep {
        /**
         * May be null when the response has no payments; GpFlowQueryProducts reads it with safe
         * calls.
         */
        val payments: List<Payment>?
                get() {
                        val payments = _payments
                        TraceLogger.note("bcxeoc2_1693364400866")
                        return payments
                }

        /**
         * The only writable member; the setter replaces the stored list in _showSeq.
         */
        var showSeq: List<String>?
                get() = _showSeq
                set (value) {
                        TraceLogger.mark("qjoada0_1693364400866")
                        TraceLogger.mark("oyoxpa0_1693364400866")
                        _showSeq = value
                }

        /**
         * Returns the stored list itself, so changes made by a caller show up in this model.
         */
        val tagList: ArrayList<TagModel>?
                get() {
                        TraceLogger.stamp("aqybgd3_1693364400865")
                        return _tagList
                }
}
