/*
 * Implements the Room database over three tables, book, track and shelf, for schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops, opens and validates that
 * schema, then hands it to the configured helper factory. onOpen stores the connection in
 * mDatabase and starts invalidation tracking for the three tables named in
 * createInvalidationTracker before any registered callback runs. The DAO getters share this
 * instance's lock and volatile fields, so each DAO is created at most once per database object and
 * reused after that. The table SQL, the expected column maps and the identity hash must all agree,
 * or the next open fails validation.
 */
package com.solbeno.favread.readbooklib.data;

import app.book.dao.BookDao;
import app.book.dao.BookRepository;
import app.book.dao.ShelfDaoImpl;
import app.book.dao.TrackDaoImpl;
import app.book.dao.TrackRepository;

import app.trace.TraceLogger;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solbeno.favread.readbooklib.data.dao.ShelfDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The three volatile DAO fields stay null until their getter first runs, and then hold a single
 * shared instance.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked fast-path read in getBookRecordDao sees a fully built instance, which
   * is only written inside synchronized(this).
   */
  public volatile BookRepository bookDao;

  /**
   * Set once, lazily, by getExtraDao under the instance lock.
   */
  public volatile TrackRepository trackDao;

  /**
   * Set once, lazily, by getShelfDao under the instance lock.
   */
  public volatile ShelfDao shelfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1, which RoomOpenHelper compares with the version stored
    // in the file. The two trailing strings are the identity hash and the legacy hash checked
    // against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is (bookId, userId), so the same book is stored once per user. Every
        // column here must match the expected column map in onValidateSchema() exactly, including NOT NULL, or
        // validation fails on the next open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `language` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `createType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tags` TEXT, `description` TEXT NOT NULL, `chapterNum` INTEGER NOT NULL, `wordNum` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `status` INTEGER NOT NULL, `updateTime` TEXT, `isCollect` INTEGER NOT NULL, `authorInfo` TEXT, `novelRefreshRate` TEXT, `userViews` INTEGER NOT NULL, `source` INTEGER NOT NULL, `authorUid` INTEGER NOT NULL, `penName` TEXT, `isFree` INTEGER NOT NULL, `freeTime` INTEGER NOT NULL, `isWaitFree` INTEGER NOT NULL, `isLimitFree` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL, `isBought` INTEGER NOT NULL, `createTimestamp` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `signedTimestamp` INTEGER NOT NULL, `isAdFree` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lastCheckCount` INTEGER NOT NULL, `durChapterTitle` TEXT, `durChapterIndex` INTEGER NOT NULL, `durChapterId` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterPages` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, `isReadFinish` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `userId`))");
        // track holds one row per id, and content is required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Like book, shelf is keyed on (bookId, userId), so a shelf entry is per user.
        // readProgress is its only REAL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shelf` (`bookId` INTEGER NOT NULL, `title` TEXT, `coverUrl` TEXT, `readProgress` REAL NOT NULL, `hasUnRead` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `freeTime` INTEGER NOT NULL, `isWaitFree` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `isAdFree` INTEGER NOT NULL, `nextId` INTEGER NOT NULL, `hasMore` INTEGER NOT NULL, `nextNextId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `userId`))");
        // Room reads this table on open to compare the stored identity hash with the one passed to
        // RoomOpenHelper.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one hash row. The hash must equal the
        // first string passed to the RoomOpenHelper constructor below; changing one without the other breaks
        // the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85c282705c2dd66031cac3e7dd5050d9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three entity tables are dropped. room_master_table stays and is rewritten when
        // createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `book`");
        _db.execSQL("DROP TABLE IF EXISTS `track`");
        _db.execSQL("DROP TABLE IF EXISTS `shelf`");
        // mCallbacks may be null when nothing is registered. Otherwise each entry is called in list
        // order.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // The trace runs once per registered callback, just before that callback is told of
            // the destructive migration.
            TraceLogger.trace("prrwia0_1693364399326");
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The tables already exist at this point because createAllTables made them. This method
        // only logs and forwards to the callbacks.
        TraceLogger.trace("ppvova0_1693364399326");
        TraceLogger.note("rqwotc2_1693364399326");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        TraceLogger.trace("lzbqwa0_1693364399327");
        // The connection is stored before internalInitInvalidationTracker and the callbacks run, so anything they trigger
        // already sees it.
        mDatabase = _db;
        // Sets up change tracking for the tables listed in createInvalidationTracker, so observers
        // are notified of writes made through this connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        // The same trace as on entry, so each open logs this string twice.
        TraceLogger.trace("lzbqwa0_1693364399327");
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Only traces. Nothing is prepared in the database before a migration runs.
        TraceLogger.trace("glyhma0_1693364399327");
        TraceLogger.trace("vcigwa0_1693364399327");
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers after a migration. None of the three tables here
        // is declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column holds a name, a type, a NOT NULL flag, a primary-key position, a default and
        // a created-from marker. Position 0 means the column is not in the key. bookId has
        // position 1 and userId has position 2, which matches PRIMARY KEY(`bookId`, `userId`). The
        // capacity of 41 equals the number of book columns.
        final HashMap<String, TableInfo.Column> _columnsBook = new HashMap<String, TableInfo.Column>(41);
        _columnsBook.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
        _columnsBook.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1));
        _columnsBook.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsBook.put("language", new TableInfo.Column("language", "INTEGER", true, 0, null, 1));
        _columnsBook.put("channel", new TableInfo.Column("channel", "INTEGER", true, 0, null, 1));
        _columnsBook.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, 1));
        _columnsBook.put("createType", new TableInfo.Column("createType", "INTEGER", true, 0, null, 1));
        _columnsBook.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsBook.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, 1));
        _columnsBook.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsBook.put("chapterNum", new TableInfo.Column("chapterNum", "INTEGER", true, 0, null, 1));
        _columnsBook.put("wordNum", new TableInfo.Column("wordNum", "INTEGER", true, 0, null, 1));
        _columnsBook.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        _columnsBook.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsBook.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, 1));
        _columnsBook.put("isCollect", new TableInfo.Column("isCollect", "INTEGER", true, 0, null, 1));
        _columnsBook.put("authorInfo", new TableInfo.Column("authorInfo", "TEXT", false, 0, null, 1));
        _columnsBook.put("novelRefreshRate", new TableInfo.Column("novelRefreshRate", "TEXT", false, 0, null, 1));
        _columnsBook.put("userViews", new TableInfo.Column("userViews", "INTEGER", true, 0, null, 1));
        _columnsBook.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, 1));
        _columnsBook.put("authorUid", new TableInfo.Column("authorUid", "INTEGER", true, 0, null, 1));
        _columnsBook.put("penName", new TableInfo.Column("penName", "TEXT", false, 0, null, 1));
        _columnsBook.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("freeTime", new TableInfo.Column("freeTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isWaitFree", new TableInfo.Column("isWaitFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isLimitFree", new TableInfo.Column("isLimitFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("waitTime", new TableInfo.Column("waitTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isBought", new TableInfo.Column("isBought", "INTEGER", true, 0, null, 1));
        _columnsBook.put("createTimestamp", new TableInfo.Column("createTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("updateTimestamp", new TableInfo.Column("updateTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("signedTimestamp", new TableInfo.Column("signedTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isAdFree", new TableInfo.Column("isAdFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsBook.put("lastCheckCount", new TableInfo.Column("lastCheckCount", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterTitle", new TableInfo.Column("durChapterTitle", "TEXT", false, 0, null, 1));
        _columnsBook.put("durChapterIndex", new TableInfo.Column("durChapterIndex", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterId", new TableInfo.Column("durChapterId", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterPos", new TableInfo.Column("durChapterPos", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterPages", new TableInfo.Column("durChapterPages", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterTime", new TableInfo.Column("durChapterTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isReadFinish", new TableInfo.Column("isReadFinish", "INTEGER", true, 0, null, 1));
        // Validation expects no foreign keys and no indices. Adding an index to the table without
        // adding it here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBook = new TableInfo("book", _columnsBook, _foreignKeysBook, _indicesBook);
        // Reads the schema that is actually in the file. equals then compares it column by column
        // with the expected TableInfo.
        final TableInfo _existingBook = TableInfo.read(_db, "book");
        if (! _infoBook.equals(_existingBook)) {
          // Returns on the first mismatch, so later tables are not checked. The message names the
          // entity class and prints both the expected and the found schema for diagnosis.
          return new RoomOpenHelper.ValidationResult(false, "book(com.solbeno.favread.readbooklib.data.entities.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // Expects two columns, with id as the sole key at position 1.
        final HashMap<String, TableInfo.Column> _columnsTrack = new HashMap<String, TableInfo.Column>(2);
        _columnsTrack.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTrack.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrack = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrack = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrack = new TableInfo("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final TableInfo _existingTrack = TableInfo.read(_db, "track");
        // A failure here means book already matched and track differs.
        if (! _infoTrack.equals(_existingTrack)) {
          return new RoomOpenHelper.ValidationResult(false, "track(com.solbeno.favread.readbooklib.data.entities.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        // The capacity of 16 equals the number of shelf columns. title and coverUrl are the only
        // nullable columns.
        final HashMap<String, TableInfo.Column> _columnsShelf = new HashMap<String, TableInfo.Column>(16);
        _columnsShelf.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1, null, 1));
        _columnsShelf.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsShelf.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, 1));
        _columnsShelf.put("readProgress", new TableInfo.Column("readProgress", "REAL", true, 0, null, 1));
        _columnsShelf.put("hasUnRead", new TableInfo.Column("hasUnRead", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isFree", new TableInfo.Column("isFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("freeTime", new TableInfo.Column("freeTime", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isWaitFree", new TableInfo.Column("isWaitFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("waitTime", new TableInfo.Column("waitTime", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("discount", new TableInfo.Column("discount", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isAdFree", new TableInfo.Column("isAdFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("nextId", new TableInfo.Column("nextId", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("hasMore", new TableInfo.Column("hasMore", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("nextNextId", new TableInfo.Column("nextNextId", "INTEGER", true, 0, null, 1));
        // Position 2 makes userId the second key column, after bookId.
        _columnsShelf.put("userId", new TableInfo.Column("userId", "INTEGER", true, 2, null, 1));
        _columnsShelf.put("recommend", new TableInfo.Column("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShelf = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShelf = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShelf = new TableInfo("shelf", _columnsShelf, _foreignKeysShelf, _indicesShelf);
        final TableInfo _existingShelf = TableInfo.read(_db, "shelf");
        if (! _infoShelf.equals(_existingShelf)) {
          return new RoomOpenHelper.ValidationResult(false, "shelf(com.solbeno.favread.readbooklib.data.entities.ShelfItem).\n"
                  + " Expected:\n" + _infoShelf + "\n"
                  + " Found:\n" + _existingShelf);
        }
        // All three tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "85c282705c2dd66031cac3e7dd5050d9", "68e0f0a2f04e68428eb748fd50b40f7b");
    // The helper config is built from the configuration's context and name plus the open callback
    // above. The configuration's factory then creates the helper from that config.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen in the configuration decides which SupportSQLiteOpenHelper implementation
    // is returned.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table has FTS shadow tables and no views are declared.
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // Observers are notified only for these three names. A new table must be added here to be
    // tracked.
    InvalidationTracker invalidationTracker = new InvalidationTracker(this, _shadowTablesMap, _viewTablesMap, "book","track","shelf");
    // Both marks run once each time a tracker is built.
    TraceLogger.mark("sedixb1_1693364399326");
    TraceLogger.mark("harfcb1_1693364399326");
    return invalidationTracker;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless the database was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `book`");
      _db.execSQL("DELETE FROM `track`");
      _db.execSQL("DELETE FROM `shelf`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in the finally block so a failure still ends the transaction. Without
      // setTransactionSuccessful, the deletes roll back.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file. The returned cursor
      // is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If a caller's outer transaction is still open, it
      // is skipped and the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BookRepository getBookRecordDao() {
    // Every call logs this trace exactly twice: here and at the fast-path return, or here and in
    // the finally block on the slow path.
    TraceLogger.trace("nazbra0_1693364399326");
    // The fast path reads the volatile field without locking once the DAO exists.
    if (bookDao != null) {
      // Copying the field into a local returns the same instance that the null check saw.
      BookRepository _bookDao = bookDao;
      TraceLogger.trace("nazbra0_1693364399326");
      return _bookDao;
    }
    BookRepository _bookDao;
    try {
      synchronized(this) {
        // The field is checked again under the lock because another thread may have created the
        // DAO between the first check and taking the lock. Without this, two instances could be
        // built.
        if(bookDao == null) {
          bookDao = new BookDao(this);
        }
        _bookDao = bookDao;
      }
    } finally {
      // The finally block logs even if the BookDao constructor throws.
      TraceLogger.trace("nazbra0_1693364399326");
    }
    return _bookDao;
  }

  @Override
  public ShelfDao getShelfDao() {
    // The same double-checked creation as getBookRecordDao, without tracing. It shares the lock on
    // this, so it can wait behind the other getters' first creation.
    if (shelfDao != null) {
      return shelfDao;
    }
    synchronized(this) {
      if(shelfDao == null) {
        shelfDao = new ShelfDaoImpl(this);
      }
      return shelfDao;
    }
  }

  @Override
  public TrackRepository getExtraDao() {
    // The same pattern for the track DAO. Under the same lock, a TrackDaoImpl is created only
    // while the field is still null.
    if (trackDao != null) {
      return trackDao;
    }
    synchronized(this) {
      if(trackDao == null) {
        trackDao = new TrackDaoImpl(this);
      }
      return trackDao;
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing. Room
    // checks these against the converters supplied to the builder.
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookRepository.class,BookDao.getRequiredConverters());
    _typeConvertersMap.put(TrackRepository.class,TrackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShelfDao.class,ShelfDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, which fits a schema that is still at version 1.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because no AutoMigrationSpec class is required.
    HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }
}
