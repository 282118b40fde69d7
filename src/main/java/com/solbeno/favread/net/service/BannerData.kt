/*
 * Groups the banner items of one mall section and exposes them both through IndexData and as a
 * Parcelable. writeToParcel and createFromParcel must keep the same order: mallId, a list presence
 * flag, the list size and items, mallTitle, then index. type is not parceled, so a rebuilt copy
 * has type 0 whatever the source held.
 */
package com.solbeno.favread.net.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.trace.TraceLogger

data class BannerData(
    @SerializedName("mall_id")
    val mallId: Int,
    @SerializedName("list")
    val list: List<BannerItem>?,
    @SerializedName("mall_title")
    val mallTitle: String? = "",
    @SerializedName("index")
    val index: Int
) : Parcelable, IndexData {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(mallId)
            // 0 marks a null list and 1 a present one, so a null list and an empty list stay
            // distinct after the round trip.
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list.size)
                // Items are written inline, one after another, so the reader must call
                // BannerItem.CREATOR exactly listSize times to stay aligned.
                for (elem in list) {
                    elem.writeToParcel(this, flags)
                }
            }
            writeString(mallTitle)
            writeInt(index)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerData> {

        override fun newArray(size: Int): Array<BannerData?> {
            val array = arrayOfNulls<BannerData>(size)
            TraceLogger.note("nckskb1_1693364399979")
            return array
        }

        override fun createFromParcel(source: Parcel): BannerData {
            TraceLogger.mark("agsqaa0_1693364399979")
            val data = source.run {
                val mallId = readInt()
                var list: ArrayList<BannerItem>? = null
                val hasList = readInt()
                if (hasList != 0) {
                    val listSize = readInt()
                    list = ArrayList(listSize)
                    for (i in 0 until listSize) {
                        val item = BannerItem.CREATOR.createFromParcel(source)
                        list.add(item)
                    }
                }
                val mallTitle = readString()
                val index = readInt()
                val result = BannerData(mallId, list, mallTitle, index)
                TraceLogger.note("udqenb1_1693364399979")
                result
            }
            TraceLogger.mark("agsqaa0_1693364399979")
            return data
        }
    }

    override val dataIndex: Int
        get() = index
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    override var type: Int = 0

    /**
     * A null list counts as 0; a three-item list gives 3.
     */
    override val size: Int
        get() = list?.size ?: 0

    override fun toString(): String {
        TraceLogger.note("llwblb1_1693364399914")
        return "BannerData(mallId=$mallId, list=$list, mallTitle=$mallTitle, index=$index)"
    }
}
