package app.support;

import java.util.LinkedHashMap;

/** Placements by name, in the order they were added. */
public class PlacementMap<K, V> extends LinkedHashMap<K, V> {
}
