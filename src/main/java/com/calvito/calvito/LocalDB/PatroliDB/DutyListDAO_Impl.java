/*
 * Stores DutyList model objects as rows of patrol_zone_dutylist, keyed by id and grouped by
 * zone_id, and reads them back through Room. The constructor builds insert, delete and update
 * adapters, and the public write methods run them inside a transaction on the shared RoomDatabase.
 * Insert uses OR REPLACE while update uses OR ABORT, so re-inserting an existing id overwrites
 * that row, but a conflicting update fails. Two queries build new DutyList objects from rows, one
 * filtered by zone and one over the whole table, and both free the cursor and statement in
 * finally.
 */
package com.calvito.calvito.LocalDB.PatroliDB;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calvito.calvito.ModelService.Patroli.MyPatrol.DutyList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class DutyListDAO_Impl implements DutyListDAO {
  /**
   * Database shared by all adapters and both queries.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DutyList> __insertionAdapterOfDutyList;

  private final EntityDeletionOrUpdateAdapter<DutyList> __deletionAdapterOfDutyList;

  private final EntityDeletionOrUpdateAdapter<DutyList> __updateAdapterOfDutyList;

  public DutyListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDutyList = new EntityInsertionAdapter<DutyList>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an id that already exists removes the old row and stores
        // the new one. For example, inserting id 3 twice leaves one row holding the second
        // object's values.
        return "INSERT OR REPLACE INTO `patrol_zone_dutylist` (`id`,`dutyName`,`description`,`zone_id`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DutyList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDutyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDutyName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // zone_id is nullable here, so each of the four columns has a null branch.
        if (value.getZoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getZoneId());
        }
      }
    };
    this.__deletionAdapterOfDutyList = new EntityDeletionOrUpdateAdapter<DutyList>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. A null id matches nothing, because id = NULL is never
        // true.
        return "DELETE FROM `patrol_zone_dutylist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DutyList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfDutyList = new EntityDeletionOrUpdateAdapter<DutyList>(__db) {
      @Override
      public String createQuery() {
        // Unlike insert, this update uses OR ABORT, so a constraint conflict throws instead of
        // replacing a row.
        return "UPDATE OR ABORT `patrol_zone_dutylist` SET `id` = ?,`dutyName` = ?,`description` = ?,`zone_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DutyList value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getDutyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDutyName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getZoneId());
        }
        // The WHERE parameter repeats the id from parameter 1, so the row keeps its key.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final DutyList dutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Calls insert rather than insertAndReturnId, so callers get no rowid back. A replaced row
      // still counts as a successful insert.
      __insertionAdapterOfDutyList.insert(dutyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DutyList dutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the id and deletes inside the transaction; endTransaction rolls back if this throws.
      __deletionAdapterOfDutyList.handle(dutyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DutyList dutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all five parameters; when no row has that id, nothing changes and no error is
      // raised.
      __updateAdapterOfDutyList.handle(dutyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DutyList> getDutyListByZoneId(final Integer zone_id) {
    final String _sql = "SELECT * FROM patrol_zone_dutylist where zone_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null zone_id binds NULL, and zone_id = NULL is never true, so the result is an empty list
    // rather than the rows that have no zone.
    if (zone_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zone_id);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDutyName = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
      // The list is sized from the row count and stays empty when no row matches.
      final List<DutyList> _result = new ArrayList<DutyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DutyList _item;
        _item = new DutyList();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setDutyName(_cursor.getString(_cursorIndexOfDutyName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        // A NULL zone_id is kept as null rather than read as 0 by getInt.
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _result.add(_item);
      }
      // Each row becomes a new DutyList, so changing a returned object does not touch the database
      // until update is called.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DutyList> getAllDutyList() {
    final String _sql = "SELECT * FROM patrol_zone_dutylist";
    // Acquired with zero arguments, because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDutyName = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zone_id");
      // The SQL has no ORDER BY, so the order of the list is whatever SQLite returns.
      final List<DutyList> _result = new ArrayList<DutyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DutyList _item;
        _item = new DutyList();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setDutyName(_cursor.getString(_cursorIndexOfDutyName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        // zone_id keeps the same null handling as in the zone query.
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled statement are always freed, even if mapping fails partway.
      _cursor.close();
      _statement.release();
    }
  }
}
