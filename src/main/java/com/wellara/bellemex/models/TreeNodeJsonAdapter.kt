/*
 * Converts TreeNode objects to and from JSON objects with three required keys, children,
 * nodeIsActive and nodeInfo, using Moshi. fromJson and toJson hand the work to readTreeNode and
 * writeTreeNode and add trace calls around it. The per-field adapters come from the Moshi instance
 * at construction. The children adapter is built for List<TreeNode>, so nested nodes go through
 * whatever adapter that Moshi instance supplies for TreeNode.
 */
package com.wellara.bellemex.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.trace.TraceLogger

class TreeNodeJsonAdapter(moshi: Moshi) : JsonAdapter<TreeNode>() {
  override fun fromJson(reader: JsonReader): TreeNode? {
    val node = readTreeNode(reader)
    TraceLogger.trace("jvdhib1_1693364400203")
    TraceLogger.record("zuicla0_1693364400203")
    return node
  }

  override fun toJson(writer: JsonWriter, value: TreeNode?) {
    TraceLogger.trace("vdgusb1_1693364400203")
    writeTreeNode(writer, value)
    TraceLogger.trace("vdgusb1_1693364400203")
  }

  /**
   * The order of these names fixes the indices that selectName returns, so 0, 1 and 2 in
   * readTreeNode must stay in the same order as this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("children", "nodeIsActive", "nodeInfo")

  private val childrenAdapter: JsonAdapter<List<TreeNode>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      TreeNode::class.java), emptySet(), "children")

  private val nodeIsActiveAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "nodeIsActive")

  private val nodeInfoAdapter: JsonAdapter<ActivityInfo> = moshi.adapter(ActivityInfo::class.java, emptySet(),
      "nodeInfo")

  /**
   * Null values fail at once with unexpectedNull, while absent keys fail only after endObject with
   * missingProperty. A repeated key keeps its last value. For example,
   * {"children":[],"nodeIsActive":true} reads to the end and then throws missingProperty for
   * nodeInfo.
   */
  fun readTreeNode(reader: JsonReader): TreeNode {
    reader.beginObject()
    var children: List<TreeNode>? = null
    var nodeIsActive: Boolean? = null
    var nodeInfo: ActivityInfo? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> children = childrenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("children", "children", reader)
        1 -> nodeIsActive = nodeIsActiveAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeIsActive",
            "nodeIsActive", reader)
        2 -> nodeInfo = nodeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeInfo", "nodeInfo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TreeNode(
        children = children ?: throw Util.missingProperty("children", "children", reader),
        nodeIsActive = nodeIsActive ?: throw Util.missingProperty("nodeIsActive", "nodeIsActive", reader),
        nodeInfo = nodeInfo ?: throw Util.missingProperty("nodeInfo", "nodeInfo", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null. The three keys are always written in the
   * same fixed order, and each field is written even when it is empty.
   */
  fun writeTreeNode(writer: JsonWriter, value: TreeNode?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("children")
    childrenAdapter.toJson(writer, value.children)
    writer.name("nodeIsActive")
    nodeIsActiveAdapter.toJson(writer, value.nodeIsActive)
    writer.name("nodeInfo")
    nodeInfoAdapter.toJson(writer, value.nodeInfo)
    writer.endObject()
  }

  override fun toString(): String {
    TraceLogger.trace("yrgstb1_1693364400203")
    TraceLogger.record("xvusfa0_1693364400203")
    return buildString (30) {
      append("GeneratedJsonAdapter(").append("TreeNode").append(')') }
  }
}
