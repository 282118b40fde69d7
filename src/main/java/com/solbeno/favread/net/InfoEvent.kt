/*
 * Pairs a novel id with a content id, and carries no Track annotation.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class InfoEvent(
    val novel_id: String,
    val content_id: String
) : ProguardKeep
