/*
 * Defines the Room database with Book and ShelfItem tables at schema version 1 and exposes three
 * DAO accessors.
 */
package com.solbeno.favread.readbooklib.data

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.book.dao.BookRepository
import app.book.dao.TrackRepository
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.dao.ShelfDao
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.ShelfItem

@Database(
    entities = [
        Book::class,
        ShelfItem::class,
    ],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun getBookRecordDao(): BookRepository
    abstract fun getShelfDao(): ShelfDao

    abstract fun getExtraDao(): TrackRepository

    companion object {
         fun createDatabase(context: Context): AppDatabase {
             TraceLogger.note("djunzc2_1693364400454")
             TraceLogger.trace("wrpjud3_1693364400454")
             // Because fallbackToDestructiveMigration is set, a version change with no migration
             // makes Room drop and recreate the tables, which loses the stored reading records and
             // shelf items.
             return Room.databaseBuilder(context, AppDatabase::class.java, "Favread.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
