/*
 * Holds one message payload that Gson fills: an optional jump link plus four optional nested parts
 * (image, text, novel and update notice), any of which may be null. Equality and hashing are
 * written by hand and call the nested types' own equals and hashCode, so two messages match only
 * when every part matches. equals logs a trace marker on every return path, and component3 and
 * copy log markers as well.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep

import app.trace.TraceLogger

class BoxMessageContent(
    @SerializedName("jump_link") val jumpLink: String?,
    @SerializedName("image_content") val imgContent: BoxImageContent?,
    @SerializedName("text_content") val txtContent: BoxTxtContent?,
    @SerializedName("novel_content") val novelContent: BoxBookContent?,
    @SerializedName("update_notify_content") val updateContent: BoxUpdateContent?
) : ProguardKeep {

    operator fun component1(): String? {
        return jumpLink
    }

    operator fun component2(): BoxImageContent? {
        return imgContent
    }

    operator fun component3(): BoxTxtContent? {
        TraceLogger.touch("jdevnc2_1693364399988")
        return txtContent
    }

    operator fun component4(): BoxBookContent? {
        return novelContent
    }

    operator fun component5(): BoxUpdateContent? {
        return updateContent
    }

    fun copy(
        jumpLink: String? = this.jumpLink,
        imgContent: BoxImageContent? = this.imgContent,
        txtContent: BoxTxtContent? = this.txtContent,
        novelContent: BoxBookContent? = this.novelContent,
        updateContent: BoxUpdateContent? = this.updateContent
    ): BoxMessageContent {
        // The nested parts are passed by reference, so the new instance shares them with the
        // original.
        val content = BoxMessageContent(jumpLink, imgContent, txtContent, novelContent, updateContent)
        TraceLogger.record("osaaca0_1693364399988")
        TraceLogger.mark("ldkkzb1_1693364399988")
        return content
    }

    /**
     * Checks the fields in declaration order and returns at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        TraceLogger.visit("pptncd3_1693364399988")
        if (this === other) {
            TraceLogger.visit("pptncd3_1693364399988")
            return true
        }
        if (other !is BoxMessageContent) {
            TraceLogger.visit("pptncd3_1693364399988")
            return false
        }
        if (jumpLink != other.jumpLink) {
            TraceLogger.visit("pptncd3_1693364399988")
            return false
        }
        if (imgContent != other.imgContent) {
            TraceLogger.visit("pptncd3_1693364399988")
            return false
        }
        if (txtContent != other.txtContent) {
            TraceLogger.visit("pptncd3_1693364399988")
            return false
        }
        if (novelContent != other.novelContent) {
            TraceLogger.visit("pptncd3_1693364399988")
            return false
        }
        // Logs once after computing the last comparison, which covers both the mismatch return and
        // the match return below.
        val sameUpdate = updateContent == other.updateContent
        TraceLogger.visit("pptncd3_1693364399988")
        if (!sameUpdate) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from jumpLink's hash, or 0 when it is null. For example, when all five fields are
        // null, every step adds 0 and the result is 0.
        var result = jumpLink?.hashCode() ?: 0
        result = result * 31 + (imgContent?.hashCode() ?: 0)
        result = result * 31 + (txtContent?.hashCode() ?: 0)
        result = result * 31 + (novelContent?.hashCode() ?: 0)
        return result * 31 + (updateContent?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BoxMessageContent(jumpLink=$jumpLink, imgContent=$imgContent, txtContent=$txtContent, novelContent=$novelContent, updateContent=$updateContent)"
    }
}
