/*
 * Describes a click on a ranking entry, holding the page, the outer tab, the mall, the rank tab
 * and the genre, each by id and some also by name. Each constructor argument is stored in a body
 * property of the same name, and component1 to component8 return them in constructor order, so
 * destructuring and copy line up with the parameter list. Equality and hashing cover all eight
 * values, so two clicks with the same ids but different names are not equal.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(isRealTime = false, md_eid = "readom_app_rank_click", md_etype = LogType.Click)
class RankClick(
    page:String? = null,
    tab_id:Int = 0,
    tab_name:String? = null,
    mall_id:Int? = 0,
    rank_tab_id:Int? = 0,
    rank_tab_name:String? = null,
    rank_genres_id:Int = 0,
    rank_genres_name:String? = null
) : ProguardKeep {
    // declared in the body to keep the field order of the constructor
    val page: String? = page
    val tab_id: Int = tab_id
    val tab_name: String? = tab_name
    val mall_id: Int? = mall_id
    val rank_tab_id: Int? = rank_tab_id
    /**
     * The getter logs the same marker before and after it takes the field, so equals, hashCode,
     * toString, the copy defaults and component6 each log twice for every read of rank_tab_name.
     */
    val rank_tab_name: String? = rank_tab_name
        get() {
            TraceLogger.trace("ftcnya0_1693364400146")
            val value = field
            TraceLogger.trace("ftcnya0_1693364400146")
            return value
        }
    val rank_genres_id: Int = rank_genres_id
    val rank_genres_name: String? = rank_genres_name

    operator fun component1(): String? = page

    operator fun component2(): Int = tab_id

    operator fun component3(): String? = tab_name

    operator fun component4(): Int? = mall_id

    operator fun component5(): Int? = rank_tab_id

    operator fun component6(): String? = rank_tab_name

    operator fun component7(): Int = rank_genres_id

    operator fun component8(): String? = rank_genres_name

    /**
     * Any argument that is left out keeps this instance's value, so copy(tab_id = 2) changes only
     * the tab and leaves the original instance unchanged.
     */
    fun copy(
        page:String? = this.page,
        tab_id:Int = this.tab_id,
        tab_name:String? = this.tab_name,
        mall_id:Int? = this.mall_id,
        rank_tab_id:Int? = this.rank_tab_id,
        rank_tab_name:String? = this.rank_tab_name,
        rank_genres_id:Int = this.rank_genres_id,
        rank_genres_name:String? = this.rank_genres_name
    ): RankClick {
        TraceLogger.probe("mopzid3_1693364400146")
        return RankClick(page, tab_id, tab_name, mall_id, rank_tab_id, rank_tab_name, rank_genres_id,
            rank_genres_name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RankClick) return false
        if (page != other.page) return false
        if (tab_id != other.tab_id) return false
        if (tab_name != other.tab_name) return false
        if (mall_id != other.mall_id) return false
        if (rank_tab_id != other.rank_tab_id) return false
        if (rank_tab_name != other.rank_tab_name) return false
        if (rank_genres_id != other.rank_genres_id) return false
        if (rank_genres_name != other.rank_genres_name) return false
        return true
    }

    /**
     * Non-null ints are added as they are, and nullable values add 0 when they are null. With the
     * defaults and tab_id = 1, the running value is 1 after the tab step and is then multiplied by
     * 31 six more times, giving 887503681. A null mall_id and a mall_id of 0 add the same amount,
     * even though equals treats them as different.
     */
    override fun hashCode(): Int {
        var result = page?.hashCode() ?: 0
        result = result * 31 + tab_id
        result = result * 31 + (tab_name?.hashCode() ?: 0)
        result = result * 31 + (mall_id?.hashCode() ?: 0)
        result = result * 31 + (rank_tab_id?.hashCode() ?: 0)
        result = result * 31 + (rank_tab_name?.hashCode() ?: 0)
        result = result * 31 + rank_genres_id
        result = result * 31 + (rank_genres_name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "RankClick(page=$page, tab_id=$tab_id, tab_name=$tab_name, mall_id=$mall_id, rank_tab_id=$rank_tab_id, " +
            "rank_tab_name=$rank_tab_name, rank_genres_id=$rank_genres_id, rank_genres_name=$rank_genres_name)"
}
