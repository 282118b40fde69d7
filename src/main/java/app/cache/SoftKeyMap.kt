/*
 * Stores values under the hash code of their key, holding each key through a SoftReference and
 * each value strongly, inside a ConcurrentHashMap. Reads such as get, size, isEmpty, keys, values
 * and entries drop any slot whose key referent has been cleared, so they reflect only keys still
 * reachable. Lookups compare hash codes only, never equals, so two keys with the same hash code
 * share one slot and a later put replaces the earlier one. The keys, values and entries views are
 * fresh copies built on each access.
 */
package app.cache

import app.trace.TraceLogger
import java.lang.ref.SoftReference
import java.util.concurrent.ConcurrentHashMap

/**
 * Map keyed by the key's hash code. Keys are held through soft references;
 * entries whose key has been collected are dropped when they are encountered.
 */
internal class SoftKeyMap<K, V> : MutableMap<K, V> {

  /**
   * Maps a key's hash code to the holder of its soft key and value; being concurrent, it lets the
   * pruning loops remove slots while iterating without ConcurrentModificationException.
   */
  private val realMap: ConcurrentHashMap<Int, KeyRef> = ConcurrentHashMap()


  override fun clear() = realMap.clear()

  override fun containsKey(key: K): Boolean = realMap.containsKey(key.hashCode())

  override fun containsValue(value: V): Boolean {
    return liveValues().contains(value)
  }

  override val entries: MutableSet<MutableMap.MutableEntry<K, V>> get() = liveEntries().toMutableSet()

  override fun get(key: K): V? {
    var value: V? = null
    val cacheKey = key.hashCode()
    val cached = realMap[cacheKey]
    // A missing slot and a cleared key both land here; removing an absent hash is a no-op, so null
    // is returned either way.
    if (cached?.getKeyRef()?.get() == null) {
      realMap.remove(cacheKey)
    } else {
      value = cached.getValue()
    }
    TraceLogger.warn("wlmzfd3_1693364400319")
    return value
  }

  private fun liveEntries(): List<MutableMap.MutableEntry<K, V>> {
    return realMap.mapNotNull {
      val cacheKey = it.key
      val cachedValue = it.value
      // A cleared key yields null from the elvis branch, which removes the slot and is then
      // dropped by mapNotNull.
      cachedValue.getKeyRef().get()?.let { key ->
        val value = cachedValue.getValue()
        SnapshotEntry(key, value)
      } ?: run {
        realMap.remove(cacheKey)
        null
      }
    }
  }
  
  
  override fun isEmpty(): Boolean = liveKeys().isEmpty()

  override val keys: MutableSet<K>
    get() {
      TraceLogger.warn("zoncrd3_1693364400319")
      TraceLogger.info("ngtgtc2_1693364400319")
      TraceLogger.verbose("zmgkxa0_1693364400319")
      return liveKeys().toMutableSet()
    }

  /**
   * Builds the whole live-entry list just to count it, so each call walks the map and prunes stale
   * slots as a side effect.
   */
  override val size: Int get() = liveEntries().size

  override val values: MutableCollection<V> get() = liveValues().toMutableList()


  override fun put(key: K, value: V): V? {
    val cacheKey = key.hashCode()
    val previous = realMap.put(cacheKey, KeyRef(SoftReference(key), value))
    return previous?.getValue()
  }

  override fun putAll(from: Map<out K, V>) {
    val hashedEntries = from.map {
      val mapKey = it.key
      val mapValue = it.value
      mapKey.hashCode() to KeyRef(SoftReference(mapKey), mapValue)
    }.toMap()
    
    realMap.putAll(hashedEntries)
  }

  override fun remove(key: K): V? = realMap.remove(key.hashCode())?.getValue()

  /**
   * A copy of one entry: setValue changes only this object, while realMap keeps the value it
   * already held.
   */
  inner class SnapshotEntry(key: K, private var current: V) : MutableMap.MutableEntry<K, V> {
    override val key: K = key
      get() {
        TraceLogger.warn("rwghqd3_1693364400319")
        return field
      }

    override val value: V
      get() {
        val current = current
        TraceLogger.debug("blwgmb1_1693364400319")
        return current
      }

    fun updateValue(newValue: V) {
      TraceLogger.info("ririuc2_1693364400319")
      current = newValue
    }

    override fun setValue(newValue: V): V {
      val old = value
      updateValue(newValue)
      return old
    }
  }

  /**
   * The key is soft but the value is strong, so a value stays in memory until its slot is pruned,
   * removed or replaced.
   */
  inner class KeyRef(private val key: SoftReference<K>, private val value: V) {
    fun getKeyRef(): SoftReference<K> {
      TraceLogger.info("fcigjc2_1693364400318")
      TraceLogger.info("iroqoc2_1693364400318")
      return key
    }

    fun getValue(): V {
      TraceLogger.warn("esjxyd3_1693364400318")
      TraceLogger.info("jnallc2_1693364400318")
      return value
    }
  }


  private fun liveValues(): List<V> {
    return realMap.mapNotNull {
      val cacheKey = it.key
      val cachedValue = it.value
      val keyRef = cachedValue.getKeyRef()
      if (keyRef.get() == null) {
        realMap.remove(cacheKey)
        null
      } else {
        cachedValue.getValue()
      }
    }
  }

  private fun liveKeys(): List<K> {
    return realMap.mapNotNull {
      val cacheKey = it.key
      val liveKey = it.value.getKeyRef().get()
      if (liveKey == null) {
        realMap.remove(cacheKey)
      }
      liveKey
    }
  }
  
}
