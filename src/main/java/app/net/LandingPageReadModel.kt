/*
 * Holds the single w2a_data_encrypt string from a landing-page reply. It exposes a getter and an
 * equals that compares only that string.
 */
package app.net

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName

data class LandingPageReadModel(
        @SerializedName("w2a_data_encrypt")
        private var w2aDataEncrypt: String? = ""
) {
    fun getW2aDataEncrypt(): String? {
        TraceLogger.record("zvfytc2_1693364401549")
        TraceLogger.record("rlqdac2_1693364401549")
        return w2aDataEncrypt
    }

    override fun equals(other: Any?): Boolean {
        TraceLogger.note("ycdfcb1_1693364401549")
        TraceLogger.record("kzznlc2_1693364401549")
        if (this === other) {
            return true
        }
        if (other !is LandingPageReadModel) {
            return false
        }
        // Two models whose values are both null count as equal. This matches the data-class
        // hashCode, which is also built from this one field.
        return w2aDataEncrypt == other.w2aDataEncrypt
    }
}
