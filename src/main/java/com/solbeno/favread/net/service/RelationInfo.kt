/*
 * Gson model of a relation to another account: an id, a relation string and a follower count, plus
 * derived flags and data-class-style helpers. isFollowing is true for "mutual" or "following", and
 * isSelf is true for "self". Any other string, including an unknown value, makes both flags false.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class RelationInfo(
    id: Long,
    @SerializedName("relation")
    val relation: String,
    @SerializedName("num_followers")
    val followers: Long
) : ProguardKeep {

    @SerializedName("id")
    val id: Long = id
        get() {
            TraceLogger.mark("fbmxpa0_1693364399971")
            val id = field
            TraceLogger.mark("fbmxpa0_1693364399971")
            return id
        }

    /**
     * The comparison is exact and case-sensitive, so "Following" or "MUTUAL" gives false.
     */
    val isFollowing
        get() = relation == "mutual" || relation == "following"

    val isSelf
        get() = relation == "self"

    operator fun component1(): Long = id

    operator fun component2(): String = relation

    operator fun component3(): Long {
        TraceLogger.note("eaonbc2_1693364399971")
        TraceLogger.note("ixjfuc2_1693364399971")
        return followers
    }

    /**
     * Builds a new instance through the constructor, and each parameter defaults to the current
     * value, so copy(followers = 5) changes only the count.
     */
    fun copy(id: Long = this.id, relation: String = this.relation, followers: Long = this.followers): RelationInfo {
        val info = RelationInfo(id, relation, followers)
        TraceLogger.note("hiutrc2_1693364399971")
        TraceLogger.probe("sqairb1_1693364399971")
        return info
    }

    /**
     * Compares id, relation and followers in that order and stops at the first difference,
     * matching the three inputs of hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RelationInfo) return false
        if (id != other.id) return false
        if (relation != other.relation) return false
        return followers == other.followers
    }

    /**
     * Example: id 1, relation "a" (hash 97) and followers 2 give (1*31+97)*31+2 = 3970.
     */
    override fun hashCode(): Int = (id.hashCode() * 31 + relation.hashCode()) * 31 + followers.hashCode()

    override fun toString(): String = "RelationInfo(id=$id, relation=$relation, followers=$followers)"
}
