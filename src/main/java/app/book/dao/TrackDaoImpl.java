/*
 * Stores and trims rows of the track table, each a Track with a numeric id and nullable text
 * content, through Room. The constructor builds an INSERT OR REPLACE adapter and a reusable
 * statement that deletes the lowest ids. All methods are blocking and first check that they are
 * not inside a suspending transaction. Each write is wrapped in a begin, success and end
 * transaction, so a statement that throws is rolled back. Deletes by id build an IN clause sized
 * to the input at call time, and reads map fixed cursor positions or a single count back into Java
 * values.
 */
package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.book.model.Track;
import app.trace.TraceLogger;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TrackDaoImpl implements TrackRepository {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Track> __insertionAdapterOfTrack;

  /**
   * The DELETE that removes the n rows with the smallest ids; setMaxSize binds n, acquires the
   * statement and releases it after use.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public TrackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrack = new EntityInsertionAdapter<Track>(__db) {
      @Override
      public String createQuery() {
        TraceLogger.probe("uzejad3_1693364399384");
        // OR REPLACE means that inserting a Track whose id already exists replaces the stored row
        // instead of failing.
        return "INSERT OR REPLACE INTO `track` (`id`,`content`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Track entity) {
        statement.bindLong(1, entity.getId());
        // Null content is bound as SQL NULL because bindString cannot take null.
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContent());
        }
        TraceLogger.mark("dmyyla0_1693364399384");
        TraceLogger.probe("iyzuyd3_1693364399384");
        TraceLogger.mark("rumaoa0_1693364399384");
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        TraceLogger.mark("fpcdra0_1693364399358");
        // Rows are chosen by ascending id; with ids 1 to 8 and a bound value of 5, rows 1 to 5 are
        // deleted and rows 6 to 8 stay.
        final String _query = "DELETE FROM track WHERE id IN (SELECT id FROM track ORDER BY id ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertTrack(final Track track) {
    TraceLogger.probe("uxpfed3_1693364399356");
    TraceLogger.note("jndjgb1_1693364399356");
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrack.insert(track);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The statement is compiled on each call because the number of placeholders depends on how many
   * ids are passed.
   */
  @Override
  public void deleteTracks(final long... trackIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM track WHERE id IN (");
    // For ids {3, 7} this yields DELETE FROM track WHERE id IN (?,?), and then 3 is bound at index
    // 1 and 7 at index 2.
    StringUtil.appendPlaceholders(_stringBuilder, trackIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : trackIds) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the maxSize rows with the lowest ids, or every row if there are fewer; a negative
   * value makes SQLite's LIMIT unbounded, which also deletes every row.
   */
  @Override
  public void setMaxSize(final int maxSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, maxSize);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  /**
   * Returns at most 20 tracks; the query has no ORDER BY, so SQLite decides which 20 come back.
   */
  @Override
  public List<Track> getTracks() {
    final String _sql = "SELECT `track`.`id` AS `id`, `track`.`content` AS `content` FROM track LIMIT 20";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Track> _result = new ArrayList<Track>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Track _item;
        final long _tmpId;
        // Fixed positions 0 and 1 work because the query names its two columns in that order.
        _tmpId = _cursor.getLong(0);
        final String _tmpContent;
        if (_cursor.isNull(1)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(1);
        }
        _item = new Track(_tmpId,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * COUNT(*) always yields one non-null row, so an empty table returns 0; the null branches apply
   * only if no row comes back.
   */
  @Override
  public Integer count() {
    final String _sql = "SELECT COUNT(*) FROM track";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
   * Deletes the given tracks by their IDs.
   *
   * @param idList the list of track ids to delete
   */
  @Override
  public void deleteTracksByIds(final List<Long> idList) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM track WHERE id IN (");
    final int _inputSize = idList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null element is bound as NULL, and because id IN (NULL) matches nothing, that element
    // deletes no row.
    for (Long _item : idList) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      TraceLogger.trace("maxhsc2_1693364399356");
      TraceLogger.mark("rzanta0_1693364399356");
    }
  }

  /**
   * Empty because Track's long and String columns need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    TraceLogger.note("ochelb1_1693364399356");
    final List<Class<?>> _list = Collections.emptyList();
    TraceLogger.note("ochelb1_1693364399356");
    return _list;
  }
}
