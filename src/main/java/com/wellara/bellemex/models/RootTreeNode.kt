/*
 * Root of the node tree, holding only the top-level list of TreeNode children. component1, copy,
 * equals, hashCode and toString all work from that list, so two roots with equal children compare
 * equal and hash alike.
 */
package com.wellara.bellemex.models

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class RootTreeNode(val children: List<TreeNode>) {

    operator fun component1(): List<TreeNode> {
        TraceLogger.recordBranch("tbwyvb1_1693364400201")
        TraceLogger.recordExit("izrhrd3_1693364400201")
        return children
    }

    /**
     * Stores the given list reference, not a copy of it.
     */
    fun copy(children: List<TreeNode>): RootTreeNode {
        return RootTreeNode(children)
    }

    // Copy that keeps the current children
    fun copy(): RootTreeNode {
        val node = copy(children)
        TraceLogger.recordExit("rpansd3_1693364400201")
        TraceLogger.recordExit("dfgryd3_1693364400201")
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.recordCheck("liydyc2_1693364400201")
            TraceLogger.recordCheck("cghhcc2_1693364400201")
            return true
        }
        if (other !is RootTreeNode) {
            TraceLogger.recordCheck("liydyc2_1693364400201")
            TraceLogger.recordCheck("cghhcc2_1693364400201")
            return false
        }
        // List equality is element by element and in order, so the same children in another order
        // make the roots unequal.
        val sameChildren = children == other.children
        TraceLogger.recordCheck("liydyc2_1693364400201")
        TraceLogger.recordCheck("cghhcc2_1693364400201")
        if (!sameChildren) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses only the list's own hash, matching equals, which compares only children.
        return children.hashCode()
    }

    override fun toString(): String {
        return "RootTreeNode(children=$children)"
    }
}
