/*
 * Stores Book rows in the SQLite table book through Room and reads them back, matching rows in
 * updates and deletes by the pair bookId and userId. The constructor builds five reusable write
 * statements, each with its SQL and a bind step that copies Book fields into numbered
 * placeholders. The public write methods wrap those statements in transactions. Reads run a query,
 * find column positions and rebuild each Book field by field, turning two JSON text columns back
 * into objects through the converter fields the binders also use. syncBooks suspends, and
 * observeBooks returns a Flow that reruns its query when the table changes.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbeno.favread.readbooklib.data.entities.Book;

import app.trace.TraceLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements BookRepository over one RoomDatabase, and every statement and query object its
 * methods use is bound to that database. The Book column order appears in the insert SQL, the
 * update SQL, both binders and the readers, so adding or moving a column means changing all of
 * them in step.
 */
public final class BookDao implements BookRepository {
    /**
     * Database passed to the constructor. It runs the transactions opened by every write method
     * and is the target of every query; getDatabase exposes it to the anonymous Callables in
     * syncBooks and observeBooks.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapter for whole Book rows. Room compiles its SQL once and reuses the statement, so
     * each book in a batch is bound and executed in turn on the same prepared statement.
     */
    public final EntityInsertionAdapter<Book> __insertionAdapterOfBook;

    /**
     * Delete adapter that reads only bookId and userId from the Book it is given; every other
     * field of that object is ignored.
     */
    public final EntityDeletionOrUpdateAdapter<Book> __deletionAdapterOfBook;

    /**
     * Update adapter that rewrites all 41 columns of the row whose bookId and userId match the
     * passed Book.
     */
    public final EntityDeletionOrUpdateAdapter<Book> __updateAdapterOfBook;

    /**
     * Shared statement behind removeBook. acquire hands out the cached compiled statement and
     * release returns it, so each use has to pair the two calls.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    /**
     * Shared statement that empties the whole table for every user, reached from syncBooks through
     * getDeleteAllStatement.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Turns an AuthorInfo object into text for the authorInfo column on write and back on read;
     * this one instance serves every binder and reader of this object.
     */
    public final Book.AuthorInfo.AuthorInfoJsonConverter authorInfoConverter = new Book.AuthorInfo.AuthorInfoJsonConverter();

    /**
     * Turns a NovelRefreshRate object into text for the novelRefreshRate column and back, shared
     * in the same way as the author converter.
     */
    public final Book.NovelRefreshRate.NovelRefreshRateJsonConverter novelRefreshRateConverter = new Book.NovelRefreshRate.NovelRefreshRateJsonConverter();

