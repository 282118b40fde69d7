/*
 * Records a show of the reminder popup with optional novel and chapter ids. equals, hashCode, copy
 * and component1/2 all use novel_id first and then chapter_id.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_remind_notice_popup_show",
	isRealTime = false,
	md_etype = LogType.Visit
)
class NotificationDialogShow(
	val novel_id: String?, chapter_id: String?
): ProguardKeep {
	/**
	 * The getter returns the stored, possibly null, chapter_id unchanged, and the TraceLogger call
	 * does not alter it.
	 */
	val chapter_id: String? = chapter_id
		get() {
			val chapter_id: String? = field
			TraceLogger.mark("gfivoa0_1693364399727")
			return chapter_id
		}

	operator fun component1(): String? = novel_id

	operator fun component2(): String? = chapter_id

	fun copy(novel_id: String? = this.novel_id, chapter_id: String? = this.chapter_id): NotificationDialogShow {
		TraceLogger.mark("yascua0_1693364399727")
		TraceLogger.tick("uanrfd3_1693364399727")
		return NotificationDialogShow(novel_id, chapter_id)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is NotificationDialogShow) {
			return false
		}
		if (novel_id != other.novel_id) {
			return false
		}
		if (chapter_id != other.chapter_id) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		val result = (novel_id?.hashCode() ?: 0) * 31
		// Nulls hash as 0, so two null ids give 0. The pair (null, "x") gives "x".hashCode(),
		// while ("x", null) gives "x".hashCode()*31, which keeps field order significant.
		return result + (chapter_id?.hashCode() ?: 0)
	}

	override fun toString(): String {
		return "NotificationDialogShow(novel_id=$novel_id, chapter_id=$chapter_id)"
	}
}
