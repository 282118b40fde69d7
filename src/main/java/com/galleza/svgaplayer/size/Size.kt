package com.galleza.svgaplayer.size

/**
 * A size in pixels; 0 means not known yet.
 */
data class Size(val width: Int, val height: Int)
