/*
 * Wraps a JSON "novels" array as a list of Book entities.
 */
package com.solbeno.favread.net.service

import com.google.gson.annotations.SerializedName
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.util.ProguardKeep

data class NovelsModel(@SerializedName("novels") val novels: List<Book>) : ProguardKeep
