/*
 * Records which button was pressed on the reminder notice popup, together with optional novel and
 * chapter ids, and is annotated as non-realtime. The members mirror a data class over novel_id,
 * chapter_id and button, in that order.
 */
package com.solbeno.favread.net

import com.quavatro.ingkee.tracker.annotation.Track
import com.quavatro.ingkee.tracker.model.LogType
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

@Track(
	md_eid = "readom_app_remind_notice_popup_click",
	isRealTime = false,
	md_etype = LogType.Visit
)
class NotificationDialogClick(
	novel_id: String?, val chapter_id: String?, val button: String
): ProguardKeep {
	/**
	 * The getter returns the stored, possibly null, novel_id unchanged, and the TraceLogger calls
	 * after the read do not alter it.
	 */
	val novel_id: String? = novel_id
		get() {
			val novel_id: String? = field
			TraceLogger.mark("qkylia0_1693364399728")
			TraceLogger.note("hbyocb1_1693364399728")
			return novel_id
		}

	operator fun component1(): String? = novel_id

	operator fun component2(): String? {
		val chapter_id: String? = this.chapter_id
		TraceLogger.mark("jytuda0_1693364399728")
		return chapter_id
	}

	operator fun component3(): String = button

	fun copy(
		novel_id: String? = this.novel_id,
		chapter_id: String? = this.chapter_id,
		button: String = this.button
	): NotificationDialogClick {
		return NotificationDialogClick(novel_id, chapter_id, button)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is NotificationDialogClick) {
			return false
		}
		if (novel_id != other.novel_id) {
			return false
		}
		if (chapter_id != other.chapter_id) {
			return false
		}
		if (button != other.button) {
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		// Null ids count as hash 0. When both ids are null the result is (0*31 + 0)*31 +
		// button.hashCode(), which is just button.hashCode().
		val result = (novel_id?.hashCode() ?: 0) * 31
		return (result + (chapter_id?.hashCode() ?: 0)) * 31 + button.hashCode()
	}

	override fun toString(): String {
		val text = "NotificationDialogClick(novel_id=$novel_id, chapter_id=$chapter_id, button=$button)"
		TraceLogger.note("pbaofb1_1693364399728")
		return text
	}
}
