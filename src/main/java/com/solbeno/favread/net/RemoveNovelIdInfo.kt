/*
 * List entry of RemoveFromShelfEvent.infos, wrapping one novelid string.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class RemoveNovelIdInfo(
    val novelid: String
) : ProguardKeep
