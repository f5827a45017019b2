/*
 * Writes Zone objects into patrol_zone and reads one back by id. The constructor builds a single
 * insertion adapter holding the INSERT statement and its binder, which insert reuses inside a
 * transaction. getPatrolZoneById borrows a pooled query, maps the first row field by field and
 * returns the statement to the pool. Latitude and longitude travel as text both ways.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.Zone;

/**
 * Room DAO over patrol_zone, keyed by the zone's id. A zone's duty lists are not stored here but
 * in patrol_zone_dutylist, so a zone read back has none until the caller sets them.
 */
@SuppressWarnings("unchecked")
public final class PatrolZoneDAO_Impl implements PatrolZoneDAO {
  /**
   * The database both methods use: insert opens transactions on it and the query reads through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once per DAO; it prepares createQuery's statement and fills it through bind for each
   * zone.
   */
  private final EntityInsertionAdapter<Zone> __insertionAdapterOfZone;

  public PatrolZoneDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfZone = new EntityInsertionAdapter<Zone>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: loading the patrols again overwrites the zone stored under the same id.
        return "INSERT OR REPLACE INTO `patrol_zone` (`id`,`name`,`description`,`latitude`,`longitude`) VALUES (?,?,?,?,?)";
      }

      // Placeholders follow the column order in createQuery, 1 for id through 5 for longitude; a
      // null field is bound as NULL, not as 0 or an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, Zone value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongitude());
        }
      }
    };
  }

  @Override
  public void insert(final Zone zone) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfZone.insert(zone);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when no zone is stored under that id.
   */
  @Override
  public Zone getPatrolZoneById(final Integer id) {
    final String _sql = "SELECT * FROM patrol_zone WHERE id = ?";
    // Borrowed from Room's pool with one argument slot; the finally block below hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which equals no row, so the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing, so a table without one of the five columns
      // fails here instead of mapping the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final Zone _result;
      if(_cursor.moveToFirst()) {
        _result = new Zone();
        final Integer _tmpId;
        // Checked first because getInt would turn a NULL id into 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
        _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
