package com.solbeno.favread.readbooklib.data;

import app.book.dao.BookDao;
import app.book.dao.BookRepository;
import app.book.dao.ShelfDaoImpl;
import app.book.dao.TrackDaoImpl;
import app.book.dao.TrackRepository;

import app.trace.TraceLogger;

import b.t.b1.g_2;
import b.t.d0;
import b.t.k0;
import b.t.t0;
import b.v.a.h_2;

import com.solbeno.favread.readbooklib.data.dao.ShelfDao;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database for the three tables `book`, `track` and `shelf`. It builds the open helper,
 * checks the on-disk schema against the expected one, and hands out one lazily created DAO per
 * type.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The DAO fields are volatile so the unlocked null check in each getter sees a fully built
   * instance published by another thread.
   */
  public volatile BookRepository bookDao;

  public volatile TrackRepository trackDao;

  public volatile ShelfDao shelfDao;

  @Override
  public h_2 f(d0 configuration) {
    final t0 _openCallback = new t0(configuration, new t0.a_2(1) {
      @Override
      public void a(b.v.a.g_2 _db) {
        // The primary key is (bookId, userId), so the same book is stored once per user. Every
        // column here must match the expected column map in g() exactly, including NOT NULL, or
        // validation fails on the next open.
        _db.h("CREATE TABLE IF NOT EXISTS `book` (`bookId` INTEGER NOT NULL, `coverUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `language` INTEGER NOT NULL, `channel` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `createType` INTEGER NOT NULL, `type` INTEGER NOT NULL, `tags` TEXT, `description` TEXT NOT NULL, `chapterNum` INTEGER NOT NULL, `wordNum` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `status` INTEGER NOT NULL, `updateTime` TEXT, `isCollect` INTEGER NOT NULL, `authorInfo` TEXT, `novelRefreshRate` TEXT, `userViews` INTEGER NOT NULL, `source` INTEGER NOT NULL, `authorUid` INTEGER NOT NULL, `penName` TEXT, `isFree` INTEGER NOT NULL, `freeTime` INTEGER NOT NULL, `isWaitFree` INTEGER NOT NULL, `isLimitFree` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL, `isBought` INTEGER NOT NULL, `createTimestamp` INTEGER NOT NULL, `updateTimestamp` INTEGER NOT NULL, `signedTimestamp` INTEGER NOT NULL, `isAdFree` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `lastCheckCount` INTEGER NOT NULL, `durChapterTitle` TEXT, `durChapterIndex` INTEGER NOT NULL, `durChapterId` INTEGER NOT NULL, `durChapterPos` INTEGER NOT NULL, `durChapterPages` INTEGER NOT NULL, `durChapterTime` INTEGER NOT NULL, `isReadFinish` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `userId`))");
        _db.h("CREATE TABLE IF NOT EXISTS `track` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // `shelf` uses the same (bookId, userId) key as `book`. readProgress is the only REAL
        // column in the schema.
        _db.h("CREATE TABLE IF NOT EXISTS `shelf` (`bookId` INTEGER NOT NULL, `title` TEXT, `coverUrl` TEXT, `readProgress` REAL NOT NULL, `hasUnRead` INTEGER NOT NULL, `isFree` INTEGER NOT NULL, `freeTime` INTEGER NOT NULL, `isWaitFree` INTEGER NOT NULL, `waitTime` INTEGER NOT NULL, `discount` INTEGER NOT NULL, `isAdFree` INTEGER NOT NULL, `nextId` INTEGER NOT NULL, `hasMore` INTEGER NOT NULL, `nextNextId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `recommend` INTEGER NOT NULL, PRIMARY KEY(`bookId`, `userId`))");
        _db.h("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id with INSERT OR REPLACE keeps exactly one hash row. The hash must equal the
        // first string passed to the t0 constructor below; changing one without the other breaks
        // the identity check.
        _db.h("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '85c282705c2dd66031cac3e7dd5050d9')");
      }

      @Override
      public void b(b.v.a.g_2 _db) {
        // This drops all three tables before the registered callbacks run, so callbacks see an
        // empty schema.
        _db.h("DROP TABLE IF EXISTS `book`");
        _db.h("DROP TABLE IF EXISTS `track`");
        _db.h("DROP TABLE IF EXISTS `shelf`");
        // h_4 may be null when nothing is registered. Otherwise each entry is called in list
        // order.
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            TraceLogger.trace("prrwia0_1693364399326");
            h_4.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(b.v.a.g_2 _db) {
        TraceLogger.trace("ppvova0_1693364399326");
        TraceLogger.note("rqwotc2_1693364399326");
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(b.v.a.g_2 _db) {
        TraceLogger.trace("lzbqwa0_1693364399327");
        // The connection is stored before v(_db) and the callbacks run, so anything they trigger
        // already sees it.
        AppDatabase_Impl.this.a = _db;
        v(_db);
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).c(_db);
          }
        }
        TraceLogger.trace("lzbqwa0_1693364399327");
      }

      @Override
      public void e(b.v.a.g_2 _db) {
        TraceLogger.trace("glyhma0_1693364399327");
        TraceLogger.trace("vcigwa0_1693364399327");
      }

      @Override
      public void f(b.v.a.g_2 _db) {
        b.t.b1.c_2.a(_db);
      }

      @Override
      public t0.b_2 g(b.v.a.g_2 _db) {
        // The capacity of 41 equals the number of `book` columns. Each entry gives name, type, NOT
        // NULL flag and primary-key position. bookId is 1 and userId is 2, matching the PRIMARY
        // KEY order in the CREATE statement.
        final HashMap<String, g_2.a_2> _columnsBook = new HashMap<String, g_2.a_2>(41);
        _columnsBook.put("bookId", new g_2.a_2("bookId", "INTEGER", true, 1, null, 1));
        _columnsBook.put("coverUrl", new g_2.a_2("coverUrl", "TEXT", true, 0, null, 1));
        _columnsBook.put("title", new g_2.a_2("title", "TEXT", true, 0, null, 1));
        _columnsBook.put("language", new g_2.a_2("language", "INTEGER", true, 0, null, 1));
        _columnsBook.put("channel", new g_2.a_2("channel", "INTEGER", true, 0, null, 1));
        _columnsBook.put("rating", new g_2.a_2("rating", "INTEGER", true, 0, null, 1));
        _columnsBook.put("createType", new g_2.a_2("createType", "INTEGER", true, 0, null, 1));
        _columnsBook.put("type", new g_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsBook.put("tags", new g_2.a_2("tags", "TEXT", false, 0, null, 1));
        _columnsBook.put("description", new g_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsBook.put("chapterNum", new g_2.a_2("chapterNum", "INTEGER", true, 0, null, 1));
        _columnsBook.put("wordNum", new g_2.a_2("wordNum", "INTEGER", true, 0, null, 1));
        _columnsBook.put("completed", new g_2.a_2("completed", "INTEGER", true, 0, null, 1));
        _columnsBook.put("status", new g_2.a_2("status", "INTEGER", true, 0, null, 1));
        _columnsBook.put("updateTime", new g_2.a_2("updateTime", "TEXT", false, 0, null, 1));
        _columnsBook.put("isCollect", new g_2.a_2("isCollect", "INTEGER", true, 0, null, 1));
        _columnsBook.put("authorInfo", new g_2.a_2("authorInfo", "TEXT", false, 0, null, 1));
        _columnsBook.put("novelRefreshRate", new g_2.a_2("novelRefreshRate", "TEXT", false, 0, null, 1));
        _columnsBook.put("userViews", new g_2.a_2("userViews", "INTEGER", true, 0, null, 1));
        _columnsBook.put("source", new g_2.a_2("source", "INTEGER", true, 0, null, 1));
        _columnsBook.put("authorUid", new g_2.a_2("authorUid", "INTEGER", true, 0, null, 1));
        _columnsBook.put("penName", new g_2.a_2("penName", "TEXT", false, 0, null, 1));
        _columnsBook.put("isFree", new g_2.a_2("isFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("freeTime", new g_2.a_2("freeTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isWaitFree", new g_2.a_2("isWaitFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isLimitFree", new g_2.a_2("isLimitFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("waitTime", new g_2.a_2("waitTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isBought", new g_2.a_2("isBought", "INTEGER", true, 0, null, 1));
        _columnsBook.put("createTimestamp", new g_2.a_2("createTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("updateTimestamp", new g_2.a_2("updateTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("signedTimestamp", new g_2.a_2("signedTimestamp", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isAdFree", new g_2.a_2("isAdFree", "INTEGER", true, 0, null, 1));
        _columnsBook.put("userId", new g_2.a_2("userId", "INTEGER", true, 2, null, 1));
        _columnsBook.put("lastCheckCount", new g_2.a_2("lastCheckCount", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterTitle", new g_2.a_2("durChapterTitle", "TEXT", false, 0, null, 1));
        _columnsBook.put("durChapterIndex", new g_2.a_2("durChapterIndex", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterId", new g_2.a_2("durChapterId", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterPos", new g_2.a_2("durChapterPos", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterPages", new g_2.a_2("durChapterPages", "INTEGER", true, 0, null, 1));
        _columnsBook.put("durChapterTime", new g_2.a_2("durChapterTime", "INTEGER", true, 0, null, 1));
        _columnsBook.put("isReadFinish", new g_2.a_2("isReadFinish", "INTEGER", true, 0, null, 1));
        // Empty sets mean no foreign keys or indices are expected. An index added on disk alone
        // would make the comparison fail.
        final HashSet<g_2.b_2> _foreignKeysBook = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesBook = new HashSet<g_2.d_2>(0);
        final g_2 _infoBook = new g_2("book", _columnsBook, _foreignKeysBook, _indicesBook);
        final g_2 _existingBook = g_2.a(_db, "book");
        // This returns on the first table that differs, so later tables are not checked. The
        // message carries both the expected and the found description.
        if (! _infoBook.equals(_existingBook)) {
          return new t0.b_2(false, "book(com.solbeno.favread.readbooklib.data.entities.Book).\n"
                  + " Expected:\n" + _infoBook + "\n"
                  + " Found:\n" + _existingBook);
        }
        // `track` has a single-column key on id, and content must be non-null.
        final HashMap<String, g_2.a_2> _columnsTrack = new HashMap<String, g_2.a_2>(2);
        _columnsTrack.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTrack.put("content", new g_2.a_2("content", "TEXT", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysTrack = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesTrack = new HashSet<g_2.d_2>(0);
        final g_2 _infoTrack = new g_2("track", _columnsTrack, _foreignKeysTrack, _indicesTrack);
        final g_2 _existingTrack = g_2.a(_db, "track");
        if (! _infoTrack.equals(_existingTrack)) {
          return new t0.b_2(false, "track(com.solbeno.favread.readbooklib.data.entities.Track).\n"
                  + " Expected:\n" + _infoTrack + "\n"
                  + " Found:\n" + _existingTrack);
        }
        final HashMap<String, g_2.a_2> _columnsShelf = new HashMap<String, g_2.a_2>(16);
        // bookId and userId are again key positions 1 and 2. title and coverUrl are nullable here,
        // unlike in `book`.
        _columnsShelf.put("bookId", new g_2.a_2("bookId", "INTEGER", true, 1, null, 1));
        _columnsShelf.put("title", new g_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsShelf.put("coverUrl", new g_2.a_2("coverUrl", "TEXT", false, 0, null, 1));
        _columnsShelf.put("readProgress", new g_2.a_2("readProgress", "REAL", true, 0, null, 1));
        _columnsShelf.put("hasUnRead", new g_2.a_2("hasUnRead", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isFree", new g_2.a_2("isFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("freeTime", new g_2.a_2("freeTime", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isWaitFree", new g_2.a_2("isWaitFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("waitTime", new g_2.a_2("waitTime", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("discount", new g_2.a_2("discount", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("isAdFree", new g_2.a_2("isAdFree", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("nextId", new g_2.a_2("nextId", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("hasMore", new g_2.a_2("hasMore", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("nextNextId", new g_2.a_2("nextNextId", "INTEGER", true, 0, null, 1));
        _columnsShelf.put("userId", new g_2.a_2("userId", "INTEGER", true, 2, null, 1));
        _columnsShelf.put("recommend", new g_2.a_2("recommend", "INTEGER", true, 0, null, 1));
        final HashSet<g_2.b_2> _foreignKeysShelf = new HashSet<g_2.b_2>(0);
        final HashSet<g_2.d_2> _indicesShelf = new HashSet<g_2.d_2>(0);
        final g_2 _infoShelf = new g_2("shelf", _columnsShelf, _foreignKeysShelf, _indicesShelf);
        final g_2 _existingShelf = g_2.a(_db, "shelf");
        if (! _infoShelf.equals(_existingShelf)) {
          return new t0.b_2(false, "shelf(com.solbeno.favread.readbooklib.data.entities.ShelfItem).\n"
                  + " Expected:\n" + _infoShelf + "\n"
                  + " Found:\n" + _existingShelf);
        }
        // This is reached only when all three tables match.
        return new t0.b_2(true, null);
      }
    }, "85c282705c2dd66031cac3e7dd5050d9", "68e0f0a2f04e68428eb748fd50b40f7b");
    // The helper config is built from configuration fields b and c plus the open callback above.
    // configuration.a then creates the helper from that config.
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final h_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public k0 e() {
    HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTablesMap = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly these three table names. There are no shadow or view mappings,
    // so a table added to the schema must also be listed here to be observed.
    k0 invalidationTracker = new k0(this, _shadowTablesMap, _viewTablesMap, "book","track","shelf");
    TraceLogger.mark("sedixb1_1693364399326");
    TraceLogger.mark("harfcb1_1693364399326");
    return invalidationTracker;
  }

  @Override
  public BookRepository getBookRecordDao() {
    TraceLogger.trace("nazbra0_1693364399326");
    if (bookDao != null) {
      BookRepository _bookDao = bookDao;
      TraceLogger.trace("nazbra0_1693364399326");
      return _bookDao;
    }
    BookRepository _bookDao;
    try {
      // The second null check inside the lock stops two threads that both saw null from creating
      // two BookDao instances.
      synchronized(this) {
        if(bookDao == null) {
          bookDao = new BookDao(this);
        }
        _bookDao = bookDao;
      }
    } finally {
      TraceLogger.trace("nazbra0_1693364399326");
    }
    return _bookDao;
  }

  @Override
  public ShelfDao getShelfDao() {
    // This follows the same lazy pattern, without tracing. Only one ShelfDaoImpl is ever stored.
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
    // This follows the same lazy pattern for the track DAO. It returns the TrackRepository built
    // from TrackDaoImpl.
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
  public Map<Class<?>, List<Class<?>>> o() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookRepository.class,BookDao.getRequiredConverters());
    _typeConvertersMap.put(TrackRepository.class,TrackDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ShelfDao.class,ShelfDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<b.t.a1.b_2> h(Map<Class<? extends b.t.a1.a_2>, b.t.a1.a_2> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so the list is always empty whatever map is passed in.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends b.t.a1.a_2>> n() {
    // The set of auto-migration spec classes is always empty.
    HashSet<Class<? extends b.t.a1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends b.t.a1.a_2>>();
    return _autoMigrationSpecsSet;
  }
}
