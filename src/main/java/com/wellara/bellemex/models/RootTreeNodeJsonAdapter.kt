/*
 * Moshi adapter for RootTreeNode: fromJson reads an object whose single known key is children,
 * decoding the list with a parameterized List<TreeNode> adapter, and toJson writes the same
 * one-key object through writeNode. Unknown keys are skipped, and a missing or null children key
 * throws instead of producing an empty root.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class RootTreeNodeJsonAdapter(moshi: Moshi) : JsonAdapter<RootTreeNode>() {

    private val options: JsonReader.Options = JsonReader.Options.of("children")
    /**
     * Built from a parameterized List<TreeNode> type so the element type reaches Moshi's lookup,
     * which resolves the adapter used for each TreeNode element.
     */
    private val childrenAdapter: JsonAdapter<List<TreeNode>> = moshi.adapter<List<TreeNode>>(
        Types.newParameterizedType(List::class.java, TreeNode::class.java),
        emptySet(), "children"
    )

    /**
     * Declared nullable but returns a RootTreeNode on every path that does not throw.
     */
    override fun fromJson(reader: JsonReader): RootTreeNode? {
        var children: List<TreeNode>? = null

        TraceLogger.recordExit("nrwocd3_1693364400202")
        TraceLogger.recordBranch("ndngwb1_1693364400202")
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for children throws immediately; a repeated children key overwrites
                // the earlier list.
                0 -> children = this.childrenAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("children", "children", reader)
                else -> {
                    // ignore
                }
            }
        }
        reader.endObject()

        // A key never seen throws missingProperty, while an empty JSON array is accepted and
        // yields a root with no children.
        return RootTreeNode(
            children ?: throw Util.missingProperty("children", "children", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RootTreeNode?) {
        TraceLogger.recordCheck("cmxzgc2_1693364400202")
        writeNode(writer, value_)
        TraceLogger.recordCheck("cmxzgc2_1693364400202")
    }

    /**
     * A null value throws NullPointerException after recording markers; otherwise writes an object
     * holding only the children array.
     */
    fun writeNode(writer: JsonWriter, value_: RootTreeNode?) {
        if (value_ == null) {
            TraceLogger.recordExit("jkvxnd3_1693364400202")
            TraceLogger.recordBranch("ylptpb1_1693364400202")
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("children")
        this.childrenAdapter.toJson(writer, value_.children)
        writer.endObject()
        TraceLogger.recordExit("jkvxnd3_1693364400202")
        TraceLogger.recordBranch("ylptpb1_1693364400202")
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RootTreeNode)"
    }
}
