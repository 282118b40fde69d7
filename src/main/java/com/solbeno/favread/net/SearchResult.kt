/*
 * One entry of SearchResultEvent.infos, pairing a novel id with its integer rank.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class SearchResult(
    val novel_id: String,
    val rank: Int
) : ProguardKeep
