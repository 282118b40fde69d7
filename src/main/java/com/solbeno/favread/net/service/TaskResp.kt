/*
 * Response wrapper holding an optional list of daily tasks under "tasks", with hand-written
 * component, copy, equality, hashing and toString over that one list.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger

class TaskResp(tasks: List<DailyTaskResp>?) : ProguardKeep {
    /**
     * With no use-site target, the annotation lands on the backing field, which is where Gson
     * looks for the key.
     */
    @SerializedName("tasks")
    val tasks: List<DailyTaskResp>? = tasks
        get() {
            TraceLogger.log("kllfka0_1693364400045")
            return field
        }

    operator fun component1(): List<DailyTaskResp>? = tasks

    fun copy(tasks: List<DailyTaskResp>? = this.tasks): TaskResp {
        return TaskResp(tasks)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TaskResp) {
            return false
        }
        // List equality compares element by element using DailyTaskResp.equals; two null lists are
        // equal.
        return tasks == other.tasks
    }

    /**
     * A missing task list hashes to 0, consistent with equals.
     */
    override fun hashCode(): Int {
        return tasks?.hashCode() ?: 0
    }

    override fun toString(): String {
        TraceLogger.record("muvpuc2_1693364400045")
        TraceLogger.mark("hbhbjb1_1693364400045")
        return "TaskResp(tasks=$tasks)"
    }
}
