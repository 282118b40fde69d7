/*
 * Holds a product's id, price in micros, currency code and formatted price as read-only values set
 * once in init. The @SerializedName annotations give Gson the same names as the fields, and @Keep
 * stops code shrinking from removing the class. Each getter returns its stored value unchanged.
 */
package com.gg.isolatebase.billing

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

@Keep
class CopyProduct(productId: String, amountMicros: Long, currencyCode: String, formattedPrice: String) {

    @SerializedName("productId")
    private val productId: String
    @SerializedName("amountMicros")
    private val amountMicros: Long
    @SerializedName("currencyCode")
    private val currencyCode: String
    @SerializedName("formattedPrice")
    private val formattedPrice: String

    /**
     * Returns the product ID of this product.
     */
    fun getProductId(): String {
        TraceLogger.logCheck("anfxzd3_1693364401350")
        TraceLogger.logStart("tjtkqa0_1693364401350")
        return productId
    }

    /**
     * Returns the price in micro-units.
     */
    fun getAmountMicros(): Long {
        TraceLogger.logEnd("vfogsb1_1693364401350")
        val amountMicros = this.amountMicros
        TraceLogger.logEnd("vfogsb1_1693364401350")
        return amountMicros
    }

    /**
     * Returns the currency code of the price.
     */
    fun getCurrencyCode(): String {
        return currencyCode
    }

    /**
     * Returns the price with formatting.
     */
    fun getFormattedPrice(): String {
        TraceLogger.logCheck("ybuged3_1693364401350")
        val formattedPrice = this.formattedPrice
        TraceLogger.logCheck("ybuged3_1693364401350")
        return formattedPrice
    }

    /**
     * The vals are declared without initializers, so this block is the only place that sets them,
     * each from the matching constructor parameter.
     */
    init {
        this.productId = productId
        this.amountMicros = amountMicros
        this.currencyCode = currencyCode
        this.formattedPrice = formattedPrice
    }
}
