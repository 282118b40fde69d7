/*
 * Wraps a single chapter id; ChapterListOpenEvent carries a list of these.
 */
package com.solbeno.favread.net

import com.solbeno.favread.util.ProguardKeep

data class ChapterInfo(val chapterid: String) : ProguardKeep
