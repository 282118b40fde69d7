/*
 * Declares storage for Track records: listing, inserting, deleting by id, counting and setting a
 * maximum size.
 */
package app.book.dao

import app.book.model.Track

interface TrackRepository {
    fun getTracks(): List<Track>
    fun deleteTracks(vararg trackIds: Long)
    fun insertTrack(track: Track)
    fun setMaxSize(size: Int)
    fun deleteTracksByIds(ids: List<Long>)
    fun count(): Int?
}
