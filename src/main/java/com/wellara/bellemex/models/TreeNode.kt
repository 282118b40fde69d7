/*
 * Holds one tree node: its children, an active flag and an ActivityInfo, with the flag and info in
 * private fields exposed through getters that record trace markers. The component functions, copy,
 * equals, hashCode and toString read the private fields directly instead of going through those
 * getters. Equality and hashing cover all three values.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

/**
 * A node in the activity tree, with its child nodes.
 */
@Keep
@JsonClass(generateAdapter = true)
class TreeNode(
    val children: List<TreeNode>,
    nodeIsActive: Boolean,
    nodeInfo: ActivityInfo
) {
    /**
     * Backing store for the nodeIsActive getter; the other members read it directly.
     */
    private val isActiveValue: Boolean = nodeIsActive
    private val infoValue: ActivityInfo = nodeInfo

    val nodeIsActive: Boolean
        get() {
            val nodeIsActive = isActiveValue
            TraceLogger.recordExit("cwmfgd3_1693364400202")
            return nodeIsActive
        }

    val nodeInfo: ActivityInfo
        get() {
            TraceLogger.record("rrdxma0_1693364400202")
            val nodeInfo = infoValue
            TraceLogger.record("rrdxma0_1693364400202")
            return nodeInfo
        }

    operator fun component1(): List<TreeNode> {
        return children
    }

    operator fun component2(): Boolean {
        return isActiveValue
    }

    operator fun component3(): ActivityInfo {
        TraceLogger.recordCheck("fxqfsc2_1693364400202")
        TraceLogger.recordBranch("ivpysb1_1693364400202")
        return infoValue
    }

    /**
     * Defaults reuse current values, so copy(nodeIsActive = false) keeps the same children list
     * and info object.
     */
    fun copy(
        children: List<TreeNode> = this.children,
        nodeIsActive: Boolean = isActiveValue,
        nodeInfo: ActivityInfo = infoValue
    ): TreeNode {
        return TreeNode(children, nodeIsActive, nodeInfo)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TreeNode) {
            return false
        }
        if (children != other.children) {
            return false
        }
        if (isActiveValue != other.isActiveValue) {
            return false
        }
        if (infoValue != other.infoValue) {
            return false
        }
        return true
    }

    /**
     * Folds the three hashes with factor 31; e.g. empty children (hash 1), active true and info
     * hash 5 give (1*31+1)*31+5 = 997. Overflow wraps silently.
     */
    override fun hashCode(): Int {
        val result = children.hashCode() * 31
        return (result + (if (isActiveValue) 1 else 0)) * 31 + infoValue.hashCode()
    }

    override fun toString(): String {
        return "TreeNode(children=$children, nodeIsActive=$isActiveValue, nodeInfo=$infoValue)"
    }
}
