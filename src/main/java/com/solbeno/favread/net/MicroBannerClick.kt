/*
 * Describes one click on a recommended micro banner item as a value object that carries mall_id,
 * page, novel_id and content_id. The @Track annotation supplies the event id and marks it as a
 * non-realtime Click. The destructuring operators, copy, equals, hashCode and toString all use the
 * constructor's field order, so positional use matches construction.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_microbanner_rec_click",
	isRealTime = false,
	md_etype = LogType.Click
)
class MicroBannerClick(
	val mall_id: String, val page: Int, novel_id: String, val content_id: String
): ProguardKeep {
	/**
	 * novel_id is a plain constructor parameter declared again here so it can have a getter, which
	 * returns the stored value unchanged around the TraceLogger calls.
	 */
	val novel_id: String = novel_id
		get() {
			TraceLogger.touch("pcccuc2_1693364399740")
			val novel_id: String = field
			TraceLogger.touch("pcccuc2_1693364399740")
			return novel_id
		}

	operator fun component1(): String = mall_id

	operator fun component2(): Int {
		TraceLogger.mark("zjxoxa0_1693364399740")
		TraceLogger.note("buqmeb1_1693364399740")
		return page
	}

	operator fun component3(): String = novel_id

	operator fun component4(): String = content_id

	fun copy(
		mall_id: String = this.mall_id,
		page: Int = this.page,
		novel_id: String = this.novel_id,
		content_id: String = this.content_id
	): MicroBannerClick {
		val click = MicroBannerClick(mall_id, page, novel_id, content_id)
		TraceLogger.tick("gowmvd3_1693364399740")
		TraceLogger.mark("awhaqa0_1693364399740")
		return click
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is MicroBannerClick) {
			return false
		}
		if (mall_id != other.mall_id) {
			return false
		}
		if (page != other.page) {
			return false
		}
		if (novel_id != other.novel_id) {
			return false
		}
		if (content_id != other.content_id) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// The fields combine as ((mall*31 + page)*31 + novel)*31 + content in Int arithmetic, so
		// overflow wraps. For example, with page 2 and all three string hashes 0, the result is
		// 2*31*31 = 1922.
		return ((mall_id.hashCode() * 31 + page) * 31 + novel_id.hashCode()) * 31 + content_id.hashCode()
	}

	override fun toString(): String {
		return "MicroBannerClick(mall_id=$mall_id, page=$page, novel_id=$novel_id, content_id=$content_id)"
	}
}
