/*
 * Holds the adv_data string list from an install reply. It exposes the list through a getter and a
 * toString that prints it.
 */
package app.net

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName

data class OnStallModel (
        @SerializedName("adv_data")
        private var advData: List<String>? = null
        ) {
    fun getAdvData(): List<String>? {
        TraceLogger.track("qrnndd3_1693364401553")
        return advData
    }

    override fun toString(): String {
        TraceLogger.mark("ojtvva0_1693364401553")
        return "OnStallModel(advData=$advData)"
    }
}
