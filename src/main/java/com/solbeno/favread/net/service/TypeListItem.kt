/*
 * Pairs a novel type code with its display name for lists, and is Serializable for passing between
 * screens. Both values are mutable; the name has a logging getter and a setter that assigns
 * between two TraceLogger calls. It hand-writes destructuring, copy, equality and hashing over the
 * code and name in that order.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.util.ProguardKeep
import app.trace.TraceLogger
import java.io.Serializable

/**
 * novelType is a plain var with no logging; only the name goes through custom accessors.
 */
class TypeListItem (@SerializedName(value = "novel_type") var novelType :Int, novelTypeName : String):ProguardKeep, Serializable {
    @SerializedName(value ="novel_type_name")
    var novelTypeName: String = novelTypeName
        get() {
            TraceLogger.note("rnkdzd3_1693364400001")
            return field
        }
        set(value) {
            TraceLogger.record("alzwec2_1693364400002")
            field = value
            TraceLogger.record("alzwec2_1693364400002")
        }

    operator fun component1(): Int {
        TraceLogger.mark("hpgmvb1_1693364400002")
        return novelType
    }

    /**
     * Goes through the logging getter for novelTypeName.
     */
    operator fun component2(): String = novelTypeName

    /**
     * Builds a fresh item; `item.copy(novelTypeName = x)` keeps the current type code.
     */
    fun copy(novelType: Int = this.novelType, novelTypeName: String = this.novelTypeName): TypeListItem {
        return TypeListItem(novelType, novelTypeName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypeListItem) {
            return false
        }
        if (novelType != other.novelType) {
            return false
        }
        return novelTypeName == other.novelTypeName
    }

    /**
     * For novelType 3 the hash is 93 plus the name's hash; either setter changes it.
     */
    override fun hashCode(): Int {
        return novelType * 31 + novelTypeName.hashCode()
    }

    override fun toString(): String {
        return "TypeListItem(novelType=$novelType, novelTypeName=$novelTypeName)"
    }
}
