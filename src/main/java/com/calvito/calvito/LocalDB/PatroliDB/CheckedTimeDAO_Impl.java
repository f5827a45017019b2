/*
 * Stores and reads patrol check records (CheckedTime) in the SQLite table patrol_check_time
 * through Room, implementing the CheckedTimeDAO interface. The constructor builds three reusable
 * statement adapters (insert-or-replace, delete by local_id, update by local_id), and the insert,
 * delete and update methods each run one adapter call inside its own transaction. The five query
 * methods select rows for one personnel id, sometimes narrowed by zone and by statusSync = 0, and
 * copy every column of each row into a new CheckedTime in descending local_id order. All methods
 * block the calling thread and share the single RoomDatabase passed to the constructor.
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

import com.calvito.calvito.ModelService.Patroli.MyPatrol.CheckedTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the DAO on top of one RoomDatabase; write methods wrap each call in a transaction,
 * while read methods run a single SELECT and map the cursor by hand, column by column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckedTimeDAO_Impl implements CheckedTimeDAO {
  // Database shared by all adapters and queries; every method checks it for a suspending
  // transaction before touching it, and write methods open and close their transactions on it.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement; each insert call binds one CheckedTime's 13 fields into
  // it and executes it.
  private final EntityInsertionAdapter<CheckedTime> __insertionAdapterOfCheckedTime;

  // Holds the DELETE statement, which matches a row only by its local_id.
  private final EntityDeletionOrUpdateAdapter<CheckedTime> __deletionAdapterOfCheckedTime;

  // Holds the UPDATE statement, which rewrites all 13 columns of the row whose local_id equals the
  // object's local_id.
  private final EntityDeletionOrUpdateAdapter<CheckedTime> __updateAdapterOfCheckedTime;

  public CheckedTimeDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in the SQL below must match the bind indexes 1 to 13 in bind(); reordering
    // one without the other would write values into the wrong columns.
    this.__insertionAdapterOfCheckedTime = new EntityInsertionAdapter<CheckedTime>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a local_id of 0 into NULL, so a new object left at 0 is written with
        // a NULL key, which SQLite replaces with a fresh rowid if local_id is the table's integer
        // primary key. OR REPLACE means a row that clashes on a unique key is deleted and this row
        // written in its place, instead of the insert failing.
        return "INSERT OR REPLACE INTO `patrol_check_time` (`local_id`,`id`,`patrolPersonnelId`,`personnelId`,`zoneCheckedAt`,`subject`,`message`,`latitude`,`longitude`,`sync`,`statusSync`,`barcode`,`zoneId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTime value) {
        // local_id is read as a primitive long, so it is bound without a null check; 0 here is the
        // value nullif maps to NULL.
        stmt.bindLong(1, value.getLocal_id());
        // Each nullable field is bound as SQL NULL when its getter returns null, because binding a
        // null boxed Integer with bindLong would unbox it and throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getPatrolPersonnelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPatrolPersonnelId());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPersonnelId());
        }
        if (value.getZoneCheckedAt() == null) {
          stmt.bindNull(5);
        } else {
          // Text fields such as zoneCheckedAt, subject, message, latitude, longitude, sync and
          // barcode are bound as strings, so coordinates are stored as text, not numbers.
          stmt.bindString(5, value.getZoneCheckedAt());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        if (value.getSync() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSync());
        }
        if (value.getStatusSync() == null) {
          stmt.bindNull(11);
        } else {
          // statusSync is bound as an integer; the queries that look for unsynced rows compare
          // this column to 0.
          stmt.bindLong(11, value.getStatusSync());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBarcode());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getZoneId());
        }
      }
    };
    // Delete uses only the key, so the other fields of the passed object may hold anything; if no
    // row has that local_id nothing is removed and no error is raised.
    this.__deletionAdapterOfCheckedTime = new EntityDeletionOrUpdateAdapter<CheckedTime>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `patrol_check_time` WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTime value) {
        // A local_id of 0 is bound as 0 here, with no nullif, so deleting an object that was never
        // read back from the table matches no row unless a row really has key 0.
        stmt.bindLong(1, value.getLocal_id());
      }
    };
    // Update matches by local_id and writes every column, so a field set to null on the object
    // becomes NULL in the row.
    this.__updateAdapterOfCheckedTime = new EntityDeletionOrUpdateAdapter<CheckedTime>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo just this statement; because the
        // caller's transaction is then never marked successful, it is rolled back too.
        return "UPDATE OR ABORT `patrol_check_time` SET `local_id` = ?,`id` = ?,`patrolPersonnelId` = ?,`personnelId` = ?,`zoneCheckedAt` = ?,`subject` = ?,`message` = ?,`latitude` = ?,`longitude` = ?,`sync` = ?,`statusSync` = ?,`barcode` = ?,`zoneId` = ? WHERE `local_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTime value) {
        // Index 1 sets local_id to the object's own key, which is also the WHERE value at index
        // 14, so the key of the row never changes through update.
        stmt.bindLong(1, value.getLocal_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getPatrolPersonnelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPatrolPersonnelId());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPersonnelId());
        }
        if (value.getZoneCheckedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getZoneCheckedAt());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubject());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMessage());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLongitude());
        }
        if (value.getSync() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSync());
        }
        if (value.getStatusSync() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getStatusSync());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBarcode());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getZoneId());
        }
        // Binds the WHERE key; with 14 placeholders the statement expects exactly 14 bindings, and
        // this last one selects the row to change.
        stmt.bindLong(14, value.getLocal_id());
      }
    };
  }

  // Returns the rowid SQLite reports for the written row; Android's executeInsert reports -1 if
  // the insert fails without throwing.
  @Override
  public long insert(final CheckedTime checkedTime) {
    // Throws if this blocking call is made inside a suspending Room transaction on this thread,
    // where it could deadlock.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the insert atomic; if insertAndReturnId throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCheckedTime.insertAndReturnId(checkedTime);
      // Must come after the write succeeds and before endTransaction; without it, endTransaction
      // discards the insert.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both success and failure so the transaction is always closed, committing only when
      // it was marked successful.
      __db.endTransaction();
    }
  }

  // Removes the row whose local_id equals the object's local_id, inside a transaction with the
  // same commit-or-rollback pattern as insert.
  @Override
  public void delete(final CheckedTime checkedTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but this method discards it, so callers cannot
      // tell whether a row matched.
      __deletionAdapterOfCheckedTime.handle(checkedTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the object's local_id; if none matches, zero rows change and
  // no error is raised.
  @Override
  public void update(final CheckedTime checkedTime) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of changed rows from handle is not returned, so a missing row goes unnoticed by
      // the caller.
      __updateAdapterOfCheckedTime.handle(checkedTime);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all rows for one zone and one personnel id, newest local_id first; an empty list when
  // nothing matches.
  @Override
  public List<CheckedTime> getCheckTimeByZoneId(final Integer personnelId, final Integer zoneId) {
    // Placeholder 1 is zoneId and placeholder 2 is personnelId, the reverse of the parameter
    // order, so the bind indexes below must stay as they are.
    final String _sql = "SELECT * FROM patrol_check_time WHERE zoneId =  ? AND personnelId = ? ORDER BY local_id DESC";
    // Takes a pooled query object sized for 2 arguments; it must be released after use so the pool
    // can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null zoneId binds NULL, and zoneId = NULL is never true in SQL, so a null argument yields
    // an empty list rather than rows with a null zone.
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zoneId);
    }
    _argIndex = 2;
    // The same null rule applies to personnelId: passing null returns no rows.
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so rows are
    // read lazily from the open cursor in the loop below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, for example after a schema change without matching code.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatrolPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "patrolPersonnelId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCheckedAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfStatusSync = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSync");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      // getCount sizes the list to the number of rows, so adding items never has to grow it.
      final List<CheckedTime> _result = new ArrayList<CheckedTime>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckedTime _item;
        _item = new CheckedTime();
        final long _tmpLocal_id;
        // local_id is read without an isNull check because the target is a primitive long; a NULL
        // would arrive as 0.
        _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpId;
        // Integer columns are checked with isNull first because Cursor.getInt returns 0 for NULL,
        // which would make a missing id look like id 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPatrolPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPatrolPersonnelId)) {
          _tmpPatrolPersonnelId = null;
        } else {
          _tmpPatrolPersonnelId = _cursor.getInt(_cursorIndexOfPatrolPersonnelId);
        }
        _item.setPatrolPersonnelId(_tmpPatrolPersonnelId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final String _tmpZoneCheckedAt;
        // String columns need no null check: getString already returns null for a NULL value.
        _tmpZoneCheckedAt = _cursor.getString(_cursorIndexOfZoneCheckedAt);
        _item.setZoneCheckedAt(_tmpZoneCheckedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSync;
        _tmpSync = _cursor.getString(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        final Integer _tmpStatusSync;
        // statusSync keeps NULL as null rather than 0, so callers can tell an unset status from an
        // unsynced one.
        if (_cursor.isNull(_cursorIndexOfStatusSync)) {
          _tmpStatusSync = null;
        } else {
          _tmpStatusSync = _cursor.getInt(_cursorIndexOfStatusSync);
        }
        _item.setStatusSync(_tmpStatusSync);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        // Rows are appended in cursor order, which the ORDER BY makes descending by local_id.
        _result.add(_item);
      }
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the statement afterward.
      return _result;
    } finally {
      // The cursor is closed before the statement is released; skipping either leaks the cursor or
      // keeps the pooled query object out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns at most 10 rows for one zone and one personnel id, newest local_id first, skipping as
  // many rows as the third argument says.
  @Override
  public List<CheckedTime> getCheckTimeByZoneIdPaging(final Integer personnelId,
      final Integer zoneId, final Integer page) {
    // page is used directly as the OFFSET, so it counts rows, not pages: page = 0 gives the 10
    // newest rows, page = 10 gives the 11th to 20th, and page = 20 gives the 21st to 30th.
    final String _sql = "SELECT * FROM patrol_check_time WHERE zoneId =  ? AND personnelId = ? ORDER BY local_id DESC LIMIT 10 OFFSET ?";
    // Three arguments this time: zoneId, personnelId and the offset, in that placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zoneId);
    }
    _argIndex = 2;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    // The offset is bound last, matching the OFFSET placeholder at the end of the SQL.
    _argIndex = 3;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, page);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatrolPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "patrolPersonnelId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCheckedAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfStatusSync = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSync");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final List<CheckedTime> _result = new ArrayList<CheckedTime>(_cursor.getCount());
      // Each row becomes a new CheckedTime filled through setters, the same mapping as the unpaged
      // queries.
      while (_cursor.moveToNext()) {
        final CheckedTime _item;
        _item = new CheckedTime();
        final long _tmpLocal_id;
        _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPatrolPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPatrolPersonnelId)) {
          _tmpPatrolPersonnelId = null;
        } else {
          _tmpPatrolPersonnelId = _cursor.getInt(_cursorIndexOfPatrolPersonnelId);
        }
        _item.setPatrolPersonnelId(_tmpPatrolPersonnelId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final String _tmpZoneCheckedAt;
        _tmpZoneCheckedAt = _cursor.getString(_cursorIndexOfZoneCheckedAt);
        _item.setZoneCheckedAt(_tmpZoneCheckedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSync;
        _tmpSync = _cursor.getString(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        final Integer _tmpStatusSync;
        if (_cursor.isNull(_cursorIndexOfStatusSync)) {
          _tmpStatusSync = null;
        } else {
          _tmpStatusSync = _cursor.getInt(_cursorIndexOfStatusSync);
        }
        _item.setStatusSync(_tmpStatusSync);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _result.add(_item);
      }
      // Fewer than 10 items, or an empty list, means the offset reached or passed the end of the
      // matching rows.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows for one zone and one personnel id whose statusSync equals 0, newest first.
  @Override
  public List<CheckedTime> getCheckTimeByZoneNotSync(final Integer personnelId,
      final Integer zoneId) {
    // statusSync = 0 excludes rows whose statusSync is NULL as well as those with any other value,
    // so a row inserted with a null status never appears here.
    final String _sql = "SELECT * FROM patrol_check_time WHERE zoneId =  ? AND personnelId = ? AND statusSync = 0 ORDER BY local_id DESC";
    // Two placeholders: zoneId first, then personnelId; the status filter is a literal in the SQL,
    // not an argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zoneId);
    }
    _argIndex = 2;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatrolPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "patrolPersonnelId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCheckedAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfStatusSync = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSync");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final List<CheckedTime> _result = new ArrayList<CheckedTime>(_cursor.getCount());
      // The mapping copies every column, including statusSync, which for every row in this result
      // is 0.
      while (_cursor.moveToNext()) {
        final CheckedTime _item;
        _item = new CheckedTime();
        final long _tmpLocal_id;
        _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPatrolPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPatrolPersonnelId)) {
          _tmpPatrolPersonnelId = null;
        } else {
          _tmpPatrolPersonnelId = _cursor.getInt(_cursorIndexOfPatrolPersonnelId);
        }
        _item.setPatrolPersonnelId(_tmpPatrolPersonnelId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final String _tmpZoneCheckedAt;
        _tmpZoneCheckedAt = _cursor.getString(_cursorIndexOfZoneCheckedAt);
        _item.setZoneCheckedAt(_tmpZoneCheckedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSync;
        _tmpSync = _cursor.getString(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        final Integer _tmpStatusSync;
        if (_cursor.isNull(_cursorIndexOfStatusSync)) {
          _tmpStatusSync = null;
        } else {
          _tmpStatusSync = _cursor.getInt(_cursorIndexOfStatusSync);
        }
        _item.setStatusSync(_tmpStatusSync);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _result.add(_item);
      }
      // An empty list means this zone has no rows with statusSync equal to 0 for that personnel
      // id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL with the same bindings as getCheckTimeByZoneId, so the two methods return
  // the same rows in the same order.
  @Override
  public List<CheckedTime> getCheckTimeByZone(final Integer personnelId, final Integer zoneId) {
    // Placeholder 1 is zoneId and placeholder 2 is personnelId, again opposite to the parameter
    // order.
    final String _sql = "SELECT * FROM patrol_check_time WHERE zoneId =  ? AND personnelId = ? ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zoneId);
    }
    _argIndex = 2;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatrolPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "patrolPersonnelId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCheckedAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfStatusSync = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSync");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final List<CheckedTime> _result = new ArrayList<CheckedTime>(_cursor.getCount());
      // Each cursor row is mapped into a fresh CheckedTime with the same null handling as the
      // other queries.
      while (_cursor.moveToNext()) {
        final CheckedTime _item;
        _item = new CheckedTime();
        final long _tmpLocal_id;
        _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPatrolPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPatrolPersonnelId)) {
          _tmpPatrolPersonnelId = null;
        } else {
          _tmpPatrolPersonnelId = _cursor.getInt(_cursorIndexOfPatrolPersonnelId);
        }
        _item.setPatrolPersonnelId(_tmpPatrolPersonnelId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final String _tmpZoneCheckedAt;
        _tmpZoneCheckedAt = _cursor.getString(_cursorIndexOfZoneCheckedAt);
        _item.setZoneCheckedAt(_tmpZoneCheckedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSync;
        _tmpSync = _cursor.getString(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        final Integer _tmpStatusSync;
        if (_cursor.isNull(_cursorIndexOfStatusSync)) {
          _tmpStatusSync = null;
        } else {
          _tmpStatusSync = _cursor.getInt(_cursorIndexOfStatusSync);
        }
        _item.setStatusSync(_tmpStatusSync);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _result.add(_item);
      }
      // Returned list is never null; it is empty when no row matches or when either argument is
      // null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row for one personnel id across all zones whose statusSync equals 0, newest
  // local_id first.
  @Override
  public List<CheckedTime> getAllCheckTimeNotSync(final Integer personnelId) {
    // The single placeholder is personnelId; with no zone filter this gathers the unsynced rows
    // for all zones at once.
    final String _sql = "SELECT * FROM patrol_check_time WHERE personnelId = ? AND statusSync = 0 ORDER BY local_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null personnelId binds NULL, which no row equals, so the result is then an empty list.
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    // Reads lazily from the open cursor, which stays valid until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "local_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPatrolPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "patrolPersonnelId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneCheckedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneCheckedAt");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfStatusSync = CursorUtil.getColumnIndexOrThrow(_cursor, "statusSync");
      final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final List<CheckedTime> _result = new ArrayList<CheckedTime>(_cursor.getCount());
      // Loop ends when moveToNext returns false, after the last row, or at once for an empty
      // result.
      while (_cursor.moveToNext()) {
        final CheckedTime _item;
        _item = new CheckedTime();
        final long _tmpLocal_id;
        _tmpLocal_id = _cursor.getLong(_cursorIndexOfLocalId);
        _item.setLocal_id(_tmpLocal_id);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPatrolPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPatrolPersonnelId)) {
          _tmpPatrolPersonnelId = null;
        } else {
          _tmpPatrolPersonnelId = _cursor.getInt(_cursorIndexOfPatrolPersonnelId);
        }
        _item.setPatrolPersonnelId(_tmpPatrolPersonnelId);
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final String _tmpZoneCheckedAt;
        _tmpZoneCheckedAt = _cursor.getString(_cursorIndexOfZoneCheckedAt);
        _item.setZoneCheckedAt(_tmpZoneCheckedAt);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpSync;
        _tmpSync = _cursor.getString(_cursorIndexOfSync);
        _item.setSync(_tmpSync);
        final Integer _tmpStatusSync;
        if (_cursor.isNull(_cursorIndexOfStatusSync)) {
          _tmpStatusSync = null;
        } else {
          _tmpStatusSync = _cursor.getInt(_cursorIndexOfStatusSync);
        }
        _item.setStatusSync(_tmpStatusSync);
        final String _tmpBarcode;
        _tmpBarcode = _cursor.getString(_cursorIndexOfBarcode);
        _item.setBarcode(_tmpBarcode);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        // Order in the list follows the descending local_id from the query, newest first.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing here frees the cursor even if mapping a row threw; releasing the statement returns
      // it to the query pool.
      _cursor.close();
      _statement.release();
    }
  }
}
