/*
 * Maps PatrolPersonnel objects to rows of the patrol_personnel table and back, through the
 * RoomDatabase passed to the constructor. The constructor builds three statement adapters once.
 * insert, delete and update each wrap a single adapter call in a transaction of its own. The three
 * read methods bind their filter arguments to a pooled query, walk the resulting cursor and copy
 * each row's twelve columns into a new PatrolPersonnel. Writes and reads share only the database
 * handle and the same twelve column names.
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

import com.calvito.calvito.LocalDB.ModelDB.PatrolPersonnel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PatrolPersonnelDAO_Impl implements PatrolPersonnelDAO {
  // Shared database handle. Every statement, transaction and query in this class runs through it.
  private final RoomDatabase __db;

  // Runs the INSERT OR REPLACE statement. If a new row clashes with an existing one on a
  // uniqueness constraint, SQLite removes the old row and inserts the new one instead of failing.
  private final EntityInsertionAdapter<PatrolPersonnel> __insertionAdapterOfPatrolPersonnel;

  // Deletes by id only. All other fields of the passed object are ignored when matching.
  private final EntityDeletionOrUpdateAdapter<PatrolPersonnel> __deletionAdapterOfPatrolPersonnel;

  // Rewrites all twelve columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<PatrolPersonnel> __updateAdapterOfPatrolPersonnel;

  // Each adapter is created once here and reused on every call. Each adapter's bind fills the
  // placeholders in the same order as the text its createQuery returns.
  public PatrolPersonnelDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPatrolPersonnel = new EntityInsertionAdapter<PatrolPersonnel>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 12 follow this column list, and bind below must use the same
        // order. For example, description is the fifth column, so its value is bound at index 5.
        return "INSERT OR REPLACE INTO `patrol_personnel` (`id`,`effectiveDate`,`personnelId`,`zoneId`,`description`,`status`,`createdByUserId`,`createdAt`,`updatedByUserId`,`updatedAt`,`deletedByUserId`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolPersonnel value) {
        // Each nullable field is bound as SQL NULL instead of being unboxed, because unboxing a
        // null Integer throws a NullPointerException. Non-null Integer values widen to long for
        // bindLong.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEffectiveDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectiveDate());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPersonnelId());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getZoneId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getCreatedByUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedByUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        // updatedByUserId, and deletedByUserId below, are bound as text, while createdByUserId is
        // bound as an integer. The readers further down use getString for these two fields, so
        // they round-trip as String.
        if (value.getUpdatedByUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedByUserId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDeletedByUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeletedByUserId());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeletedAt());
        }
      }
    };
    this.__deletionAdapterOfPatrolPersonnel = new EntityDeletionOrUpdateAdapter<PatrolPersonnel>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to pick the row. Nothing else in the object has to match the stored
        // row.
        return "DELETE FROM `patrol_personnel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolPersonnel value) {
        // With a null id the statement becomes id = NULL, which is never true in SQL. No row is
        // deleted and no error is raised.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPatrolPersonnel = new EntityDeletionOrUpdateAdapter<PatrolPersonnel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail and undo just this statement. The SET list
        // repeats the insert column order, and a thirteenth placeholder carries the key for the
        // WHERE clause.
        return "UPDATE OR ABORT `patrol_personnel` SET `id` = ?,`effectiveDate` = ?,`personnelId` = ?,`zoneId` = ?,`description` = ?,`status` = ?,`createdByUserId` = ?,`createdAt` = ?,`updatedByUserId` = ?,`updatedAt` = ?,`deletedByUserId` = ?,`deletedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PatrolPersonnel value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getEffectiveDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEffectiveDate());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPersonnelId());
        }
        if (value.getZoneId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getZoneId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getCreatedByUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCreatedByUserId());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedByUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedByUserId());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDeletedByUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeletedByUserId());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeletedAt());
        }
        // Key for the WHERE clause
        if (value.getId() == null) {
          // This is the same value as index 1, so id is rewritten with itself. For an object with
          // id 7, indexes 1 and 13 both get 7 and only row 7 changes. A null id matches no row, so
          // nothing is updated.
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getId());
        }
      }
    };
  }

  // The check runs first, then the insert runs inside a transaction. If the adapter throws,
  // setTransactionSuccessful is skipped, and endTransaction in the finally block rolls the insert
  // back before the exception propagates.
  @Override
  public void insert(final PatrolPersonnel patrolPersonnel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPatrolPersonnel.insert(patrolPersonnel);
      // This must come after the write and before endTransaction. Without it, endTransaction
      // discards the change.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on both success and failure, so the transaction begun above is always closed on
      // this thread.
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insert. handle binds the object and runs the DELETE once.
  @Override
  public void delete(final PatrolPersonnel patrolPersonnel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any row count produced by handle is not passed back to the caller, so a delete that
      // matched nothing looks the same as one that removed a row.
      __deletionAdapterOfPatrolPersonnel.handle(patrolPersonnel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same transaction pattern as insert. Unlike insert, an object whose id has no row is
  // not added; the UPDATE simply changes nothing.
  @Override
  public void update(final PatrolPersonnel patrolPersonnel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all thirteen placeholders from the one object and executes the UPDATE once.
      __updateAdapterOfPatrolPersonnel.handle(patrolPersonnel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row whose personnelId equals the argument. There is no ORDER BY, so order is
  // whatever SQLite yields. An empty table or no match gives an empty list, never null.
  @Override
  public List<PatrolPersonnel> getAllPatrolPersonnelById(final Integer personnelId) {
    final String _sql = "SELECT * FROM patrol_personnel WHERE personnelId = ? ";
    // acquire hands out a query object with one argument slot, possibly reused from a shared pool.
    // It must be given back through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and personnelId = NULL is never true. So a null personnelId
    // returns an empty list, not the rows whose personnelId is null.
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    // Fails fast if this blocking read is made from inside a suspending transaction's context.
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned rather than a copied one, and null passes no
    // cancellation signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. Each lookup throws if the
      // name is missing from the SELECT * result, so the table must keep all twelve columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDate");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedByUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedByUserId");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      // getCount sizes the list up front to the number of matching rows, so adding items does not
      // grow the list.
      final List<PatrolPersonnel> _result = new ArrayList<PatrolPersonnel>(_cursor.getCount());
      // The cursor starts before the first row, and moveToNext returns false once it passes the
      // last row, so each row is visited exactly once.
      while(_cursor.moveToNext()) {
        final PatrolPersonnel _item;
        _item = new PatrolPersonnel();
        final Integer _tmpId;
        // Integer columns are checked with isNull first because getInt returns a primitive int and
        // cannot report NULL. Without the check, a NULL id or status would come back as a number
        // instead of null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // getString already returns an object, so text columns are passed straight to their
        // setters with no isNull guard, unlike the Integer columns.
        _item.setEffectiveDate(_cursor.getString(_cursorIndexOfEffectiveDate));
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCreatedByUserId;
        if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
          _tmpCreatedByUserId = null;
        } else {
          _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
        }
        _item.setCreatedByUserId(_tmpCreatedByUserId);
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        // This is read as text to match the bindString used when writing, while createdByUserId
        // above is read as Integer to match its bindLong.
        _item.setUpdatedByUserId(_cursor.getString(_cursorIndexOfUpdatedByUserId));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setDeletedByUserId(_cursor.getString(_cursorIndexOfDeletedByUserId));
        _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        // Every field is set before the item is added, so each list entry mirrors one complete
        // row.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first and the statement released second. Both run even when a column
      // lookup or row read throws, so the pooled query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the same SQL with the same binding as getAllPatrolPersonnelById. Both methods return the
  // same rows for the same argument.
  @Override
  public List<PatrolPersonnel> getAllPatrolPersonnel(final Integer personnelId) {
    final String _sql = "SELECT * FROM patrol_personnel WHERE personnelId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in the method above, a null argument matches no row and yields an empty list.
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name lookups as above apply, so a missing column throws here before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDate");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedByUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedByUserId");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      final List<PatrolPersonnel> _result = new ArrayList<PatrolPersonnel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatrolPersonnel _item;
        _item = new PatrolPersonnel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setEffectiveDate(_cursor.getString(_cursorIndexOfEffectiveDate));
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final Integer _tmpZoneId;
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCreatedByUserId;
        if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
          _tmpCreatedByUserId = null;
        } else {
          _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
        }
        _item.setCreatedByUserId(_tmpCreatedByUserId);
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedByUserId(_cursor.getString(_cursorIndexOfUpdatedByUserId));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setDeletedByUserId(_cursor.getString(_cursorIndexOfDeletedByUserId));
        _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Keeps only rows that match both personnelId and zoneId. If either argument is null, nothing
  // matches, because an equality test with NULL is never true.
  @Override
  public List<PatrolPersonnel> getPatrolPerzonnelByZoneId(final Integer personnelId,
      final Integer zoneId) {
    final String _sql = "SELECT * FROM patrol_personnel WHERE personnelId= ? AND zoneId = ?";
    // There are two argument slots: index 1 takes personnelId and index 2 takes zoneId, matching
    // the order of the placeholders in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (personnelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, personnelId);
    }
    // The index is reset explicitly before the second bind, so the zoneId value lands on the
    // second placeholder.
    _argIndex = 2;
    if (zoneId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, zoneId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEffectiveDate = CursorUtil.getColumnIndexOrThrow(_cursor, "effectiveDate");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfZoneId = CursorUtil.getColumnIndexOrThrow(_cursor, "zoneId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "createdByUserId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedByUserId");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfDeletedByUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedByUserId");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      // An empty result, for example a personnel entry with no row for that zone, gives an empty
      // list of capacity zero rather than null.
      final List<PatrolPersonnel> _result = new ArrayList<PatrolPersonnel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PatrolPersonnel _item;
        _item = new PatrolPersonnel();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setEffectiveDate(_cursor.getString(_cursorIndexOfEffectiveDate));
        final Integer _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getInt(_cursorIndexOfPersonnelId);
        }
        _item.setPersonnelId(_tmpPersonnelId);
        final Integer _tmpZoneId;
        // zoneId is read back as Integer with an isNull check. For rows returned by this query it
        // equals the bound zoneId, since NULL zones cannot match.
        if (_cursor.isNull(_cursorIndexOfZoneId)) {
          _tmpZoneId = null;
        } else {
          _tmpZoneId = _cursor.getInt(_cursorIndexOfZoneId);
        }
        _item.setZoneId(_tmpZoneId);
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final Integer _tmpCreatedByUserId;
        if (_cursor.isNull(_cursorIndexOfCreatedByUserId)) {
          _tmpCreatedByUserId = null;
        } else {
          _tmpCreatedByUserId = _cursor.getInt(_cursorIndexOfCreatedByUserId);
        }
        _item.setCreatedByUserId(_tmpCreatedByUserId);
        _item.setCreatedAt(_cursor.getString(_cursorIndexOfCreatedAt));
        _item.setUpdatedByUserId(_cursor.getString(_cursorIndexOfUpdatedByUserId));
        _item.setUpdatedAt(_cursor.getString(_cursorIndexOfUpdatedAt));
        _item.setDeletedByUserId(_cursor.getString(_cursorIndexOfDeletedByUserId));
        _item.setDeletedAt(_cursor.getString(_cursorIndexOfDeletedAt));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the two-slot query in the same order as the other readers,
      // also when reading fails part way.
      _cursor.close();
      _statement.release();
    }
  }
}
