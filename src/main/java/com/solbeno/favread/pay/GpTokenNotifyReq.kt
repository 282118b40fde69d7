/*
 * Request body that carries a purchase token with its package name, product id, purchase data and
 * signature, under the JSON names given by SerializedName. Three of the values are private
 * constructor fields that public getters expose after trace calls.
 */
package com.solbeno.favread.pay

import app.trace.TraceLogger
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * All five values are non-null, so each must be supplied at construction.
 */
class GpTokenNotifyReq(
    @SerializedName("package_name")
    private val _package_name: String,
    @SerializedName("product_id")
    private val _product_id: String,
    @SerializedName("purchase_token")
    val purchase_token: String,
    @SerializedName("inapp_purchase_data")
    val inapp_purchase_data: String,
    @SerializedName("inapp_purchase_signature")
    private val _inapp_purchase_signature: String
) : ProguardKeep {

    /**
     * The getter reads the private field and has no backing field of its own, so Gson writes the
     * value only once, under "inapp_purchase_signature".
     */
    val inapp_purchase_signature: String
        get() {
            TraceLogger.mark("ywvzia0_1693364400964")
            return _inapp_purchase_signature
        }
    val package_name: String
        get() {
            TraceLogger.stamp("uabasd3_1693364400964")
            TraceLogger.note("xnrntc2_1693364400964")
            return _package_name
        }
    val product_id: String
        get() {
            TraceLogger.note("vilcbc2_1693364400964")
            val productId = _product_id
            TraceLogger.note("vilcbc2_1693364400964")
            return productId
        }
}
