/*
 * One recommended item in a library exposure, identified by novel, content and track ids.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

class LibraryRecommendInfo(
    val novelId: String,
    val content_id: String,
    val track_id: String
): ProguardKeep
