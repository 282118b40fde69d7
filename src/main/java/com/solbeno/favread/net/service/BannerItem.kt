/*
 * Describes one banner entry mapped from JSON by Gson and passed between Android components as a
 * Parcelable. writeToParcel emits the eleven constructor fields in declaration order and
 * createFromParcel reads them back positionally in the same order, so adding, removing or
 * reordering a field needs the same change in both.
 */
package com.solbeno.favread.net.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * mallId and typeName are var, so they can be changed after creation; all other fields are fixed.
 */
data class BannerItem constructor(
    @SerializedName("id")
    val id: Long = 0L,
    @SerializedName("content_type")
    val contentType: Int,
    @SerializedName("image")
    val image: String?,
    @SerializedName("novel_id")
    val novelId: Long = 0L,
    @SerializedName("url")
    val url: String? = "",
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("novel_type")
    val novelType: Int,
    @SerializedName("clicked_hide")
    val clickedHide: Int,
    @SerializedName("mall_id")
    var mallId: Int = 0,
    @SerializedName("type_name")
    var typeName: String = "all"
) : ProguardKeep, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeInt(contentType)
            // writeString accepts null, so the nullable image and url come back as null.
            writeString(image)
            writeLong(novelId)
            writeString(url)
            writeLong(endTime)
            writeLong(startTime)
            writeInt(novelType)
            writeInt(clickedHide)
            writeInt(mallId)
            // typeName is non-null, so createFromParcel can assert its readString result with !!.
            writeString(typeName)
        }
    }

    companion object CREATOR : Parcelable.Creator<BannerItem> {
        override fun createFromParcel(source: Parcel): BannerItem {
            TraceLogger.note("zzgxqb1_1693364399885")
            return source.run {
                // Arguments are positional and must follow the write order; for example, the third
                // read is image and the fourth is novelId.
                BannerItem(
                    readLong(),
                    readInt(),
                    readString(),
                    readLong(),
                    readString(),
                    readLong(),
                    readLong(),
                    readInt(),
                    readInt(),
                    readInt(),
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<BannerItem?> {
            TraceLogger.record("qhtvgc2_1693364399885")
            val items = arrayOfNulls<BannerItem>(size)
            TraceLogger.touch("xdtkid3_1693364399885")
            TraceLogger.mark("kzsmpa0_1693364399885")
            return items
        }
    }
}
