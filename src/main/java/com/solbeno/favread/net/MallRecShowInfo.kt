/*
 * Pairs a novel id with a content id as one entry in MallRecShowEvent.infos.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class MallRecShowInfo(val novel_id: String, val content_id: String): ProguardKeep {
    /**
     * Replaces the data class default, so novel 1 and content 2 print as
     * (novel_id:1,content_id:2).
     */
    override fun toString(): String {
        return "(novel_id:$novel_id,content_id:$content_id)"
    }
}
