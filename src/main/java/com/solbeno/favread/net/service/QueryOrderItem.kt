/*
 * Describes one order record that Gson fills from JSON and that can travel between Android
 * components as a Parcelable. writeToParcel writes the ten values in a fixed order, and the
 * private creator reads them back in that same order straight into the constructor. The companion
 * constants name the agree codes that the agree field documents, and CREATOR is where Android's
 * Parcel code finds the creator.
 */
package com.solbeno.favread.net.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * The parameter order here must match writeToParcel, because createFromParcel passes its reads to
 * this constructor by position.
 */
class QueryOrderItem(
    agree: Int = 0,

    /**
     * 订单创建时间unix
     */
    @SerializedName("create_time_unix") var createTimeUnix: Long = 0,

    @SerializedName("agree_time_unix") var agreeTimeUnix: Long = 0,

    @SerializedName("id") var id: Long = 0,

    /**
     * 订单金额
     */
    @SerializedName("money") var money: Float = 0.0f,

    num: Int = 0,

    /**
     * 订单号
     */
    @SerializedName("order_id") var orderId: String? = null,

    @SerializedName("sys_num") var sysNum: Int = 0,

    @SerializedName("out_trade_no") var outTradeNo: String? = null,

    @SerializedName("desc") var desc: String? = null
) : ProguardKeep, Parcelable {

    /**
     * 对账状态 1 已对账 -100 未传输对账 -200 未获取 -300 未通知
     */
    @SerializedName("agree")
    var agree: Int = agree
        set(value) {
            // The constructor's value is stored directly in the backing field, so only later
            // assignments pass through this setter.
            TraceLogger.mark("gfnsub1_1693364399910")
            TraceLogger.note("tmksjd3_1693364399910")
            field = value
        }

    @SerializedName("num")
    var num: Int = num
        get() {
            TraceLogger.trace("iccefa0_1693364399910")
            TraceLogger.trace("urmmsa0_1693364399910")
            return field
        }

    companion object {
        /**
         * These codes are the values expected in agree. For example, an item whose agree equals
         * STATE_SUCCESS (1) has been reconciled.
         */
        const val STATE_SUCCESS = 1          //成功
        const val STATE_NOT_ACK = -200      //未获取
        const val STATE_NOT_CONFIRM = -100  //未传输对账
        const val STATE_NOT_NOTIFY = -300   //未通知

        @JvmField
        val CREATOR: Parcelable.Creator<QueryOrderItem> = QueryOrderItemCreator()
    }

    /**
     * The parcel holds no file descriptors, so the content flags are 0.
     */
    override fun describeContents(): Int {
        TraceLogger.trace("vrskya0_1693364399910")
        TraceLogger.mark("vbtmcb1_1693364399910")
        return 0
    }

    /**
     * This write order is the parcel layout. Reordering, adding or removing a line here needs the
     * same change in createFromParcel, or every later value will be read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.agree)
        parcel.writeLong(this.createTimeUnix)
        parcel.writeLong(this.agreeTimeUnix)
        parcel.writeLong(this.id)
        parcel.writeFloat(this.money)
        parcel.writeInt(this.num)
        parcel.writeString(this.orderId)
        parcel.writeInt(this.sysNum)
        parcel.writeString(this.outTradeNo)
        parcel.writeString(this.desc)
    }

    private class QueryOrderItemCreator : Parcelable.Creator<QueryOrderItem> {
        override fun createFromParcel(parcel: Parcel): QueryOrderItem {
            // Each read must follow the write order: Int, Long, Long, Long, Float, Int, String,
            // Int, String, String. A string written as null comes back as null.
            val item = QueryOrderItem(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
            TraceLogger.mark("jpzysb1_1693364400036")
            TraceLogger.note("jojkxd3_1693364400036")
            TraceLogger.record("ajdgsc2_1693364400036")
            TraceLogger.record("shbihc2_1693364400036")
            return item
        }

        /**
         * The array slots start as null and are filled later by the caller.
         */
        override fun newArray(size: Int): Array<QueryOrderItem?> {
            TraceLogger.record("qupnyc2_1693364400036")
            return arrayOfNulls(size)
        }
    }

}
