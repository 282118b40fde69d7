/*
 * Holds one novel_id and content_id pair shown in a micro banner. MicroBannerShow keeps a list of
 * these, so this equals and hashCode decide when two show events' lists match.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class MicroBannerInfo(
	val novel_id: String, val content_id: String
): ProguardKeep {
	operator fun component1(): String {
		TraceLogger.touch("pkbric2_1693364399763")
		return novel_id
	}

	operator fun component2(): String = content_id

	fun copy(novel_id: String = this.novel_id, content_id: String = this.content_id): MicroBannerInfo {
		TraceLogger.touch("uzhtzc2_1693364399763")
		return MicroBannerInfo(novel_id, content_id)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			TraceLogger.touch("dxuevc2_1693364399763")
			return true
		}
		if (other !is MicroBannerInfo) {
			TraceLogger.touch("dxuevc2_1693364399763")
			return false
		}
		if (novel_id != other.novel_id) {
			TraceLogger.touch("dxuevc2_1693364399763")
			return false
		}
		// content_id is compared only after novel_id has matched. The TraceLogger call sits
		// between the comparison and the return and does not change the result.
		val sameContent = content_id == other.content_id
		TraceLogger.touch("dxuevc2_1693364399763")
		if (!sameContent) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		return novel_id.hashCode() * 31 + content_id.hashCode()
	}

	override fun toString(): String {
		return "MicroBannerInfo(novel_id=$novel_id, content_id=$content_id)"
	}
}
