/*
 * Models a book as Gson reads it from JSON, together with the reader's local progress fields, and
 * lets it cross Android component boundaries as a Parcel. The constructor properties carry their
 * JSON keys in SerializedName annotations. Because every constructor property has a default,
 * Kotlin also emits a no-arg constructor, so any key missing from the JSON keeps its default.
 * writeToParcel and BookCreator must stay in lockstep: each value is written and read back in the
 * same order and as the same type. The two nested types follow the same pattern through their own
 * CREATOR objects, while equals and hashCode rest on bookId alone.
 */
package com.solbeno.favread.readbooklib.data.entities

import android.os.Parcel
import android.os.Parcelable
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

/**
 * Properties without SerializedName, from userId through isReadFinish, are still mapped by Gson
 * under their Kotlin names. durChapterTime takes the clock time at construction, including when
 * Gson builds the instance through the no-arg constructor.
 */
data class Book(
        @SerializedName("novel_id")
        var bookId: Long = 0L,
        @SerializedName("cover_url")
        var coverUrl: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("language")
        var language: Int = 1,
        @SerializedName("channel")
        var channel: Int = 0,
        @SerializedName("rating")
        var rating: Int = 0,
        @SerializedName("create_type")
        var createType: Int = 0,
        @SerializedName("type")
        var type: Int = -1,
        @SerializedName("tags")
        var tags: String? = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("chapter_num")
        var chapterNum: Int = 0,
        @SerializedName("word_num")
        var wordNum: Int = 0,
        @SerializedName("completed")
        var completed: Int = 0,
        @SerializedName("status")
        var status: Int = 0,
        @SerializedName("update_time")
        var updateTime: String? = "",
        @SerializedName("is_collect")
        var isCollect: Int = 0,
        @SerializedName("author_info")
        var authorInfo: AuthorInfo? = null,
        @SerializedName("novel_refresh_rate")
        var novelRefreshRate: NovelRefreshRate? = null,
        @SerializedName("uv")
        var userViews: Int = 0,
        @SerializedName("source")
        var source: Int = 0,
        @SerializedName("uid")
        var authorUid: Long = 0L,
        @SerializedName("pen_name")
        val penName: String? = "",
        @SerializedName("is_free")
        val isFree: Int = 0,
        @SerializedName("free_time")
        val freeTime: Long = 0L,
        @SerializedName("is_wait_free")
        val isWaitFree: Int = 0,
        @SerializedName("is_limit_free")
        val isLimitFree: Int = 0,
        @SerializedName("wait_time")
        val waitTime: Long = 0L,
        @SerializedName("is_bought")
        val isBought: Int = 0,
        @SerializedName("create_timestamp")
        val createTimestamp: Long = 0L,
        @SerializedName("update_timestamp")
        val updateTimestamp: Long = 0L,
        @SerializedName("signed_timestamp")
        val signedTimestamp: Long = 0L,
        @SerializedName("is_ad_free")
        val isAdFree: Int = 0,
        var userId: Long = 0L,
        var lastCheckCount: Int = 0,
        var durChapterTitle: String? = null,
        var durChapterIndex: Int = 0,
        var durChapterId: Long = 0L,
        var durChapterPos: Int = 0,
        var durChapterPages: Int = 0,
        var durChapterTime: Long = System.currentTimeMillis(),
        var isReadFinish: Int = 0
) : Parcelable, ProguardKeep {

    // The properties declared in the body, from here down to freeMode, sit outside the primary
    // constructor. The data-class copy and componentN functions skip them, toString omits them,
    // and writeToParcel does not write them, so a Book rebuilt from a Parcel holds their initial
    // values.
    @SerializedName("business_name")
    var businessName: String? = null
        // The private setter means only code in this class, or Gson writing the field by
        // reflection, can change businessName; contentId below is handled the same way.
        private set

    // contentId reads the JSON key "id", which is separate from bookId, read from "novel_id".
    @SerializedName("id")
    var contentId: Long = 0L
        private set

    @SerializedName("discount")
    var discount = 0

    @SerializedName("mall_id")
    var mallId: Long? = null

    @SerializedName("mall_title")
    var mallName: String? = null

    @SerializedName("next_wait_time")
    var nextWaitTime = 0L

    // traceId and isShowBusiness are vals with initializers, so other code cannot reassign them.
    // isShowBusiness is a String defaulting to "1", not an Int flag like the other fields.
    @SerializedName("trace_id")
    val traceId: String = ""

    @SerializedName("is_show_business")
    val isShowBusiness: String = "1"

    // Two Books are equal whenever their bookId matches, whatever their other fields hold: bookId
    // 7 titled "A" equals bookId 7 titled "B". hashCode uses the same single key, so hash-based
    // sets and maps keep one entry per id.
    override fun equals(other: Any?): Boolean =
            (other is Book) && other.bookId == bookId

    override fun hashCode(): Int {
        return bookId.hashCode()
    }

    // isAdFree is a coded Int: isAdFree1 is true only for 1, isAdFree2 only for 3, and
    // isAdFreeState for either. A value of 0, 2 or anything else makes all three false.
    fun isAdFree1(): Boolean = isAdFree == 1

    fun isAdFree2(): Boolean = isAdFree == 3

    fun isAdFreeState(): Boolean = isAdFree == 1 || isAdFree == 3

    // Only exactly 1 counts as completed; the default 0 and every other value do not.
    fun isCompleted(): Boolean = completed == 1

    // A book is valid when status is 0 or it has been bought. So status 2 with isBought 1 is
    // valid, while status 2 with isBought 0 is not.
    fun isValid(): Boolean = status == 0 || isBought == 1

    @SerializedName("update")
    var update = 0

    // These three nullable Ints start at 0, but an explicit JSON null leaves them null, so readers
    // must handle both.
    @SerializedName("total_chapters")
    var totalChapters: Int? = 0

    @SerializedName("current_chapter")
    var currentChapter: Int? = 0

    @SerializedName("free_mode")
    var freeMode: Int? = 0

    // Holds three refresh settings parsed from the novel_refresh_rate object. Its hand-written
    // equals compares all three fields, giving the same result the data class would produce.
    data class NovelRefreshRate(
            @SerializedName("refresh_chapter")
            var refresh_chapter: Int = 0,
            @SerializedName("refresh_rate")
            var refresh_rate: Int = 0,
            @SerializedName("refresh_way")
            var refresh_way: Int = 0
    ) : Parcelable, ProguardKeep {
        override fun equals(other: Any?): Boolean {
            return this === other || other is NovelRefreshRate && refresh_chapter == other.refresh_chapter
                    && refresh_rate == other.refresh_rate
                    && refresh_way == other.refresh_way
        }

        /**
         * Combines the fields with the usual 31 multiplier. For (1, 2, 3) the steps are 1, then
         * 31*1+2 = 33, then 31*33+3 = 1026.
         */
        override fun hashCode(): Int {
            var result = refresh_chapter
            result = 31 * result + refresh_rate
            result = 31 * result + refresh_way
            return result
        }

        override fun describeContents(): Int = 0

        /**
         * Writes the three ints in constructor order. NovelRefreshRateCreator reads them back in
         * that same order, because Kotlin evaluates constructor arguments left to right.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(refresh_chapter)
            parcel.writeInt(refresh_rate)
            parcel.writeInt(refresh_way)
        }

        /**
         * Turns a NovelRefreshRate into one JSON string and back through GsonUtils.
         */
        class NovelRefreshRateJsonConverter {
            fun toJson(data: NovelRefreshRate?): String = GsonUtils.toJson(data)

            fun fromJson(json: String?): NovelRefreshRate? =
                    GsonUtils.fromJson(json, NovelRefreshRate::class.java)
        }

        private class NovelRefreshRateCreator : Parcelable.Creator<NovelRefreshRate> {
            override fun createFromParcel(parcel: Parcel) = NovelRefreshRate(
                    parcel.readInt(), parcel.readInt(), parcel.readInt()
            )

            override fun newArray(s: Int) = arrayOfNulls<NovelRefreshRate>(s)
        }

        companion object {
            /**
             * Parcel reading looks up a static CREATOR field on the class, and JvmField exposes
             * this property as exactly that field.
             */
            @JvmField val CREATOR: Parcelable.Creator<NovelRefreshRate> = NovelRefreshRateCreator()
        }
    }

    // Holds the author's pen name and portrait from author_info, both non-null Strings in Kotlin.
    // createFromParcel enforces this with !!, so a string written as null throws on reading.
    data class AuthorInfo(
            @SerializedName("pen_name")
            val penName: String,
            @SerializedName("portrait")
            val portrait: String
    ) : Parcelable, ProguardKeep {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthorInfo) return false

            if (penName != other.penName) return false
            if (portrait != other.portrait) return false

            return true
        }

        override fun hashCode(): Int {
            var result = penName.hashCode()
            result = 31 * result + portrait.hashCode()
            return result
        }

        override fun describeContents(): Int = 0

        /**
         * Writes penName and then portrait, the order in which AuthorInfoCreator reads them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(penName)
            parcel.writeString(portrait)
        }

        class AuthorInfoJsonConverter {
            fun toJson(data: AuthorInfo?): String = GsonUtils.toJson(data)

            fun fromJson(json: String?): AuthorInfo? = GsonUtils.fromJson(json, AuthorInfo::class.java)
        }

        private class AuthorInfoCreator : Parcelable.Creator<AuthorInfo> {
            override fun createFromParcel(parcel: Parcel) = AuthorInfo(
                    parcel.readString()!!, parcel.readString()!!
            )

            override fun newArray(s: Int) = arrayOfNulls<AuthorInfo>(s)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<AuthorInfo> = AuthorInfoCreator()
        }
    }

    // Lists only the constructor properties; body properties such as contentId, discount and
    // mallId do not appear.
    override fun toString(): String {
        return "Book(bookId=$bookId, coverUrl=$coverUrl, title=$title, language=$language, channel=$channel, rating=$rating, createType=$createType, type=$type, tags=$tags, description=$description, chapterNum=$chapterNum, wordNum=$wordNum, completed=$completed, status=$status, updateTime=$updateTime, isCollect=$isCollect, authorInfo=$authorInfo, novelRefreshRate=$novelRefreshRate, userViews=$userViews, source=$source, authorUid=$authorUid, penName=$penName, isFree=$isFree, freeTime=$freeTime, isWaitFree=$isWaitFree, isLimitFree=$isLimitFree, waitTime=$waitTime, isBought=$isBought, createTimestamp=$createTimestamp, updateTimestamp=$updateTimestamp, signedTimestamp=$signedTimestamp, isAdFree=$isAdFree, userId=$userId, lastCheckCount=$lastCheckCount, durChapterTitle=$durChapterTitle, durChapterIndex=$durChapterIndex, durChapterId=$durChapterId, durChapterPos=$durChapterPos, durChapterPages=$durChapterPages, durChapterTime=$durChapterTime, isReadFinish=$isReadFinish)"
    }

    // Returning 0 declares that the parceled contents include no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The order of writes here is the wire format. BookCreator reads each value back in this order
    // and as the same type, so adding, removing or reordering a property needs the same change in
    // both places. Otherwise every later value is read misaligned.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(bookId)
        parcel.writeString(coverUrl)
        parcel.writeString(title)
        parcel.writeInt(language)
        parcel.writeInt(channel)
        parcel.writeInt(rating)
        parcel.writeInt(createType)
        parcel.writeInt(type)
        parcel.writeString(tags)
        parcel.writeString(description)
        parcel.writeInt(chapterNum)
        parcel.writeInt(wordNum)
        parcel.writeInt(completed)
        parcel.writeInt(status)
        parcel.writeString(updateTime)
        parcel.writeInt(isCollect)
        // A nullable nested object is preceded by an int marker. With authorInfo null, only 0 is
        // written, and the reader, seeing 0, passes null without reading further.
        if (authorInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            authorInfo!!.writeToParcel(parcel, flags)
        }
        if (novelRefreshRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            novelRefreshRate!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(userViews)
        parcel.writeInt(source)
        parcel.writeLong(authorUid)
        parcel.writeString(penName)
        parcel.writeInt(isFree)
        parcel.writeLong(freeTime)
        parcel.writeInt(isWaitFree)
        parcel.writeInt(isLimitFree)
        parcel.writeLong(waitTime)
        parcel.writeInt(isBought)
        parcel.writeLong(createTimestamp)
        parcel.writeLong(updateTimestamp)
        parcel.writeLong(signedTimestamp)
        parcel.writeInt(isAdFree)
        parcel.writeLong(userId)
        parcel.writeInt(lastCheckCount)
        parcel.writeString(durChapterTitle)
        parcel.writeInt(durChapterIndex)
        parcel.writeLong(durChapterId)
        parcel.writeInt(durChapterPos)
        parcel.writeInt(durChapterPages)
        parcel.writeLong(durChapterTime)
        parcel.writeInt(isReadFinish)
    }

    private class BookCreator: Parcelable.Creator<Book> {
        override fun createFromParcel(parcel: Parcel): Book {
            // Arguments are evaluated left to right, so each read consumes the next value in
            // writeToParcel's order and lands in the matching constructor position. coverUrl,
            // title and description are non-null and use !!, so a null string in their slot
            // throws. tags, updateTime, penName and durChapterTitle are nullable and accept null
            // as read.
            return Book(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else {
                        // This branch runs only when the marker int was nonzero, and
                        // AuthorInfo.CREATOR then reads penName and portrait from the current
                        // position.
                        AuthorInfo.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        // The same marker rule applies here: after a 1, NovelRefreshRate.CREATOR
                        // consumes the next three ints.
                        NovelRefreshRate.CREATOR.createFromParcel(parcel)
                    },
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Book?> {
            return arrayOfNulls(size)
        }
    }

    // Naming the companion object CREATOR gives Book the static CREATOR field that Parcel reading
    // looks up. The companion implements Parcelable.Creator by delegating every call to a
    // BookCreator instance.
    companion object CREATOR : Parcelable.Creator<Book> by BookCreator()
}
