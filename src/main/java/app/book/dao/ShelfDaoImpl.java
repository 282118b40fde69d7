/*
 * Implements the ShelfDao persistence operations over a Room database for rows of the shelf table,
 * each mapped to a ShelfItem. The constructor builds one insertion adapter and two reusable delete
 * statements that the methods share. Suspending writes run through CoroutinesRoom.execute, and
 * each wraps its statement in an explicit begin, success and end transaction. findItems is a
 * blocking query that maps cursor rows back into ShelfItem objects. updateData and deleteData run
 * the interface's default bodies inside RoomDatabaseKt.withTransaction, so each of those bodies
 * runs within one database transaction.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import app.trace.TraceLogger;

import androidx.room.util.CursorUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solbeno.favread.readbooklib.data.dao.ShelfDao;
import com.solbeno.favread.readbooklib.data.entities.ShelfItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ShelfDaoImpl implements ShelfDao {
  /**
   * The database every method runs on; the adapter and both shared statements are bound to it in
   * the constructor.
   */
  public final RoomDatabase __db;

  /**
   * Writes ShelfItem rows with INSERT OR ABORT, so a row that breaks a table constraint aborts
   * that statement and the insert throws rather than overwriting.
   */
  public final EntityInsertionAdapter<ShelfItem> __insertionAdapterOfShelfItem;

  /**
   * Reused DELETE keyed by userId and then bookId; each use acquires it, binds both arguments in
   * that order and releases it afterwards so the compiled statement can be reused.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUserAndBook;

  /**
   * Reused DELETE of all shelf rows for one userId, acquired and released around each use like the
   * one above.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  public ShelfDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShelfItem = new EntityInsertionAdapter<ShelfItem>(__db) {
      @Override
      public String createQuery() {
        TraceLogger.mark("aqbjea0_1693364399327");
        TraceLogger.mark("aqbjea0_1693364399327");
        // The column order here fixes the placeholder indexes used in bind, from bookId at index 1
        // to recommend at index 16.
        return "INSERT OR ABORT INTO `shelf` (`bookId`,`title`,`coverUrl`,`readProgress`,`hasUnRead`,`isFree`,`freeTime`,`isWaitFree`,`waitTime`,`discount`,`isAdFree`,`nextId`,`hasMore`,`nextNextId`,`userId`,`recommend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final ShelfItem entity) {
        TraceLogger.note("zbthsb1_1693364399327");
        TraceLogger.mark("kligca0_1693364399327");
        // Indexes are 1-based and follow the column list in createQuery; the nullable text columns
        // title and coverUrl get an explicit NULL because bindString cannot take null.
        statement.bindLong(1, entity.getBookId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getCoverUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCoverUrl());
        }
        // readProgress is bound as a double and read back as a float in findItems.
        statement.bindDouble(4, entity.getReadProgress());
        statement.bindLong(5, entity.getHasUnRead());
        statement.bindLong(6, entity.isFree());
        statement.bindLong(7, entity.getFreeTime());
        statement.bindLong(8, entity.isWaitFree());
        statement.bindLong(9, entity.getWaitTime());
        statement.bindLong(10, entity.getDiscount());
        statement.bindLong(11, entity.isAdFree());
        statement.bindLong(12, entity.getNextId());
        statement.bindLong(13, entity.getHasMore());
        statement.bindLong(14, entity.getNextNextId());
        statement.bindLong(15, entity.getUserId());
        // Booleans are stored as integers, with true as 1 and false as 0.
        final int _tmp = entity.getRecommend() ? 1 : 0;
        statement.bindLong(16, _tmp);
        TraceLogger.probe("zznwdd3_1693364399327");
        TraceLogger.note("sfvarb1_1693364399327");
      }
    };
    this.__preparedStmtOfDeleteByUserAndBook = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TraceLogger.trace("uzjzoc2_1693364399341");
        TraceLogger.probe("nxyhhd3_1693364399341");
        // Argument 1 is userId and argument 2 is bookId, matching the bind order in deleteItem.
        final String _query = "DELETE FROM shelf WHERE userId=? and bookId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TraceLogger.trace("uurkkc2_1693364399328");
        TraceLogger.note("vengxb1_1693364399328");
        final String _query = "DELETE FROM shelf WHERE userId = ?";
        return _query;
      }
    };
  }

  // Statement accessors used by the transaction callables.
  public static SharedSQLiteStatement deleteByUserAndBookStatementOf(final ShelfDaoImpl dao) {
    // Returns the statement built in the constructor unchanged; the caller acquires and releases
    // it.
    TraceLogger.trace("bylscc2_1693364399347");
    final SharedSQLiteStatement statement = dao.__preparedStmtOfDeleteByUserAndBook;
    TraceLogger.trace("bylscc2_1693364399347");
    return statement;
  }

  /**
   * The callable in deleteByUserId uses this accessor for both acquire and release, so the release
   * goes to the same holder that handed out the statement.
   */
  public static SharedSQLiteStatement deleteByUserStatementOf(final ShelfDaoImpl dao) {
    TraceLogger.trace("cdemoc2_1693364399347");
    return dao.__preparedStmtOfDeleteByUser;
  }

  /**
   * Suspends until the shelf rows of userId are deleted; CoroutinesRoom.execute is passed
   * inTransaction true and completes with the callable's Unit result.
   */
  @Override
  public Object deleteByUserId(final long userId, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public Unit execute() throws Exception {
        TraceLogger.note("dpdjlb1_1693364399347");
        TraceLogger.trace("wltdvc2_1693364399347");
        // The statement is acquired and bound before the transaction opens; the finally block ends
        // the transaction first and only then releases the statement.
        final SupportSQLiteStatement _stmt = deleteByUserStatementOf(ShelfDaoImpl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        __db.beginTransaction();
        try {
          // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
          // change back; zero matching rows is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteByUserStatementOf(ShelfDaoImpl.this).release(_stmt);
        }
      }

      @Override
      public Unit call() throws Exception {
        // call is what the executor invokes; it forwards to execute.
        final Unit result = execute();
        TraceLogger.trace("lcsrac2_1693364399347");
        return result;
      }
    }, completion);
  }

  /**
   * Runs the interface's default updateData body against this instance. updateData below
   * passes it as the lambda to RoomDatabaseKt.withTransaction.
   */
  private Object insertShelfDefault(final long userId, final List<ShelfItem> items,
      final Continuation<? super Unit> continuation) {
    // Passing this instance makes the default body's calls to interface methods dispatch to the
    // implementations here.
    TraceLogger.note("aihsmb1_1693364399347");
    return ShelfDao.DefaultImpls.updateData(ShelfDaoImpl.this, userId, items, continuation);
  }

  /**
   * Runs the interface's default deleteData body against this instance. It is reached only
   * through deleteData below.
   */
  private Object upsertShelfDefault(final long userId, final List<ShelfItem> items,
      final Continuation<? super Unit> continuation) {
    // The continuation comes from withTransaction in deleteData, so the default body resumes
    // inside that transaction rather than on the caller's continuation.
    return ShelfDao.DefaultImpls.deleteData(ShelfDaoImpl.this, userId, items, continuation);
  }

  /**
   * Deletes the rows matching both userId and bookId in the same way deleteByUserId works; for
   * example, userId 7 and bookId 42 runs DELETE FROM shelf WHERE userId=7 and bookId=42.
   */
  @Override
  public Object deleteItem(final long userId, final long bookId, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public Unit execute() throws Exception {
        TraceLogger.trace("eryoic2_1693364399330");
        final SupportSQLiteStatement _stmt = deleteByUserAndBookStatementOf(ShelfDaoImpl.this).acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, bookId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          deleteByUserAndBookStatementOf(ShelfDaoImpl.this).release(_stmt);
          TraceLogger.trace("eryoic2_1693364399330");
        }
      }

      @Override
      public Unit call() throws Exception {
        final Unit result = execute();
        TraceLogger.mark("bwahsa0_1693364399330");
        TraceLogger.trace("qkkybc2_1693364399330");
        return result;
      }
    }, completion);
  }

  /**
   * Inserts the whole list in one transaction. If any row aborts on a conflict, the exception
   * skips setTransactionSuccessful and endTransaction rolls back the rows already written, so
   * either all items are stored or none. An empty list commits an empty transaction.
   */
  @Override
  public Object insertItems(final List<ShelfItem> items, final Continuation<? super Unit> completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      public Unit execute() throws Exception {
        TraceLogger.trace("isiwhc2_1693364399347");
        __db.beginTransaction();
        try {
          __insertionAdapterOfShelfItem.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public Unit call() throws Exception {
        TraceLogger.trace("aupiyc2_1693364399347");
        final Unit result = execute();
        TraceLogger.trace("aupiyc2_1693364399347");
        return result;
      }
    }, completion);
  }

  /**
   * A blocking query, unlike the suspending writes; it returns an empty list, never null, when no
   * row has this userId and nextId.
   */
  @Override
  public List<ShelfItem> findItems(final long userId, final long nextId) {
    final String _sql = "SELECT * FROM shelf WHERE userId = ? and nextId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, nextId);
    // Room guard that throws instead of running this blocking query from within a suspending
    // transaction's context on the wrong thread.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied, and null means there is no
    // cancellation signal.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name once before the loop because SELECT * gives no fixed order; a
      // missing column throws IllegalArgumentException.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfReadProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "readProgress");
      final int _cursorIndexOfHasUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "hasUnRead");
      final int _cursorIndexOfIsFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isFree");
      final int _cursorIndexOfFreeTime = CursorUtil.getColumnIndexOrThrow(_cursor, "freeTime");
      final int _cursorIndexOfIsWaitFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isWaitFree");
      final int _cursorIndexOfWaitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "waitTime");
      final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
      final int _cursorIndexOfIsAdFree = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdFree");
      final int _cursorIndexOfNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextId");
      final int _cursorIndexOfHasMore = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMore");
      final int _cursorIndexOfNextNextId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextNextId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfRecommend = CursorUtil.getColumnIndexOrThrow(_cursor, "recommend");
      // Presized to the row count, so the list does not grow while rows are added.
      final List<ShelfItem> _result = new ArrayList<ShelfItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ShelfItem _item;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final String _tmpTitle;
        // NULL text columns become null fields rather than empty strings.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final float _tmpReadProgress;
        _tmpReadProgress = _cursor.getFloat(_cursorIndexOfReadProgress);
        final int _tmpHasUnRead;
        _tmpHasUnRead = _cursor.getInt(_cursorIndexOfHasUnRead);
        final int _tmpIsFree;
        _tmpIsFree = _cursor.getInt(_cursorIndexOfIsFree);
        final long _tmpFreeTime;
        _tmpFreeTime = _cursor.getLong(_cursorIndexOfFreeTime);
        final int _tmpIsWaitFree;
        _tmpIsWaitFree = _cursor.getInt(_cursorIndexOfIsWaitFree);
        final long _tmpWaitTime;
        _tmpWaitTime = _cursor.getLong(_cursorIndexOfWaitTime);
        final int _tmpDiscount;
        _tmpDiscount = _cursor.getInt(_cursorIndexOfDiscount);
        final int _tmpIsAdFree;
        _tmpIsAdFree = _cursor.getInt(_cursorIndexOfIsAdFree);
        final long _tmpNextId;
        _tmpNextId = _cursor.getLong(_cursorIndexOfNextId);
        final int _tmpHasMore;
        _tmpHasMore = _cursor.getInt(_cursorIndexOfHasMore);
        final long _tmpNextNextId;
        _tmpNextNextId = _cursor.getLong(_cursorIndexOfNextNextId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final boolean _tmpRecommend;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfRecommend);
        // Any non-zero stored value reads back as true; a stored 2, for example, becomes true.
        _tmpRecommend = _tmp != 0;
        _item = new ShelfItem(_tmpBookId,_tmpTitle,_tmpCoverUrl,_tmpReadProgress,_tmpHasUnRead,_tmpIsFree,_tmpFreeTime,_tmpIsWaitFree,_tmpWaitTime,_tmpDiscount,_tmpIsAdFree,_tmpNextId,_tmpHasMore,_tmpNextNextId,_tmpUserId,_tmpRecommend);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query object are released even when mapping throws, which
      // returns the query object to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object updateData(final long userId, final List<ShelfItem> items,
      final Continuation<? super Unit> completion) {
    // Runs the interface's default updateData body inside withTransaction, which commits its
    // database work together or rolls it back if the body throws; the lambda receives the
    // transaction's continuation.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> ShelfDaoImpl.this.insertShelfDefault(userId, items, continuation), completion);
  }

  @Override
  public Object deleteData(final long userId, final List<ShelfItem> items,
      final Continuation<? super Unit> completion) {
    // Same pattern as updateData, for the default deleteData body.
    return RoomDatabaseKt.withTransaction(__db, (continuation) -> ShelfDaoImpl.this.upsertShelfDefault(userId, items, continuation), completion);
  }

  /**
   * Empty because every column maps to a long, int, float, String or boolean handled inline.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
