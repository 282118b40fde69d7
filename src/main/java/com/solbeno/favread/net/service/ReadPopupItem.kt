/*
 * Describes one book entry inside a popup list and can travel in two ways. Gson fills it from
 * JSON, using the SerializedName keys, for example trace_id mapped to trackId. It can also be
 * passed between Android components as a Parcelable. writeToParcel and CREATOR must handle the
 * twelve fields in one shared order.
 */
package com.solbeno.favread.net.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class ReadPopupItem(
    @SerializedName("novel_id")
    val novelId: Long,

    @SerializedName("cover_url")
    val coverUrl: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("type")
    val type: Int,

    @SerializedName("pen_name")
    val penName: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("is_free")
    val isFree: Int,

    @SerializedName("is_wait_free")
    val isWaitFree: Int,

    @SerializedName("discount")
    val discount: Int,

    @SerializedName("is_ad_free")
    val isAdFree: Int,

    @SerializedName("trace_id")
    val trackId: String
) : ProguardKeep, Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the positional read order in createFromParcel, or the values
     * will land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeLong(novelId)
            writeString(coverUrl)
            writeString(title)
            writeString(description)
            writeInt(type)
            writeString(penName)
            writeLong(id)
            writeInt(isFree)
            writeInt(isWaitFree)
            writeInt(discount)
            writeInt(isAdFree)
            writeString(trackId)
        }

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReadPopupItem> {
            override fun createFromParcel(parcel: Parcel): ReadPopupItem {
                return parcel.run {
                    // Arguments are read in constructor order, and orEmpty turns a null string
                    // into "" so the non-null String properties always get a value.
                    ReadPopupItem(
                        readLong(), readString().orEmpty(), readString().orEmpty(), readString().orEmpty(),
                        readInt(), readString().orEmpty(), readLong(), readInt(), readInt(), readInt(),
                        readInt(), readString().orEmpty()
                    )
                }

            }

            override fun newArray(size: Int): Array<ReadPopupItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
