/*
 * Tag entry with a display text and numeric id that can move between Android components as a
 * Parcelable and also maps to JSON. writeToParcel writes tag then id, and the creator reads them
 * back in the same order to rebuild the entry. The tag text is mutable through a setter that calls
 * TraceLogger after storing the value.
 */
package com.solbeno.favread.net.service

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * id is fixed; only tag can be reassigned.
 */
class TagListData(
    tag: String,
    @field:SerializedName("id") val id: Int) : ProguardKeep, Parcelable {
    @field:SerializedName("tag")
    var tag: String = tag
        set(value) {
            field = value
            TraceLogger.log("bmlwpa0_1693364400006")
        }

    /**
     * Rebuilds entries from parcels; private, and reached only through CREATOR.
     */
    private class TagListCreator : Parcelable.Creator<TagListData> {
        override fun createFromParcel(parcel: Parcel): TagListData {
            TraceLogger.record("bkhxlc2_1693364399986")
            TraceLogger.log("pyvjua0_1693364399986")
            // readString() returns a nullable String, and `!!` throws if a null was written there;
            // writeToParcel only writes a non-null tag.
            return TagListData(parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<TagListData?> {
            TraceLogger.record("vxayfc2_1693364399986")
            TraceLogger.note("letcud3_1693364399986")
            return arrayOfNulls(size)
        }

    }

    operator fun component1(): String = tag

    operator fun component2(): Int = id

    fun copy(tag: String = this.tag, id: Int = this.id): TagListData {
        val data = TagListData(tag, id)
        TraceLogger.log("bbtlca0_1693364400006")
        return data
    }

    /**
     * The field order here must match createFromParcel; swapping them would read id bytes as the
     * string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
        out.writeInt(id)
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagListData) {
            return false
        }
        if (tag != other.tag) {
            return false
        }
        return id == other.id
    }

    /**
     * For tag hash h and id 5 the result is h * 31 + 5; reassigning tag changes the hash.
     */
    override fun hashCode(): Int {
        return tag.hashCode() * 31 + id
    }

    override fun toString(): String {
        return "TagListData(tag=$tag, id=$id)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagListData> = TagListCreator()
    }
}
