/*
 * Holds one novel entry within a message payload: an id, title, cover and content text, which Gson
 * fills into underscore-prefixed fields. The non-underscore properties turn a null title, cover or
 * content into an empty string, so callers reading them never need a null check. The componentN
 * functions, copy, equals and hashCode work on the raw nullable fields instead. Several getters
 * log trace markers on each read.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

/**
 * _novelId is private, so callers read it through novelId, get_novelId or component1, and all
 * three return the same value.
 */
class BoxBookContent(
    @SerializedName("novel_id") private val _novelId: Long,
    @SerializedName("novel_title") val _novelTitle: String?,
    @SerializedName("novel_cover") val _novelCover: String?,
    @SerializedName("content") val _content: String?
) : ProguardKeep {

    /**
     * Get content text.
     */
    val content: String
        get() {
            TraceLogger.mark("pdgsfb1_1693364400020")
            // When the content key is missing from the JSON, _content stays null, and this getter
            // returns "" in its place.
            return _content ?: ""
        }

    /**
     * Get novel cover.
     */
    val novelCover: String
        get() {
            TraceLogger.touch("bxpnhc2_1693364400020")
            // Falls back to "" when the cover is null. The trace calls run on both sides of the
            // read.
            val result = _novelCover ?: ""
            TraceLogger.touch("bxpnhc2_1693364400020")
            return result
        }

    /**
     * Get novel id.
     */
    val novelId: Long
        get() {
            return _novelId
        }

    /**
     * Get novel title.
     */
    val novelTitle: String
        get() {
            return _novelTitle ?: ""
        }

    /**
     * Returns the same value as novelId and component1, with trace calls around the read.
     */
    fun get_novelId(): Long {
        TraceLogger.touch("jbrxec2_1693364400020")
        val novelId = _novelId
        TraceLogger.touch("jbrxec2_1693364400020")
        return novelId
    }

    operator fun component1(): Long {
        return _novelId
    }

    /**
     * Unlike novelTitle, these component functions return the raw nullable fields, so destructured
     * values can be null.
     */
    operator fun component2(): String? {
        return _novelTitle
    }

    operator fun component3(): String? {
        return _novelCover
    }

    operator fun component4(): String? {
        return _content
    }

    fun copy(
        _novelId: Long = this._novelId,
        _novelTitle: String? = this._novelTitle,
        _novelCover: String? = this._novelCover,
        _content: String? = this._content
    ): BoxBookContent {
        return BoxBookContent(_novelId, _novelTitle, _novelCover, _content)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxBookContent) {
            return false
        }
        if (_novelId != other._novelId) {
            return false
        }
        // Compares the raw fields, so a null title and an empty title are unequal even though
        // novelTitle returns "" for both.
        if (_novelTitle != other._novelTitle) {
            return false
        }
        if (_novelCover != other._novelCover) {
            return false
        }
        if (_content != other._content) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Seeds the result from the Long id's hash. Each null string then adds 0 at its position
        // before the next multiply by 31.
        var result = _novelId.hashCode()
        result = result * 31 + (_novelTitle?.hashCode() ?: 0)
        result = result * 31 + (_novelCover?.hashCode() ?: 0)
        return result * 31 + (_content?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BoxBookContent(_novelId=$_novelId, _novelTitle=$_novelTitle, _novelCover=$_novelCover, _content=$_content)"
    }
}