    /**
     * Stores the database and builds the adapters. No SQL is compiled here, because each adapter
     * asks its createQuery for the text the first time it needs a statement. The two converter
     * fields are initialized before this body runs, so the binders can reach them.
     */
    public BookDao(RoomDatabase __db) {
        this.__db = __db;
        // Each anonymous adapter overrides createQuery to supply its SQL and bind to fill the
        // placeholders. The three entity adapters differ only in their SQL and in which fields
        // they bind.
        this.__insertionAdapterOfBook = new EntityInsertionAdapter<Book>(__db) {
            // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique key,
            // such as the primary key, deletes the old row and writes the new one, so saving a
            // stored book again replaces it instead of failing. The 41 column names and the 41
            // placeholders must line up one to one with the indexes used in bindBook.
            @Override
            public String createQuery() {
                TraceLogger.trace("refmua0_1693364399384");
                TraceLogger.record("zaaxab1_1693364399384");
                return "INSERT OR REPLACE INTO `book` (`bookId`,`coverUrl`,`title`,`language`,`channel`,`rating`,`createType`,`type`,`tags`,`description`,`chapterNum`,`wordNum`,`completed`,`status`,`updateTime`,`isCollect`,`authorInfo`,`novelRefreshRate`,`userViews`,`source`,`authorUid`,`penName`,`isFree`,`freeTime`,`isWaitFree`,`isLimitFree`,`waitTime`,`isBought`,`createTimestamp`,`updateTimestamp`,`signedTimestamp`,`isAdFree`,`userId`,`lastCheckCount`,`durChapterTitle`,`durChapterIndex`,`durChapterId`,`durChapterPos`,`durChapterPages`,`durChapterTime`,`isReadFinish`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // The adapter calls this once per entity before running the statement, and all of the
            // binding is delegated to bindBook.
            @Override
            public void bind(SupportSQLiteStatement stmt, Book entity) {
                TraceLogger.mark("dzviod3_1693364399384");
                bindBook(stmt, entity);
                TraceLogger.mark("dzviod3_1693364399384");
            }

            // Copies one Book into the 41 placeholders, numbered from 1 in the order of the column
            // list. Text fields that may be null are bound as SQL NULL through an explicit check
            // instead of bindString. Numeric fields go through bindLong. Example: a Book with
            // bookId 7, title null and userId 3 binds 7 at index 1, NULL at index 3 and 3 at index
            // 33.
            public void bindBook(SupportSQLiteStatement statement, Book value) {
                TraceLogger.note("mkyvoc2_1693364399384");
                statement.bindLong(1, value.getBookId());
                if (value.getCoverUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCoverUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                statement.bindLong(4, value.getLanguage());
                statement.bindLong(5, value.getChannel());
                statement.bindLong(6, value.getRating());
                statement.bindLong(7, value.getCreateType());
                statement.bindLong(8, value.getType());
                if (value.getTags() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTags());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDescription());
                }
                statement.bindLong(11, value.getChapterNum());
                statement.bindLong(12, value.getWordNum());
                statement.bindLong(13, value.getCompleted());
                statement.bindLong(14, value.getStatus());
                if (value.getUpdateTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUpdateTime());
                }
                // isCollect, like the other is-flags below, is bound with bindLong, so it is
                // stored as an integer and read back with getInt.
                statement.bindLong(16, value.isCollect());
                // When the converter returns null for the author info, column 17 gets SQL NULL
                // instead of text. On read, that NULL comes back as null and is handed to
                // fromJson.
                final String _tmp = BookDao.getAuthorInfoConverter(BookDao.this).toJson(value.getAuthorInfo());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
                // Same pattern for novelRefreshRate at index 18, using the second converter
                // reached through getNovelRefreshRateConverter.
                final String _tmp_1 = BookDao.getNovelRefreshRateConverter(BookDao.this).toJson(value.getNovelRefreshRate());
                if (_tmp_1 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_1);
                }
                statement.bindLong(19, value.getUserViews());
                statement.bindLong(20, value.getSource());
                statement.bindLong(21, value.getAuthorUid());
                if (value.getPenName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getPenName());
                }
                statement.bindLong(23, value.isFree());
                statement.bindLong(24, value.getFreeTime());
                statement.bindLong(25, value.isWaitFree());
                statement.bindLong(26, value.isLimitFree());
                statement.bindLong(27, value.getWaitTime());
                statement.bindLong(28, value.isBought());
                statement.bindLong(29, value.getCreateTimestamp());
                statement.bindLong(30, value.getUpdateTimestamp());
                statement.bindLong(31, value.getSignedTimestamp());
                statement.bindLong(32, value.isAdFree());
                // userId sits at index 33, between isAdFree and lastCheckCount, which matches its
                // place in the column list and not its role in the WHERE clauses of update and
                // delete.
                statement.bindLong(33, value.getUserId());
                statement.bindLong(34, value.getLastCheckCount());
                if (value.getDurChapterTitle() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getDurChapterTitle());
                }
                statement.bindLong(36, value.getDurChapterIndex());
                statement.bindLong(37, value.getDurChapterId());
                statement.bindLong(38, value.getDurChapterPos());
                statement.bindLong(39, value.getDurChapterPages());
                statement.bindLong(40, value.getDurChapterTime());
                // Index 41 is the last placeholder. Adding a column means extending both the SQL
                // list and these bindings, or values land in the wrong columns.
                statement.bindLong(41, value.isReadFinish());
            }
        };
        // Delete adapter. The row is matched only on bookId and userId, so a Book carrying just
        // those two values is enough to find it.
        this.__deletionAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                TraceLogger.mark("zrjegd3_1693364399356");
                TraceLogger.trace("hrjaha0_1693364399356");
                // If no row matches, this DELETE removes nothing and raises no error.
                return "DELETE FROM `book` WHERE `bookId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book entity) {
                bindBook(stmt, entity);
                TraceLogger.note("mwkkpc2_1693364399356");
            }

            // Binds bookId to index 1 and userId to index 2, in the order of the WHERE clause.
            public void bindBook(SupportSQLiteStatement statement, Book value) {
                TraceLogger.note("yvsopc2_1693364399356");
                TraceLogger.note("uvxmjc2_1693364399356");
                statement.bindLong(1, value.getBookId());
                statement.bindLong(2, value.getUserId());
            }
        };
        // Update adapter that rewrites every column of the matched row from the Book's fields.
        this.__updateAdapterOfBook = new EntityDeletionOrUpdateAdapter<Book>(__db) {
            @Override
            public String createQuery() {
                TraceLogger.record("unjwpb1_1693364399385");
                TraceLogger.record("unjwpb1_1693364399385");
                // UPDATE OR ABORT stops this statement on a constraint violation, undoes its
                // change and raises an error, which in updateBooks also leaves the surrounding
                // transaction unmarked. A Book whose bookId and userId match no row changes
                // nothing.
                return "UPDATE OR ABORT `book` SET `bookId` = ?,`coverUrl` = ?,`title` = ?,`language` = ?,`channel` = ?,`rating` = ?,`createType` = ?,`type` = ?,`tags` = ?,`description` = ?,`chapterNum` = ?,`wordNum` = ?,`completed` = ?,`status` = ?,`updateTime` = ?,`isCollect` = ?,`authorInfo` = ?,`novelRefreshRate` = ?,`userViews` = ?,`source` = ?,`authorUid` = ?,`penName` = ?,`isFree` = ?,`freeTime` = ?,`isWaitFree` = ?,`isLimitFree` = ?,`waitTime` = ?,`isBought` = ?,`createTimestamp` = ?,`updateTimestamp` = ?,`signedTimestamp` = ?,`isAdFree` = ?,`userId` = ?,`lastCheckCount` = ?,`durChapterTitle` = ?,`durChapterIndex` = ?,`durChapterId` = ?,`durChapterPos` = ?,`durChapterPages` = ?,`durChapterTime` = ?,`isReadFinish` = ? WHERE `bookId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Book entity) {
                bindBook(stmt, entity);
                TraceLogger.mark("yzyvid3_1693364399385");
                TraceLogger.mark("zyvzqd3_1693364399385");
            }

            // Binds the 41 SET values with the same indexes as the insert binder, then the two
            // WHERE values at 42 and 43.
            public void bindBook(SupportSQLiteStatement statement, Book value) {
                TraceLogger.note("lgwjdc2_1693364399385");
                TraceLogger.record("tfoqbb1_1693364399385");
                statement.bindLong(1, value.getBookId());
                if (value.getCoverUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getCoverUrl());
                }
                if (value.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getTitle());
                }
                statement.bindLong(4, value.getLanguage());
                statement.bindLong(5, value.getChannel());
                statement.bindLong(6, value.getRating());
                statement.bindLong(7, value.getCreateType());
                statement.bindLong(8, value.getType());
                if (value.getTags() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getTags());
                }
                if (value.getDescription() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getDescription());
                }
                statement.bindLong(11, value.getChapterNum());
                statement.bindLong(12, value.getWordNum());
                statement.bindLong(13, value.getCompleted());
                statement.bindLong(14, value.getStatus());
                if (value.getUpdateTime() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getUpdateTime());
                }
                statement.bindLong(16, value.isCollect());
                final String _tmp = BookDao.getAuthorInfoConverter(BookDao.this).toJson(value.getAuthorInfo());
                if (_tmp == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp);
                }
                final String _tmp_1 = BookDao.getNovelRefreshRateConverter(BookDao.this).toJson(value.getNovelRefreshRate());
                if (_tmp_1 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_1);
                }
                statement.bindLong(19, value.getUserViews());
                statement.bindLong(20, value.getSource());
                statement.bindLong(21, value.getAuthorUid());
                if (value.getPenName() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getPenName());
                }
                statement.bindLong(23, value.isFree());
                statement.bindLong(24, value.getFreeTime());
                statement.bindLong(25, value.isWaitFree());
                statement.bindLong(26, value.isLimitFree());
                statement.bindLong(27, value.getWaitTime());
                statement.bindLong(28, value.isBought());
                statement.bindLong(29, value.getCreateTimestamp());
                statement.bindLong(30, value.getUpdateTimestamp());
                statement.bindLong(31, value.getSignedTimestamp());
                statement.bindLong(32, value.isAdFree());
                statement.bindLong(33, value.getUserId());
                statement.bindLong(34, value.getLastCheckCount());
                if (value.getDurChapterTitle() == null) {
                    statement.bindNull(35);
                } else {
                    statement.bindString(35, value.getDurChapterTitle());
                }
                statement.bindLong(36, value.getDurChapterIndex());
                statement.bindLong(37, value.getDurChapterId());
                statement.bindLong(38, value.getDurChapterPos());
                statement.bindLong(39, value.getDurChapterPages());
                statement.bindLong(40, value.getDurChapterTime());
                statement.bindLong(41, value.isReadFinish());
                // Indexes 42 and 43 repeat bookId and userId from the same Book, so the SET clause
                // writes the key columns back to the values they were matched on. Example: a Book
                // with bookId 7 and userId 3 updates the row WHERE bookId = 7 AND userId = 3 and
                // sets bookId to 7 and userId to 3 again. An update through this adapter cannot
                // move a row to another key.
                statement.bindLong(42, value.getBookId());
                statement.bindLong(43, value.getUserId());
            }
        };
        // The ?1 placeholder appears twice but is a single parameter, so one bind at index 1 fills
        // both the outer userId test and the one in the subquery.
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                TraceLogger.record("mnhqub1_1693364399347");
                TraceLogger.mark("hampqd3_1693364399347");
                // The subquery picks a single bookId: the user's one with the smallest durChapterTime.
                // Only rows with that bookId and the given userId are removed, so one call deletes
                // rows of at most one bookId. With equal durChapterTime values and no tie-breaker,
                // SQLite does not define which bookId is picked.
                final String _query = "DELETE FROM book WHERE userId = ?1 AND bookId IN (SELECT bookId FROM book WHERE userId = ?1 ORDER BY durChapterTime ASC LIMIT 1 )";
                return _query;
            }
        };
        // Statement for syncBooks. It has no WHERE clause, so it removes every row of every user.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                TraceLogger.note("pagqcc2_1693364399384");
                TraceLogger.mark("ultivd3_1693364399384");
                final String _query = "DELETE FROM book";
                return _query;
            }
        };
    }

    /**
     * Writes all given books in one transaction. If any insert throws, setTransactionSuccessful is
     * skipped and endTransaction in finally rolls back the whole batch, so the table gets either
     * all of the books or none. An empty array still opens and commits a transaction that changes
     * nothing. Two books with the same key leave the later one, because of INSERT OR REPLACE.
     */
    @Override
    public void saveBooks(final Book... books) {
        // Room throws here if the call comes from a coroutine context inherited from a suspending
        // transaction but runs off that transaction's thread, so the write never starts.
        __db.assertNotSuspendingTransaction();
        // If a transaction is already open on this connection, this one nests inside it, and the
        // commit is decided when the outermost transaction ends.
        __db.beginTransaction();
        try {
            // Binds and runs the insert once per book, in array order.
            __insertionAdapterOfBook.insert(books);
            // Reached only after every insert has returned; endTransaction commits only when this
            // mark is set.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on both success and failure, so the connection never stays inside an open
            // transaction after this method.
            __db.endTransaction();
        }
    }

    /**
     * Applies the update adapter to each book inside one transaction. handleMultiple returns how
     * many rows changed, and this method does not use that count, so a book with no matching row
     * is passed over without notice. A constraint failure in any update rolls back every update in
     * the call, as in saveBooks.
     */
    @Override
    public void updateBooks(final Book... books) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfBook.handleMultiple(books);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Takes only a user id and deletes the rows of one bookId: the one the shared statement's
     * subquery picks for that user, with the smallest durChapterTime. Example: if user 5 has
     * bookId 10 at durChapterTime 100 and bookId 11 at 200, the call removes bookId 10 for user 5
     * and keeps bookId 11. A user with no rows loses nothing.
     */
    @Override
    public void removeBook(final long userId) {
        TraceLogger.record("dfhpvb1_1693364399385");
        TraceLogger.record("cylsmb1_1693364399385");
        __db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction begins and released in
        // finally only after endTransaction. It stays reserved for the whole delete.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
        // Index 1 fills both uses of ?1 in the SQL.
        _stmt.bindLong(1, userId);
        __db.beginTransaction();
        try {
            // The number of deleted rows returned here is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteOldest.release(_stmt);
        }
    }

    /**
     * Suspending delete of every row in the table. CoroutinesRoom.execute with true runs the
     * Callable on Room's transaction dispatcher, or on the dispatcher of an enclosing transaction
     * when the caller is already in one. The Callable opens and commits its own transaction. The
     * returned Object follows the Kotlin suspend convention: either the Unit result or a marker
     * that the call suspended and will resume through $completion.
     */
    @Override
    public Object syncBooks(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final Unit _result = deleteAll();
                TraceLogger.note("aawycc2_1693364399354");
                TraceLogger.trace("rwwcra0_1693364399354");
                return _result;
            }

            // Runs on the dispatcher chosen by execute. The shared delete-all statement is
            // acquired before the transaction and released after endTransaction, the same pairing
            // as in removeBook. A failed delete leaves the transaction unmarked, so endTransaction
            // rolls it back and the exception reaches the suspended caller.
            public Unit deleteAll() throws Exception {
                TraceLogger.trace("vvenra0_1693364399355");
                SupportSQLiteStatement stmt = BookDao.getDeleteAllStatement(BookDao.this).acquire();
                BookDao.getDatabase(BookDao.this).beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    BookDao.getDatabase(BookDao.this).setTransactionSuccessful();
                    // The Callable must return a value of type Unit, and Unit.INSTANCE is returned
                    // once the delete has gone through.
                    final Unit _result = Unit.INSTANCE;
                    return _result;
                } finally {
                    BookDao.getDatabase(BookDao.this).endTransaction();
                    // Released after endTransaction, so the statement is reserved until the
                    // transaction has closed.
                    BookDao.getDeleteAllStatement(BookDao.this).release(stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns a Flow of one user's books, with the largest durChapterTime first. The query object
     * is acquired and bound once here and reused for every run, so the userId stays fixed for the
     * life of the Flow. createFlow reruns the Callable after writes that invalidate the book table
     * and emits the new list. With false, reads go to the query dispatcher without a transaction.
     */
    @Override
    public kotlinx.coroutines.flow.Flow<List<Book>> observeBooks(final long userId) {
        // Rows with equal durChapterTime have no tie-breaker, so their order within each emitted
        // list is left to SQLite.
        final String _sql = "SELECT * FROM book WHERE userId = ? order by durChapterTime desc";
        // The 1 is the number of placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // The table list tells Room which invalidations rerun the query; a write to any other
        // table does not trigger an emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"book"}, new Callable<List<Book>>() {
            @Override
            public List<Book> call() throws Exception {
                final List<Book> _result = queryBooks();
                TraceLogger.note("nkrhmc2_1693364399383");
                return _result;
            }

            // Builds the whole list for one emission. Column positions are looked up by name
            // because SELECT * gives no fixed order, and a column missing from the result makes
            // getColumnIndexOrThrow throw before any row is read. A user with no rows yields an
            // empty list, not null.
            public List<Book> queryBooks() throws Exception {
                TraceLogger.trace("wunyba0_1693364399382");
                // false asks DBUtil not to copy the cursor, and null passes no cancellation
                // signal. The cursor is closed in finally whether the loop completes or throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(BookDao.getDatabase(BookDao.this), _statement, false, null);
                try {
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
                    final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
                    final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
                    final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
                    final int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(_cursor, "createType");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
                    final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNum");
                    final int _cursorIndexOfWordNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNum");
                    final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
                    final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
                    final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
                    final int _cursorIndexOfNovelRefreshRate = CursorUtil.getColumnIndexOrThrow(_cursor, "novelRefreshRate");
                    final int _cursorIndexOfUserViews = CursorUtil.getColumnIndexOrThrow(_cursor, "userViews");
                    final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                    final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
                    final int _cursorIndexOfPenName = CursorUtil.getColumnIndexOrThrow(_cursor, "penName");
                    final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
                    final int _cursorIndexOfFreeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime");
                    final int _cursorIndexOfIsWaitFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitFree");
                    final int _cursorIndexOfIsLimitFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitFree");
                    final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
                    final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
                    final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
                    final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
                    final int _cursorIndexOfSignedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedTimestamp");
                    final int _cursorIndexOfIsAdFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdFree");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
                    final int _cursorIndexOfLastCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckCount");
                    final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
                    final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
                    final int _cursorIndexOfDurChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterId");
                    final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
                    final int _cursorIndexOfDurChapterPages = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPages");
                    final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
                    final int _cursorIndexOfIsReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadFinish");
                    // Capacity comes from the cursor's row count, so the list does not need to
                    // grow while rows are added.
                    final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
                    // Each pass reads one row into a new Book. Nullable text columns go through
                    // isNull so that a NULL becomes a Java null. Numeric columns are read with
                    // getInt or getLong to match the types passed to the Book constructor.
                    while (_cursor.moveToNext()) {
                        final Book _item;
                        final long _tmpBookId;
                        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                        final String _tmpCoverUrl;
                        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                            _tmpCoverUrl = null;
                        } else {
                            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final int _tmpLanguage;
                        _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                        final int _tmpChannel;
                        _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                        final int _tmpRating;
                        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                        final int _tmpCreateType;
                        _tmpCreateType = _cursor.getInt(_cursorIndexOfCreateType);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        final String _tmpTags;
                        if (_cursor.isNull(_cursorIndexOfTags)) {
                            _tmpTags = null;
                        } else {
                            _tmpTags = _cursor.getString(_cursorIndexOfTags);
                        }
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final int _tmpChapterNum;
                        _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                        final int _tmpWordNum;
                        _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        final String _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                        }
                        final int _tmpIsCollect;
                        _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
                        }
                        final Book.AuthorInfo _tmpAuthorInfo;
                        // fromJson receives null when the column holds NULL; what it returns in
                        // that case depends on the converter.
                        _tmpAuthorInfo = BookDao.getAuthorInfoConverter(BookDao.this).fromJson(_tmp);
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfNovelRefreshRate)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfNovelRefreshRate);
                        }
                        final Book.NovelRefreshRate _tmpNovelRefreshRate;
                        _tmpNovelRefreshRate = BookDao.getNovelRefreshRateConverter(BookDao.this).fromJson(_tmp_1);
                        final int _tmpUserViews;
                        _tmpUserViews = _cursor.getInt(_cursorIndexOfUserViews);
                        final int _tmpSource;
                        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                        final long _tmpAuthorUid;
                        _tmpAuthorUid = _cursor.getLong(_cursorIndexOfAuthorUid);
                        final String _tmpPenName;
                        if (_cursor.isNull(_cursorIndexOfPenName)) {
                            _tmpPenName = null;
                        } else {
                            _tmpPenName = _cursor.getString(_cursorIndexOfPenName);
                        }
                        final int _tmpIsFree;
                        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                        final long _tmpFreeTime;
                        _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
                        final int _tmpIsWaitFree;
                        _tmpIsWaitFree = _cursor.getInt(_cursorIndexOfIsWaitFree);
                        final int _tmpIsLimitFree;
                        _tmpIsLimitFree = _cursor.getInt(_cursorIndexOfIsLimitFree);
                        final long _tmpWaitTime;
                        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
                        final int _tmpIsBought;
                        _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought);
                        final long _tmpCreateTimestamp;
                        _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
                        final long _tmpUpdateTimestamp;
                        _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
                        final long _tmpSignedTimestamp;
                        _tmpSignedTimestamp = _cursor.getLong(_cursorIndexOfSignedTimestamp);
                        final int _tmpIsAdFree;
                        _tmpIsAdFree = _cursor.getInt(_cursorIndexOfIsAdFree);
                        final long _tmpUserId;
                        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                        final int _tmpLastCheckCount;
                        _tmpLastCheckCount = _cursor.getInt(_cursorIndexOfLastCheckCount);
                        final String _tmpDurChapterTitle;
                        if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
                            _tmpDurChapterTitle = null;
                        } else {
                            _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
                        }
                        final int _tmpDurChapterIndex;
                        _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
                        final long _tmpDurChapterId;
                        _tmpDurChapterId = _cursor.getLong(_cursorIndexOfDurChapterId);
                        final int _tmpDurChapterPos;
                        _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
                        final int _tmpDurChapterPages;
                        _tmpDurChapterPages = _cursor.getInt(_cursorIndexOfDurChapterPages);
                        final long _tmpDurChapterTime;
                        _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
                        final int _tmpIsReadFinish;
                        _tmpIsReadFinish = _cursor.getInt(_cursorIndexOfIsReadFinish);
                        // Arguments follow the constructor's parameter order, which matches the
                        // column list. Swapping two arguments of the same type would still compile
                        // but would put values in the wrong fields.
                        _item = new Book(_tmpBookId,_tmpCoverUrl,_tmpTitle,_tmpLanguage,_tmpChannel,_tmpRating,_tmpCreateType,_tmpType,_tmpTags,_tmpDescription,_tmpChapterNum,_tmpWordNum,_tmpCompleted,_tmpStatus,_tmpUpdateTime,_tmpIsCollect,_tmpAuthorInfo,_tmpNovelRefreshRate,_tmpUserViews,_tmpSource,_tmpAuthorUid,_tmpPenName,_tmpIsFree,_tmpFreeTime,_tmpIsWaitFree,_tmpIsLimitFree,_tmpWaitTime,_tmpIsBought,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSignedTimestamp,_tmpIsAdFree,_tmpUserId,_tmpLastCheckCount,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterId,_tmpDurChapterPos,_tmpDurChapterPages,_tmpDurChapterTime,_tmpIsReadFinish);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed on each run. The query object stays bound for the
                    // next emission.
                    _cursor.close();
                }
            }

            // The bound query object lives as long as this Callable and is returned to Room's pool
            // only when the garbage collector finalizes it, not when collection of the Flow stops.
            @Override
            public void finalize() {
                TraceLogger.note("xkzipc2_1693364399383");
                TraceLogger.record("huqxxb1_1693364399383");
                _statement.release();
            }
        });
    }

    /**
     * Returns the row with the largest durChapterTime in the whole table, across all users, or
     * null. On an empty table, max(durChapterTime) is NULL and an equality test against NULL
     * matches nothing, so no row comes back and the result is null. Example: with rows at 100, 300
     * and 300, two rows match and moveToFirst takes whichever SQLite returns first.
     */
    @Override
    public Book getCurrentBook() {
        // Adding a column to Book means adding it to this select list at the matching position
        // too, or the fixed indexes below point at the wrong columns.
        final String _sql = "SELECT `book`.`bookId` AS `bookId`, `book`.`coverUrl` AS `coverUrl`, `book`.`title` AS `title`, `book`.`language` AS `language`, `book`.`channel` AS `channel`, `book`.`rating` AS `rating`, `book`.`createType` AS `createType`, `book`.`type` AS `type`, `book`.`tags` AS `tags`, `book`.`description` AS `description`, `book`.`chapterNum` AS `chapterNum`, `book`.`wordNum` AS `wordNum`, `book`.`completed` AS `completed`, `book`.`status` AS `status`, `book`.`updateTime` AS `updateTime`, `book`.`isCollect` AS `isCollect`, `book`.`authorInfo` AS `authorInfo`, `book`.`novelRefreshRate` AS `novelRefreshRate`, `book`.`userViews` AS `userViews`, `book`.`source` AS `source`, `book`.`authorUid` AS `authorUid`, `book`.`penName` AS `penName`, `book`.`isFree` AS `isFree`, `book`.`freeTime` AS `freeTime`, `book`.`isWaitFree` AS `isWaitFree`, `book`.`isLimitFree` AS `isLimitFree`, `book`.`waitTime` AS `waitTime`, `book`.`isBought` AS `isBought`, `book`.`createTimestamp` AS `createTimestamp`, `book`.`updateTimestamp` AS `updateTimestamp`, `book`.`signedTimestamp` AS `signedTimestamp`, `book`.`isAdFree` AS `isAdFree`, `book`.`userId` AS `userId`, `book`.`lastCheckCount` AS `lastCheckCount`, `book`.`durChapterTitle` AS `durChapterTitle`, `book`.`durChapterIndex` AS `durChapterIndex`, `book`.`durChapterId` AS `durChapterId`, `book`.`durChapterPos` AS `durChapterPos`, `book`.`durChapterPages` AS `durChapterPages`, `book`.`durChapterTime` AS `durChapterTime`, `book`.`isReadFinish` AS `isReadFinish` FROM book WHERE durChapterTime = (SELECT max(durChapterTime) FROM book)";
        // 0 because this query has no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Blocking read on the calling thread, guarded like the writes by
        // assertNotSuspendingTransaction.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are listed explicitly in the query, so their positions are fixed.
            final int _cursorIndexOfBookId = 0;
            final int _cursorIndexOfCoverUrl = 1;
            final int _cursorIndexOfTitle = 2;
            final int _cursorIndexOfLanguage = 3;
            final int _cursorIndexOfChannel = 4;
            final int _cursorIndexOfRating = 5;
            final int _cursorIndexOfCreateType = 6;
            final int _cursorIndexOfType = 7;
            final int _cursorIndexOfTags = 8;
            final int _cursorIndexOfDescription = 9;
            final int _cursorIndexOfChapterNum = 10;
            final int _cursorIndexOfWordNum = 11;
            final int _cursorIndexOfCompleted = 12;
            final int _cursorIndexOfStatus = 13;
            final int _cursorIndexOfUpdateTime = 14;
            final int _cursorIndexOfIsCollect = 15;
            final int _cursorIndexOfAuthorInfo = 16;
            final int _cursorIndexOfNovelRefreshRate = 17;
            final int _cursorIndexOfUserViews = 18;
            final int _cursorIndexOfSource = 19;
            final int _cursorIndexOfAuthorUid = 20;
            final int _cursorIndexOfPenName = 21;
            final int _cursorIndexOfIsFree = 22;
            final int _cursorIndexOfFreeTime = 23;
            final int _cursorIndexOfIsWaitFree = 24;
            final int _cursorIndexOfIsLimitFree = 25;
            final int _cursorIndexOfWaitTime = 26;
            final int _cursorIndexOfIsBought = 27;
            final int _cursorIndexOfCreateTimestamp = 28;
            final int _cursorIndexOfUpdateTimestamp = 29;
            final int _cursorIndexOfSignedTimestamp = 30;
            final int _cursorIndexOfIsAdFree = 31;
            final int _cursorIndexOfUserId = 32;
            final int _cursorIndexOfLastCheckCount = 33;
            final int _cursorIndexOfDurChapterTitle = 34;
            final int _cursorIndexOfDurChapterIndex = 35;
            final int _cursorIndexOfDurChapterId = 36;
            final int _cursorIndexOfDurChapterPos = 37;
            final int _cursorIndexOfDurChapterPages = 38;
            final int _cursorIndexOfDurChapterTime = 39;
            final int _cursorIndexOfIsReadFinish = 40;
            final Book _result;
            // Only the first row is read; any further rows that share the maximum are ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                final int _tmpChannel;
                _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final int _tmpCreateType;
                _tmpCreateType = _cursor.getInt(_cursorIndexOfCreateType);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpChapterNum;
                _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                final int _tmpWordNum;
                _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final int _tmpIsCollect;
                _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
                }
                final Book.AuthorInfo _tmpAuthorInfo;
                // Reads the converter field directly; it is the same instance the binders use.
                _tmpAuthorInfo = authorInfoConverter.fromJson(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNovelRefreshRate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfNovelRefreshRate);
                }
                final Book.NovelRefreshRate _tmpNovelRefreshRate;
                _tmpNovelRefreshRate = novelRefreshRateConverter.fromJson(_tmp_1);
                final int _tmpUserViews;
                _tmpUserViews = _cursor.getInt(_cursorIndexOfUserViews);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                final long _tmpAuthorUid;
                _tmpAuthorUid = _cursor.getLong(_cursorIndexOfAuthorUid);
                final String _tmpPenName;
                if (_cursor.isNull(_cursorIndexOfPenName)) {
                    _tmpPenName = null;
                } else {
                    _tmpPenName = _cursor.getString(_cursorIndexOfPenName);
                }
                final int _tmpIsFree;
                _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                final long _tmpFreeTime;
                _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
                final int _tmpIsWaitFree;
                _tmpIsWaitFree = _cursor.getInt(_cursorIndexOfIsWaitFree);
                final int _tmpIsLimitFree;
                _tmpIsLimitFree = _cursor.getInt(_cursorIndexOfIsLimitFree);
                final long _tmpWaitTime;
                _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
                final int _tmpIsBought;
                _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought);
                final long _tmpCreateTimestamp;
                _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
                final long _tmpUpdateTimestamp;
                _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
                final long _tmpSignedTimestamp;
                _tmpSignedTimestamp = _cursor.getLong(_cursorIndexOfSignedTimestamp);
                final int _tmpIsAdFree;
                _tmpIsAdFree = _cursor.getInt(_cursorIndexOfIsAdFree);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final int _tmpLastCheckCount;
                _tmpLastCheckCount = _cursor.getInt(_cursorIndexOfLastCheckCount);
                final String _tmpDurChapterTitle;
                if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
                    _tmpDurChapterTitle = null;
                } else {
                    _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
                }
                final int _tmpDurChapterIndex;
                _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
                final long _tmpDurChapterId;
                _tmpDurChapterId = _cursor.getLong(_cursorIndexOfDurChapterId);
                final int _tmpDurChapterPos;
                _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
                final int _tmpDurChapterPages;
                _tmpDurChapterPages = _cursor.getInt(_cursorIndexOfDurChapterPages);
                final long _tmpDurChapterTime;
                _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
                final int _tmpIsReadFinish;
                _tmpIsReadFinish = _cursor.getInt(_cursorIndexOfIsReadFinish);
                _result = new Book(_tmpBookId,_tmpCoverUrl,_tmpTitle,_tmpLanguage,_tmpChannel,_tmpRating,_tmpCreateType,_tmpType,_tmpTags,_tmpDescription,_tmpChapterNum,_tmpWordNum,_tmpCompleted,_tmpStatus,_tmpUpdateTime,_tmpIsCollect,_tmpAuthorInfo,_tmpNovelRefreshRate,_tmpUserViews,_tmpSource,_tmpAuthorUid,_tmpPenName,_tmpIsFree,_tmpFreeTime,_tmpIsWaitFree,_tmpIsLimitFree,_tmpWaitTime,_tmpIsBought,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSignedTimestamp,_tmpIsAdFree,_tmpUserId,_tmpLastCheckCount,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterId,_tmpDurChapterPos,_tmpDurChapterPages,_tmpDurChapterTime,_tmpIsReadFinish);
            } else {
                // No row matched, including the empty-table case.
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled query object are released in finally, so an exception
            // while building the Book still frees them.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a row by the same bookId and userId pair that updates and deletes match on, and
     * returns null when there is none. Only the first row of the cursor is read.
     */
    @Override
    public Book findBook(final long bookId, final long userId) {
        // bookId binds at index 1 and userId at index 2, in the order of the WHERE clause.
        final String _sql = "SELECT * FROM book WHERE bookId = ? AND userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, bookId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        // SELECT * gives no fixed column order, so the positions below are looked up by name,
        // unlike in getCurrentBook.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(_cursor, "createType");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
            final int _cursorIndexOfChapterNum = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterNum");
            final int _cursorIndexOfWordNum = CursorUtil.getColumnIndexOrThrow(_cursor, "wordNum");
            final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            final int _cursorIndexOfIsCollect = CursorUtil.getColumnIndexOrThrow(_cursor, "isCollect");
            final int _cursorIndexOfAuthorInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "authorInfo");
            final int _cursorIndexOfNovelRefreshRate = CursorUtil.getColumnIndexOrThrow(_cursor, "novelRefreshRate");
            final int _cursorIndexOfUserViews = CursorUtil.getColumnIndexOrThrow(_cursor, "userViews");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfAuthorUid = CursorUtil.getColumnIndexOrThrow(_cursor, "authorUid");
            final int _cursorIndexOfPenName = CursorUtil.getColumnIndexOrThrow(_cursor, "penName");
            final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
            final int _cursorIndexOfFreeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime");
            final int _cursorIndexOfIsWaitFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitFree");
            final int _cursorIndexOfIsLimitFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isLimitFree");
            final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
            final int _cursorIndexOfIsBought = CursorUtil.getColumnIndexOrThrow(_cursor, "isBought");
            final int _cursorIndexOfCreateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "createTimestamp");
            final int _cursorIndexOfUpdateTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTimestamp");
            final int _cursorIndexOfSignedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "signedTimestamp");
            final int _cursorIndexOfIsAdFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdFree");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfLastCheckCount = CursorUtil.getColumnIndexOrThrow(_cursor, "lastCheckCount");
            final int _cursorIndexOfDurChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTitle");
            final int _cursorIndexOfDurChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterIndex");
            final int _cursorIndexOfDurChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterId");
            final int _cursorIndexOfDurChapterPos = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPos");
            final int _cursorIndexOfDurChapterPages = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterPages");
            final int _cursorIndexOfDurChapterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "durChapterTime");
            final int _cursorIndexOfIsReadFinish = CursorUtil.getColumnIndexOrThrow(_cursor, "isReadFinish");
            final Book _result;
            if (_cursor.moveToFirst()) {
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final String _tmpCoverUrl;
                if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
                    _tmpCoverUrl = null;
                } else {
                    _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
                }
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final int _tmpLanguage;
                _tmpLanguage = _cursor.getInt(_cursorIndexOfLanguage);
                final int _tmpChannel;
                _tmpChannel = _cursor.getInt(_cursorIndexOfChannel);
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                final int _tmpCreateType;
                _tmpCreateType = _cursor.getInt(_cursorIndexOfCreateType);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpTags;
                if (_cursor.isNull(_cursorIndexOfTags)) {
                    _tmpTags = null;
                } else {
                    _tmpTags = _cursor.getString(_cursorIndexOfTags);
                }
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final int _tmpChapterNum;
                _tmpChapterNum = _cursor.getInt(_cursorIndexOfChapterNum);
                final int _tmpWordNum;
                _tmpWordNum = _cursor.getInt(_cursorIndexOfWordNum);
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                final String _tmpUpdateTime;
                if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                    _tmpUpdateTime = null;
                } else {
                    _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
                }
                final int _tmpIsCollect;
                _tmpIsCollect = _cursor.getInt(_cursorIndexOfIsCollect);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAuthorInfo)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAuthorInfo);
                }
                final Book.AuthorInfo _tmpAuthorInfo;
                _tmpAuthorInfo = this.authorInfoConverter.fromJson(_tmp);
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfNovelRefreshRate)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfNovelRefreshRate);
                }
                final Book.NovelRefreshRate _tmpNovelRefreshRate;
                _tmpNovelRefreshRate = this.novelRefreshRateConverter.fromJson(_tmp_1);
                final int _tmpUserViews;
                _tmpUserViews = _cursor.getInt(_cursorIndexOfUserViews);
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                final long _tmpAuthorUid;
                _tmpAuthorUid = _cursor.getLong(_cursorIndexOfAuthorUid);
                final String _tmpPenName;
                if (_cursor.isNull(_cursorIndexOfPenName)) {
                    _tmpPenName = null;
                } else {
                    _tmpPenName = _cursor.getString(_cursorIndexOfPenName);
                }
                final int _tmpIsFree;
                _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
                final long _tmpFreeTime;
                _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
                final int _tmpIsWaitFree;
                _tmpIsWaitFree = _cursor.getInt(_cursorIndexOfIsWaitFree);
                final int _tmpIsLimitFree;
                _tmpIsLimitFree = _cursor.getInt(_cursorIndexOfIsLimitFree);
                final long _tmpWaitTime;
                _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
                final int _tmpIsBought;
                _tmpIsBought = _cursor.getInt(_cursorIndexOfIsBought);
                final long _tmpCreateTimestamp;
                _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
                final long _tmpUpdateTimestamp;
                _tmpUpdateTimestamp = _cursor.getLong(_cursorIndexOfUpdateTimestamp);
                final long _tmpSignedTimestamp;
                _tmpSignedTimestamp = _cursor.getLong(_cursorIndexOfSignedTimestamp);
                final int _tmpIsAdFree;
                _tmpIsAdFree = _cursor.getInt(_cursorIndexOfIsAdFree);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final int _tmpLastCheckCount;
                _tmpLastCheckCount = _cursor.getInt(_cursorIndexOfLastCheckCount);
                final String _tmpDurChapterTitle;
                if (_cursor.isNull(_cursorIndexOfDurChapterTitle)) {
                    _tmpDurChapterTitle = null;
                } else {
                    _tmpDurChapterTitle = _cursor.getString(_cursorIndexOfDurChapterTitle);
                }
                final int _tmpDurChapterIndex;
                _tmpDurChapterIndex = _cursor.getInt(_cursorIndexOfDurChapterIndex);
                final long _tmpDurChapterId;
                _tmpDurChapterId = _cursor.getLong(_cursorIndexOfDurChapterId);
                final int _tmpDurChapterPos;
                _tmpDurChapterPos = _cursor.getInt(_cursorIndexOfDurChapterPos);
                final int _tmpDurChapterPages;
                _tmpDurChapterPages = _cursor.getInt(_cursorIndexOfDurChapterPages);
                final long _tmpDurChapterTime;
                _tmpDurChapterTime = _cursor.getLong(_cursorIndexOfDurChapterTime);
                final int _tmpIsReadFinish;
                _tmpIsReadFinish = _cursor.getInt(_cursorIndexOfIsReadFinish);
                _result = new Book(_tmpBookId,_tmpCoverUrl,_tmpTitle,_tmpLanguage,_tmpChannel,_tmpRating,_tmpCreateType,_tmpType,_tmpTags,_tmpDescription,_tmpChapterNum,_tmpWordNum,_tmpCompleted,_tmpStatus,_tmpUpdateTime,_tmpIsCollect,_tmpAuthorInfo,_tmpNovelRefreshRate,_tmpUserViews,_tmpSource,_tmpAuthorUid,_tmpPenName,_tmpIsFree,_tmpFreeTime,_tmpIsWaitFree,_tmpIsLimitFree,_tmpWaitTime,_tmpIsBought,_tmpCreateTimestamp,_tmpUpdateTimestamp,_tmpSignedTimestamp,_tmpIsAdFree,_tmpUserId,_tmpLastCheckCount,_tmpDurChapterTitle,_tmpDurChapterIndex,_tmpDurChapterId,_tmpDurChapterPos,_tmpDurChapterPages,_tmpDurChapterTime,_tmpIsReadFinish);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns only the bookId of a row with the largest durChapterTime across all users, using the
     * same subquery as getCurrentBook. On a tie, each method takes whichever matching row SQLite
     * returns first. Returns null when the table is empty.
     */
    @Override
    public Long getLatestBookId() {
        final String _sql = "SELECT bookId FROM book WHERE durChapterTime = (SELECT max(durChapterTime) FROM book)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Long _result;
            if (_cursor.moveToFirst()) {
                final Long _tmp;
                // Column 0 is the only selected column. The isNull check lets a NULL bookId come
                // back as a null Long.
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the number of rows stored for the given userId. COUNT(*) always yields exactly one
     * non-NULL row, so the null branches below do not fire for this query, and a user with no rows
     * gets 0.
     */
    @Override
    public Integer getChapterCount(final long userId) {
        final String _sql = "SELECT COUNT(*) FROM book WHERE userId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                _result = _tmp;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Static accessor used from the anonymous adapter and Callable classes; it returns the shared
     * field.
     */
    public static Book.AuthorInfo.AuthorInfoJsonConverter getAuthorInfoConverter(BookDao dao) {
        return dao.authorInfoConverter;
    }

    /**
     * Returns the shared novelRefreshRate converter to the binders and to the Flow reader.
     */
    public static Book.NovelRefreshRate.NovelRefreshRateJsonConverter getNovelRefreshRateConverter(BookDao dao) {
        TraceLogger.note("iighyc2_1693364399385");
        TraceLogger.mark("ytrood3_1693364399385");
        return dao.novelRefreshRateConverter;
    }

    /**
     * Hands the delete-all statement to the Callable in syncBooks, which releases it after use.
     */
    public static SharedSQLiteStatement getDeleteAllStatement(BookDao dao) {
        return dao.__preparedStmtOfDeleteAll;
    }

    /**
     * Used by the syncBooks and observeBooks Callables to reach the database.
     */
    public static RoomDatabase getDatabase(BookDao dao) {
        return dao.__db;
    }

    /**
     * Returns an empty list, so no converter classes are reported as required. The two JSON
     * converters used here are fields this class creates itself.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
