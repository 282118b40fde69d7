/*
 * Plain pair of novel and content ids; it carries no Track annotation.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class BookDetailRecommendInfo(
    val novel_id:String,
    val content_id: String
): ProguardKeep
