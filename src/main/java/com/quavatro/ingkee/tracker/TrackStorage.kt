/*
 * Contract for storing event JSON by Long id; getAllJson yields an id list with one string,
 * matching the list removeAll takes.
 */
package com.quavatro.ingkee.tracker

interface TrackStorage {
    fun saveOneJson(id: Long, json: String)
    fun getAllJson(callback: (list: List<Long>, json: String) -> Unit)
    fun removeAll(ids: List<Long>)
    fun remove(id: Long)
    fun removeLastN(n: Int)
    fun count(): Int
}
