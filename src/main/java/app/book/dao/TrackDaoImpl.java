package app.book.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.book.model.Track2;
import app.trace.TraceLogger;

import b.t.b1.c_2;
import b.t.b1.f_2;
import b.t.g0;
import b.t.u0;
import b.t.x0;
import b.v.a.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the track table. Every method runs synchronously on the calling thread.
 */
public final class TrackDaoImpl implements TrackRepository {
  public final RoomDatabase __db;

  public final g0<Track2> __insertionAdapterOfTrack;

  public final x0 __preparedStmtOfDeleteOldest;

  public TrackDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrack = new g0<Track2>(__db) {
      @Override
      public String d() {
        TraceLogger.probe("uzejad3_1693364399384");
        // With OR REPLACE, inserting a track whose id already exists overwrites that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `track` (`id`,`content`) VALUES (?,?)";
      }

      @Override
      public void g(final k_2 statement, final Track2 entity) {
        statement.R(1, entity.getId());
        if (entity.getContent() == null) {
          statement.V(2);
        } else {
          statement.M(2, entity.getContent());
        }
        TraceLogger.mark("dmyyla0_1693364399384");
        TraceLogger.probe("iyzuyd3_1693364399384");
        TraceLogger.mark("rumaoa0_1693364399384");
      }
    };
    this.__preparedStmtOfDeleteOldest = new x0(__db) {
      @Override
      public String d() {
        TraceLogger.mark("fpcdra0_1693364399358");
        // Removes the maxSize rows with the smallest ids; it does not trim the table down to
        // maxSize rows. For example, with ids 1..8 and maxSize 3, ids 1, 2 and 3 are deleted and 5
        // rows remain. A negative maxSize removes every row, since SQLite treats a negative LIMIT
        // as no limit.
        final String _query = "DELETE FROM track WHERE id IN (SELECT id FROM track ORDER BY id ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertTrack(final Track2 track) {
    TraceLogger.probe("uxpfed3_1693364399356");
    TraceLogger.note("jndjgb1_1693364399356");
    __db.b();
    __db.c();
    try {
      __insertionAdapterOfTrack.i(track);
      __db.E();
    } finally {
      __db.g();
    }
  }

  @Override
  public void deleteTracks(final long... trackIds) {
    __db.b();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM track WHERE id IN (");
    // There is one placeholder per id. The loop below binds them from index 1 in array order, so
    // both counts come from trackIds.length and must stay equal.
    f_2.a(_stringBuilder, trackIds.length);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final k_2 _stmt = __db.d(_sql);
    int _argIndex = 1;
    for (long _item : trackIds) {
      _stmt.R(_argIndex, _item);
      _argIndex++;
    }
    __db.c();
    try {
      _stmt.i();
      __db.E();
    } finally {
      __db.g();
    }
  }

  @Override
  public void setMaxSize(final int maxSize) {
    __db.b();
    final k_2 _stmt = __preparedStmtOfDeleteOldest.a();
    int _argIndex = 1;
    _stmt.R(_argIndex, maxSize);
    __db.c();
    try {
      _stmt.i();
      __db.E();
    } finally {
      __db.g();
      __preparedStmtOfDeleteOldest.f(_stmt);
    }
  }

  @Override
  public List<Track2> getTracks() {
    // Reads at most 20 rows; with no ORDER BY, SQLite decides which 20. Columns are read by
    // position 0 and 1, so id and content must keep this order in the select.
    final String _sql = "SELECT `track`.`id` AS `id`, `track`.`content` AS `content` FROM track LIMIT 20";
    final u0 _statement = u0.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final List<Track2> _result = new ArrayList<Track2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Track2 _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(0);
        final String _tmpContent;
        if (_cursor.isNull(1)) {
          _tmpContent = null;
        } else {
          _tmpContent = _cursor.getString(1);
        }
        _item = new Track2(_tmpId,_tmpContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Integer count() {
    // COUNT(*) yields exactly one row even for an empty table, so an empty table returns 0.
    final String _sql = "SELECT COUNT(*) FROM track";
    final u0 _statement = u0.a(_sql, 0);
    __db.b();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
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
    __db.b();
    final StringBuilder _stringBuilder = f_2.b();
    _stringBuilder.append("DELETE FROM track WHERE id IN (");
    final int _inputSize = idList.size();
    // The placeholder count is taken from the list size, and the loop below binds one argument per
    // element from index 1.
    f_2.a(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final k_2 _stmt = __db.d(_sql);
    int _argIndex = 1;
    for (Long _item : idList) {
      // A null id is bound as NULL. Since id IN (NULL) matches no row, a null element deletes
      // nothing.
      if (_item == null) {
        _stmt.V(_argIndex);
      } else {
        _stmt.R(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.c();
    try {
      _stmt.i();
      __db.E();
    } finally {
      __db.g();
      TraceLogger.trace("maxhsc2_1693364399356");
      TraceLogger.mark("rzanta0_1693364399356");
    }
  }

  /**
   * Empty, because track has only a long column and a String column.
   */
  public static List<Class<?>> getRequiredConverters() {
    TraceLogger.note("ochelb1_1693364399356");
    final List<Class<?>> _list = Collections.emptyList();
    TraceLogger.note("ochelb1_1693364399356");
    return _list;
  }
}
