/*
 * Stores CheckedTimeDutyList objects as rows of checkedtime_dutylist and reads them back through
 * Room. Rows are keyed by localId, carry a separate nullable id column, and are linked to a
 * checked time through checkTimeLocalId. The constructor builds one adapter each for insert,
 * delete and update, and the matching public methods run them inside a transaction on the shared
 * RoomDatabase. The single query returns every duty row that belongs to one checkTimeLocalId.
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

import com.calvito.calvito.LocalDB.ModelDB.CheckedTimeDutyList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CheckedTimeDutyListDAO_Impl implements CheckedTimeDutyListDAO {
  /**
   * Database shared by all adapters and the query; each write opens its own transaction on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckedTimeDutyList> __insertionAdapterOfCheckedTimeDutyList;

  private final EntityDeletionOrUpdateAdapter<CheckedTimeDutyList> __deletionAdapterOfCheckedTimeDutyList;

  private final EntityDeletionOrUpdateAdapter<CheckedTimeDutyList> __updateAdapterOfCheckedTimeDutyList;

  public CheckedTimeDutyListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckedTimeDutyList = new EntityInsertionAdapter<CheckedTimeDutyList>(__db) {
      @Override
      public String createQuery() {
        // Both localId and id are written. OR ABORT makes a conflict on either one fail the insert
        // with an exception.
        return "INSERT OR ABORT INTO `checkedtime_dutylist` (`localId`,`id`,`dutyName`,`description`,`checkTimeLocalId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeDutyList value) {
        // A null localId or id is bound as SQL NULL so that no null Integer is unboxed.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getDutyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDutyName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // checkTimeLocalId has no null branch and is bound straight from its getter as a long.
        stmt.bindLong(5, value.getCheckTimeLocalId());
      }
    };
    this.__deletionAdapterOfCheckedTimeDutyList = new EntityDeletionOrUpdateAdapter<CheckedTimeDutyList>(__db) {
      @Override
      public String createQuery() {
        // Deletes match on localId, not id. Two objects with the same id but different localId
        // values refer to different rows.
        return "DELETE FROM `checkedtime_dutylist` WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeDutyList value) {
        // A null localId gives localId = NULL, which never matches, so nothing is deleted.
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
      }
    };
    this.__updateAdapterOfCheckedTimeDutyList = new EntityDeletionOrUpdateAdapter<CheckedTimeDutyList>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten. The sixth parameter selects the row by its current localId.
        return "UPDATE OR ABORT `checkedtime_dutylist` SET `localId` = ?,`id` = ?,`dutyName` = ?,`description` = ?,`checkTimeLocalId` = ? WHERE `localId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckedTimeDutyList value) {
        if (value.getLocalId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getLocalId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getDutyName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDutyName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        stmt.bindLong(5, value.getCheckTimeLocalId());
        // Repeats parameter 1, so localId is set to itself and the target row stays the same.
        if (value.getLocalId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getLocalId());
        }
      }
    };
  }

  @Override
  public long insert(final CheckedTimeDutyList checkedTimeDutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row. A failure skips setTransactionSuccessful, and
      // endTransaction then rolls back.
      long _result = __insertionAdapterOfCheckedTimeDutyList.insertAndReturnId(checkedTimeDutyList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CheckedTimeDutyList checkedTimeDutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds localId and runs the delete inside the transaction opened above.
      __deletionAdapterOfCheckedTimeDutyList.handle(checkedTimeDutyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CheckedTimeDutyList checkedTimeDutyList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all six parameters and runs the update; no row count reaches the caller.
      __updateAdapterOfCheckedTimeDutyList.handle(checkedTimeDutyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CheckedTimeDutyList> getCheckedTimeDutyListById(final long local_id) {
    // The argument is compared with checkTimeLocalId, not localId. For example, passing 7 returns
    // every duty row whose checkTimeLocalId is 7.
    final String _sql = "SELECT * FROM checkedtime_dutylist WHERE checkTimeLocalId=  ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, local_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name before the loop; a missing column throws.
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDutyName = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyName");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCheckTimeLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "checkTimeLocalId");
      // Sized from the row count. If no rows match, an empty list is returned.
      final List<CheckedTimeDutyList> _result = new ArrayList<CheckedTimeDutyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckedTimeDutyList _item;
        _item = new CheckedTimeDutyList();
        final Integer _tmpLocalId;
        // localId and id are each read as nullable Integer values. A NULL column stays null
        // instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfLocalId)) {
          _tmpLocalId = null;
        } else {
          _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        }
        _item.setLocalId(_tmpLocalId);
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // dutyName and description come back as null when their columns are NULL.
        _item.setDutyName(_cursor.getString(_cursorIndexOfDutyName));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        // Read as a long, the same width used when it was bound on insert.
        _item.setCheckTimeLocalId(_cursor.getLong(_cursorIndexOfCheckTimeLocalId));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Frees the cursor and the pooled statement whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
