/*
 * Records a show of micro banner recommendations for one mall_id and page, with every shown item
 * held as a MicroBannerInfo in infos, and is annotated as a non-realtime Visit. copy builds a new
 * object but passes the same list reference. Equality defers to the list's own element-by-element
 * comparison.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_microbanner_rec_show",
	isRealTime = false,
	md_etype = LogType.Visit
)
class MicroBannerShow(
	mall_id: String, val page: Int, val infos: List<MicroBannerInfo>
): ProguardKeep {
	/**
	 * The getter returns the stored mall_id unchanged, and the TraceLogger calls around it do not
	 * affect the value.
	 */
	val mall_id: String = mall_id
		get() {
			TraceLogger.tick("jcrmmd3_1693364399772")
			val mall_id: String = field
			TraceLogger.tick("jcrmmd3_1693364399772")
			return mall_id
		}

	operator fun component1(): String = mall_id

	operator fun component2(): Int = page

	operator fun component3(): List<MicroBannerInfo> = infos

	fun copy(
		mall_id: String = this.mall_id,
		page: Int = this.page,
		infos: List<MicroBannerInfo> = this.infos
	): MicroBannerShow {
		TraceLogger.mark("jaisma0_1693364399771")
		TraceLogger.mark("tzcaaa0_1693364399771")
		return MicroBannerShow(mall_id, page, infos)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			TraceLogger.touch("srxnoc2_1693364399772")
			return true
		}
		if (other !is MicroBannerShow) {
			TraceLogger.touch("srxnoc2_1693364399772")
			return false
		}
		if (mall_id != other.mall_id) {
			TraceLogger.touch("srxnoc2_1693364399772")
			return false
		}
		if (page != other.page) {
			TraceLogger.touch("srxnoc2_1693364399772")
			return false
		}
		// List equality depends on order and uses MicroBannerInfo.equals for each element, so the
		// same items in another order make two events unequal.
		val sameInfos = infos == other.infos
		TraceLogger.touch("srxnoc2_1693364399772")
		if (!sameInfos) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return (mall_id.hashCode() * 31 + page) * 31 + infos.hashCode()
	}

	override fun toString(): String {
		return "MicroBannerShow(mall_id=$mall_id, page=$page, infos=$infos)"
	}
}
