/*
 * Holds one box-update item as parsed by Gson, with eight nullable fields filled from the
 * serialized names in the annotations. Accessors such as authorName or novelId swap null for 0 or
 * an empty string. The raw nullable fields stay the basis for destructuring, copy, equals,
 * hashCode and toString, so those see null where the accessors show a default. The novel title
 * alone lives in a private field rather than a constructor property.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

/**
 * The constructor parameter _novelTitle is not a property; it only initializes rawNovelTitle,
 * which is why the novel_title serialized name sits on that field instead.
 */
class BoxUpdateContent(

    @SerializedName("author_id") val _authorId: Long?,

    @SerializedName("novel_id") val _novelId: Long?,

    @SerializedName("author_portrait") val _authorPortrait: String?,

    @SerializedName("author_name") val _authorName: String?,

    _novelTitle: String?,

    @SerializedName("novel_cover") val _novelCover: String?,

    @SerializedName("novel_description") val _novelDescription: String?,

    @SerializedName("text") val _text: String?,

) : ProguardKeep {

    // Stored title; the public _novelTitle getter reads it without touching the field directly elsewhere
    @SerializedName("novel_title")
    private val rawNovelTitle: String? = _novelTitle

    val _novelTitle: String?
        get() {
            val title = rawNovelTitle
            TraceLogger.mark("efcxaa0_1693364400018")
            return title
        }

    /**
     * Null maps to 0, so an item with no author_id and one with author_id 0 give the same authorId
     * but are not equal, since equals compares _authorId itself.
     */
    val authorId: Long get() = _authorId ?: 0L

    val novelId: Long
        get() {
            TraceLogger.record("chvxvb1_1693364400018")
            return _novelId ?: 0L
        }

    val authorName get() = _authorName ?: ""

    val authorPortrait get() = _authorPortrait ?: ""

    val novelDescription get() = _novelDescription ?: ""

    val novelTitle get() = rawNovelTitle ?: ""

    val novelCover get() = _novelCover ?: ""

    val text get() = _text ?: ""

    /**
     * The component order follows the constructor, so val (authorId, novelId, portrait, name,
     * title) = item binds the raw nullable values in that order.
     */
    operator fun component1() = _authorId

    operator fun component2(): Long? {
        val novelId = _novelId
        TraceLogger.note("doyrzc2_1693364400018")
        return novelId
    }

    operator fun component3() = _authorPortrait

    operator fun component4() = _authorName

    operator fun component5() = rawNovelTitle

    operator fun component6() = _novelCover

    operator fun component7() = _novelDescription

    operator fun component8() = _text

    /**
     * Each default reads the current value, so item.copy(_text = null) keeps the other seven
     * fields, and the title goes back in through the constructor parameter.
     */
    fun copy(
        _authorId: Long? = this._authorId,
        _novelId: Long? = this._novelId,
        _authorPortrait: String? = this._authorPortrait,
        _authorName: String? = this._authorName,
        _novelTitle: String? = this.rawNovelTitle,
        _novelCover: String? = this._novelCover,
        _novelDescription: String? = this._novelDescription,
        _text: String? = this._text,
    ): BoxUpdateContent {
        return BoxUpdateContent(_authorId, _novelId, _authorPortrait, _authorName, _novelTitle, _novelCover,
            _novelDescription, _text)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxUpdateContent) {
            return false
        }
        return _authorId == other._authorId &&
            _novelId == other._novelId &&
            _authorPortrait == other._authorPortrait &&
            _authorName == other._authorName &&
            rawNovelTitle == other.rawNovelTitle &&
            _novelCover == other._novelCover &&
            _novelDescription == other._novelDescription &&
            _text == other._text
    }

    /**
     * Folds the eight raw fields in constructor order with multiplier 31 and 0 for null; when all
     * are null the result is 0, and equal instances hash alike because equals checks the same
     * fields.
     */
    override fun hashCode(): Int {
        var result = _authorId?.hashCode() ?: 0
        result = result * 31 + (_novelId?.hashCode() ?: 0)
        result = result * 31 + (_authorPortrait?.hashCode() ?: 0)
        result = result * 31 + (_authorName?.hashCode() ?: 0)
        result = result * 31 + (rawNovelTitle?.hashCode() ?: 0)
        result = result * 31 + (_novelCover?.hashCode() ?: 0)
        result = result * 31 + (_novelDescription?.hashCode() ?: 0)
        result = result * 31 + (_text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BoxUpdateContent(_authorId=" + _authorId + ", _novelId=" + _novelId + ", _authorPortrait=" +
            _authorPortrait + ", _authorName=" + _authorName + ", _novelTitle=" + rawNovelTitle + ", _novelCover=" +
            _novelCover + ", _novelDescription=" + _novelDescription + ", _text=" + _text + ")"
    }

}
