/*
 * Immutable named tree node with structural equality: two trees match when their names match and
 * their child lists are equal element by element, which recurses into each child's equals.
 */
package app.cache

import app.trace.TraceLogger

class TraceTree(name: String, val children: List<TraceTree>) {
  private val nodeName: String = name

  val name: String
    get() {
      val name = nodeName
      TraceLogger.info("xmrqjc2_1693364400335")
      TraceLogger.info("mokfsc2_1693364400335")
      return name
    }

  override fun equals(other: Any?): Boolean {
    TraceLogger.debug("akzivb1_1693364400335")
    TraceLogger.warn("ofzavd3_1693364400335")
    if (this === other) {
      return true
    }
    if (other !is TraceTree) {
      return false
    }
    if (nodeName != other.nodeName) {
      return false
    }
    if (children != other.children) {
      return false
    }
    return true
  }

  /**
   * Uses the same two fields as equals, so equal trees hash equally; a leaf with name hash h gives
   * h*31+1, since an empty list hashes to 1.
   */
  override fun hashCode(): Int = nodeName.hashCode() * 31 + children.hashCode()

  override fun toString(): String = "TraceTree(name=$nodeName, children=$children)"
}
