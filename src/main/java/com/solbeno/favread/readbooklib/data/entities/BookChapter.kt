/*
 * Holds one chapter of a book, filled from JSON through the Gson serialized names plus local-only
 * fields, and passes it between Android components as a Parcelable. Equality and hashing use only
 * chapterId, so two chapters with the same id compare equal whatever their lock, purchase or index
 * values. writeToParcel and CREATOR must write and read the fields in the same order, or values
 * land in the wrong properties.
 */
package com.solbeno.favread.readbooklib.data.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

data class BookChapter(
    var bookId: Long,
    @SerializedName("chapter_id")
    val chapterId: Long,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: Int,
    /*是否锁章*/
    @SerializedName("is_lock")
    var isLock: Int,
    @SerializedName("is_free")
    var isLimitFree: Int = 0,
    @SerializedName("is_wait_free")
    var isWaitFree: Int = 0,
    /*1:购买；0：没购买*/
    @SerializedName("is_buyed")
    var isBuyed: Int = 0,
    @SerializedName("create_timestamp")
    val createTimeTamp: Long = 0L,
    @SerializedName("update_timestamp")
    var updateTimeTamp: Long = 0L,
    @SerializedName("is_update")
    var isUpdate: Int = 0,
    @SerializedName("is_ad_free")
    var isAdFree: Int = 0,
    @SerializedName("interstitial")
    var interstitial: Boolean = false,
    var isContentLock: Int = -1,
    var index: Int = 0 //排序索引
) : Parcelable, ProguardKeep {
    /**
     * discount is declared outside the constructor, so it is not written to the parcel and comes
     * back as 0 after unparceling; it also takes no part in equals.
     */
    var discount = 0

    override fun equals(other: Any?): Boolean {
        return other is BookChapter && other.chapterId == chapterId
    }

    override fun hashCode(): Int {
        return chapterId.hashCode()
    }

    val isAdFree1: Boolean
        get() = 1 == isAdFree

    //免费章节：isLock为0 且 isBuyed不为1
    val isFreeChapter: Boolean get() = isBuyed != 1 && 0 == isLock

    //已购买或未锁章
    val isFreeOrUnlockChapter: Boolean get() = isBuyed == 1 || 0 == isLock

    //章节是否锁定
    val isContentLocked: Boolean
        get() = 1 == isLock && (isAdFree != 3 || !interstitial)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(bookId)
            writeLong(chapterId)
            writeString(title)
            writeInt(status)
            writeInt(isLock)
            writeInt(isLimitFree)
            writeInt(isWaitFree)
            writeInt(isBuyed)
            writeLong(createTimeTamp)
            writeLong(updateTimeTamp)
            writeInt(isUpdate)
            writeInt(isAdFree)
            // interstitial is written as 1 or 0 and read back with != 0, so true survives the
            // round trip as true.
            writeInt(if (interstitial) 1 else 0)
            writeInt(isContentLock)
            writeInt(index)
        }

    }

    companion object CREATOR : Parcelable.Creator<BookChapter> {
        override fun createFromParcel(parcel: Parcel): BookChapter {
            // Arguments are positional in constructor order, which matches the write order:
            // bookId, chapterId, title, status, isLock, isLimitFree, isWaitFree, isBuyed, the two
            // timestamps, isUpdate, isAdFree, interstitial, isContentLock, index.
            return BookChapter(
                parcel.readLong(), parcel.readLong(), parcel.readString(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0, parcel.readInt(), parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the given size for the framework to fill.
         */
        override fun newArray(size: Int): Array<BookChapter?> {
            return arrayOfNulls(size)
        }
    }
}
