/*
 * Request body that Gson turns into JSON holding one order_id.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

class OrderDetailParams(@SerializedName("order_id") val orderId: String) : ProguardKeep
